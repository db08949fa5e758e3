package app.auth

import org.joda.time.DateTime

/** Where the cloud sync stands: off or not started, running, done at a time, or failed. */
sealed interface SyncStatus {
    data object Idle : SyncStatus

    data object Syncing : SyncStatus

    data class Synced(val at: DateTime) : SyncStatus

    data class Failed(val message: String?) : SyncStatus
}
