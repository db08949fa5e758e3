package app.auth

/** The sign-in state of the user. */
sealed class AuthState
