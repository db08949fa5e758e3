/*
 * Copies the checklist item with the params content and category, saves the copy as a subtask, and
 * returns it; the repository cast throws ClassCastException for any other repository type.
 */
package app.recurrence.sync

import app.data.entities.ChecklistItem
import app.events.ListService
import app.flow.SubtaskRepository
import app.sync.settings.ListRenameParams

suspend fun renameList(checklistItem: ChecklistItem, param: ListRenameParams, param2: ListService): ChecklistItem? {
    val updated = checklistItem.copy(
        content = param.content,
        category = param.category
    )
    (param2.repo as SubtaskRepository).saveSubtask(updated)
    return updated
}
