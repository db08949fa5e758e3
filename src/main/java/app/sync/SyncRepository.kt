package app.sync

import processing.EventProcessor

/**
 * What the assistant calls after it changed tasks: the application component hands it the
 * reminder scheduler, which brings the scheduled reminders in line with the stored tasks.
 */
typealias SyncRepository = EventProcessor

/** After the task [id] changed: its reminders, with all others, are scheduled anew. */
suspend fun SyncRepository.syncTask(id: String) = rescheduleReminders()

/** After several tasks changed. */
suspend fun SyncRepository.sync() = rescheduleReminders()
