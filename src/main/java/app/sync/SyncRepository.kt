package app.sync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hands changed tasks to the cloud sync: the ids of changed tasks wait in [pendingTaskIds] and
 * [requests] counts the full syncs asked for, until the sync engine sends them.
 */
class SyncRepository {
    val pendingTaskIds = MutableStateFlow<Set<String>>(emptySet())

    val requests = MutableStateFlow(0)

    fun syncTask(id: String) {
        pendingTaskIds.update { it + id }
    }

    fun sync() {
        requests.update { it + 1 }
    }
}
