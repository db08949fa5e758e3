package app.model

import app.energy.EnergyLevel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A task as the app keeps it: a one-off or the series of a recurring task. startTime is in hours
 * from midnight, duration in minutes, date and the recurrence dates are "yyyy-MM-dd" keys (an
 * inbox task has an empty date).
 */
data class Task(
    val id: String,
    val createdAt: DateTime,
    val modifiedAt: DateTime?,
    val isArchived: Boolean,
    val remoteRevision: String?,
    val localRevision: String,
    val type: TaskType,
    val title: String,
    val icon: TaskSymbol,
    val hasAlarm: Boolean,
    val startTime: Float,
    val sortOrder: Int?,
    val duration: Int,
    val date: String,
    val isInbox: Boolean,
    val isAllDay: Boolean,
    val notes: String,
    val color: TaskColor,
    val recurrence: RecurringType,
    val recurrenceInterval: Int,
    val recurrenceStartDate: String,
    val recurrenceEndDate: String,
    val recurrenceAnchor: Int,
    val recurrenceWeekDays: List<WeekDay>,
    val completedAt: DateTime?,
    val isDeleted: Boolean,
    val reminders: List<TaskAlert>,
    val energy: EnergyLevel,
    val timeZone: String?,
    val alertSound: String?,
    val isImported: Boolean,
    val isFlexible: Boolean,
    val source: String?,
    val subtasks: List<Subtask>,
    val occurrences: List<TaskOccurrence>,
    val links: List<String>,
    val metadata: TaskMetadata,
) {
    fun isRecurring(): Boolean = recurrence != RecurringType.Once

    fun isCompleted(): Boolean = completedAt != null

    /** A copy stamped as changed now, so that the next sync sends it. */
    fun touched(): Task = copy(modifiedAt = DateTime.now(DateTimeZone.UTC))
}
