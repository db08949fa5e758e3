package app.auth

/** The signed-in user as the account screen shows it. */
data class AuthUser(val email: String?, val avatarUrl: String?, val id: String)
