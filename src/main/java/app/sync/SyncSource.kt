package app.sync

/**
 * One kind of local rows (L) that the cloud sync matches with their remote form (R): it tells
 * equal ones apart, keeps one side on a conflict, deletes, and makes local rows from remote ones.
 */
interface SyncSource<L, R> {
    fun resolveConflict(local: L, remote: R, context: SyncContext): Any?

    fun isSame(local: L, remote: R): Boolean

    fun delete(local: L, context: SyncContext): Any?

    fun createLocal(parentId: String, remote: R): L
}
