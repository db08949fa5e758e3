/*
 * Builds a copy of the reminder with the lowercased params content and the params category, saves
 * it through the adapter's repository, then returns that copy.
 */
package app.recurrence.sync

import app.data.entities.ReminderEntity
import app.sync.settings.ReminderParams

suspend fun saveLowercase(
    reminder: ReminderEntity,
    param: ReminderParams,
    param2: OccurrenceSyncAdapter
): ReminderEntity? {
    val content = param.content.lowercase()
    val updated = reminder.copy(content_raw = content, category = param.category)
    val repo = param2.taskRepository
    repo.saveReminder(updated)
    return updated
}
