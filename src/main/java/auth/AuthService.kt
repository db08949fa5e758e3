package auth

/** The application component's sign-in service (provider 12). */
typealias AuthService = app.auth.AuthManager
