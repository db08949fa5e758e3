package app.errors

/** A sign-in request the server refused: its error code and message. */
class AuthException(val code: String, message: String?) : Exception(message)
