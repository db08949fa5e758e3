/*
 * Hands out the session's MutableStateFlow typed as a read-only Flow.
 */
package sessionflow

import kotlinx.coroutines.flow.Flow
import session.SessionStore

fun SessionStore.observeSession(): Flow<String?> = session
