package session

import database.DatabaseImpl
import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in session (the user id, null when signed out) and the database it opened. */
class SessionStore(val database: DatabaseImpl) {
    val session = MutableStateFlow<String?>(null)
}
