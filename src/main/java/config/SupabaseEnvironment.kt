package config

/** The backend the app talks to: its base URL and the project's public key. */
class SupabaseEnvironment(val url: String, val apiKey: String)
