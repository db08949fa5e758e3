package sync

import io.sentry.hints.i
import kotlinx.coroutines.CoroutineDispatcher

/** Runs sync steps on a dispatcher: the cloud sync's runner, or (kind 1) the AI planner's. */
class SyncRunner {
    @JvmField
    val dispatcher: CoroutineDispatcher

    @JvmField
    val idGenerator: i?

    constructor(idGenerator: i, dispatcher: CoroutineDispatcher) {
        this.idGenerator = idGenerator
        this.dispatcher = dispatcher
    }

    constructor(dispatcher: CoroutineDispatcher, kind: Int) {
        this.idGenerator = null
        this.dispatcher = dispatcher
    }
}
