/*
 * Adapts local checklist items or occurrence subtasks to their remote counterparts, choosing
 * behaviour from the constructor's mode. Each override casts its untyped arguments to the pair for
 * that mode, so objects of the other mode fail with a ClassCastException. Remote ids are
 * lowercased wherever they are compared or copied, so matching and conversion agree on lowercase
 * local ids. syncChecklistItems loads the stored items for a parent and passes them, with the
 * remote list and this adapter, to mergeChildren.
 */
package app.recurrence.sync

import app.flow.TaskRepository
import app.sync.SyncAdapter
import app.sync.settings.RemoteChecklistItem
import app.sync.settings.RemoteSubtask
import app.model.Subtask as ChecklistItem
import app.model.SubtaskCompletion as LocalSubtask
import app.time.DateTimeProvider
import app.util.mergeChildren
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone

// Mode 0 syncs checklist items, any other mode syncs occurrence subtasks.
class OccurrenceSyncAdapter(
    val clock: DateTimeProvider,
    val taskRepository: TaskRepository,
    val defaultDispatcher: CoroutineDispatcher,
    val mode: Int,
) : SyncAdapter<Any, Any> {

    /**
     * Copies remote fields onto the local object on the default dispatcher, saves it, and returns
     * the saved copy. Mode 0 takes text and completion time, and other modes take only completion
     * time.
     */
    override suspend fun update(local: Any, remote: Any): Any = when (mode) {
        0 -> {
            val item = local as ChecklistItem
            val remoteItem = remote as RemoteChecklistItem
            withContext(defaultDispatcher) {
                // copy keeps the local id, parent and createdAt, so only the remote-owned fields
                // change.
                val updated = item.copy(text = remoteItem.text, completedAt = remoteItem.completedAt)
                taskRepository.saveChecklistItem(updated)
                updated
            }
        }
        else -> {
            val subtask = local as LocalSubtask
            val remoteSubtask = remote as RemoteSubtask
            withContext(defaultDispatcher) {
                val updated = subtask.copy(completedAt = remoteSubtask.completedAt)
                taskRepository.saveSubtaskAsync(updated)
                updated
            }
        }
    }

    /**
     * Only the remote id is lowercased, so local "ab1" matches remote "AB1", while local "AB1"
     * matches nothing.
     */
    override fun matches(local: Any, remote: Any): Boolean = when (mode) {
        0 -> (local as ChecklistItem).id == (remote as RemoteChecklistItem).id.lowercase()
        else -> (local as LocalSubtask).id == (remote as RemoteSubtask).id.lowercase()
    }

    /**
     * Checklist items are deleted through the repository. Subtasks are deleted directly through
     * occurrenceDao on the repository's IO dispatcher.
     */
    override suspend fun delete(local: Any) {
        when (mode) {
            0 -> taskRepository.deleteChecklistItem((local as ChecklistItem).id)
            else -> {
                val id = (local as LocalSubtask).id
                withContext(taskRepository.ioDispatcher) {
                    taskRepository.occurrenceDao.deleteSubtask(id)
                }
            }
        }
    }

    /**
     * Builds a new local object owned by parentId. Ids are lowercased to agree with matches, and
     * timestamps come from the clock in UTC.
     */
    override fun remoteToLocal(parentId: String, remote: Any): Any = when (mode) {
        0 -> {
            val item = remote as RemoteChecklistItem
            ChecklistItem(
                id = item.id.lowercase(),
                parentId = parentId,
                text = item.text,
                createdAt = clock.now(DateTimeZone.UTC),
                completedAt = item.completedAt,
            )
        }
        else -> {
            val subtask = remote as RemoteSubtask
            // The two clock.now calls are made separately, so the two timestamps can differ
            // slightly.
            LocalSubtask(
                subtask.id.lowercase(),
                subtask.taskId.lowercase(),
                parentId,
                subtask.completedAt,
                clock.now(DateTimeZone.UTC),
                clock.now(DateTimeZone.UTC),
                false,
            )
        }
    }

    // Merges the remote checklist items of a parent into the stored ones.
    suspend fun syncChecklistItems(parentId: String, remote: List<Any>): List<Any> =
        withContext(defaultDispatcher) {
            // Stored items are read inside the same dispatcher switch, then the remote list goes
            // in before the local one.
            val local = taskRepository.loadChecklistItems(parentId)
            mergeChildren(this@OccurrenceSyncAdapter, remote, local, parentId)
        }
}
