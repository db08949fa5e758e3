package app.tracking.properties

import app.model.Task

/**
 * The properties of a task event: kind, timing and the recurring scope of the change ("only_this",
 * "all_future", "all"; null for a one-off task), with the start and end as formatted by the caller.
 */
fun taskProperties(task: Task, scope: String?, start: String, end: String): Map<String, Any?> = mapOf(
    "task_id" to task.id,
    "is_all_day" to task.isAllDay,
    "is_inbox" to task.isInbox,
    "is_recurring" to task.isRecurring(),
    "recurring_type" to task.recurrence.value,
    "duration" to task.duration,
    "subtasks" to task.subtasks.size,
    "has_alarm" to task.hasAlarm,
    "energy" to task.energy.value,
    "scope" to scope,
    "start" to start,
    "end" to end,
)
