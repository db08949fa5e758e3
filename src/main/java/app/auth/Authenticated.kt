/*
 * Auth state carrying a nullable user and the AuthSource behind it.
 */
package app.auth

import app.source.AuthSource

data class Authenticated(val user: AuthUser?, val source: AuthSource) : AuthState()
