package app.flow

import app.auth.AuthManager
import app.auth.Authenticated
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [source] mapped by kind; kind 19: a session status, as Authenticated (user of [owner]) when signed in. */
class FlowTransform2(private val kind: Int, private val source: Flow<*>, private val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            19 -> source.collect { status ->
                collector.emit(
                    if (status is SessionStatus.Authenticated) Authenticated((owner as AuthManager).currentUser(), status.source)
                    else status
                )
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
