package store

import processing.EventProcessor

/**
 * The timeline's view of the reminder scheduler (the DI hands TimelineViewModel its EventProcessor):
 * after a task changes, the reminders of the tasks are planned again.
 */
typealias LocalStore = EventProcessor

suspend fun LocalStore.onTaskChanged(id: String) = rescheduleReminders()

suspend fun LocalStore.onTasksChanged() = rescheduleReminders()
