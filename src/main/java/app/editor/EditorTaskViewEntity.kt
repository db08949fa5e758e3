/*
 * Holds an editable task as one immutable snapshot of its timing, recurrence, subtasks, alerts,
 * sync revisions and display flags. As a data class it gets copy(), which builds changed
 * snapshots, and equals(), which compares every constructor field. isRecurring is worked out from
 * recurringType each time it is read rather than stored, so it always agrees with that field.
 */
package app.editor

import app.energy.EnergyMonitorViewEntity
import app.model.TaskColor
import app.model.TaskMetadata as CardOptions
import app.task.model.Day
import app.model.RecurringType
import app.model.TaskSymbol
import app.model.TaskType
import app.model.TaskOccurrence as TaskEvent
import app.editor.model.AlertViewEntity as TaskAlert
import app.naming.TaskName
import app.task.state.DurationTick
import app.time.LocalTimeBundle
import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * Start and end are held as LocalTime values, day offsets and preformatted text, and nothing here
 * links them, so a copy() that changes startTime keeps the old startTimeText.
 * isRecurrenceCompatible is the only parameter with a default (true), so callers may leave it out.
 */
data class EditorTaskViewEntity(

    val id: String,
    val isPremium: Boolean,
    val type: TaskType,
    val name: TaskName,
    val symbol: TaskSymbol,
    val isSymbolSet: Boolean,
    val startTime: LocalTime,
    val startDayOffset: Int,
    val endTime: LocalTime,
    val endDayOffset: Int,
    val startTimeText: String,
    val endTimeText: String,
    val intervals: List<TaskInterval>,
    val day: Day,
    val orderIndex: Int?,
    val duration: Int,
    val durationTick: DurationTick,
    val color: TaskColor,
    val recurringType: RecurringType,
    val recurringDayOfMonth: Int,
    val recurringDaysOfWeek: List<WeekDayViewEntity>,
    val recurringInterval: Int,
    val recurringStartDate: Day,
    val recurringEndDate: Day?,
    val recurringEndDatePlaceholder: Day,
    val subtasks: List<TaskSubtask>,
    val notes: TaskNotes,
    val isAllDay: Boolean,
    val isInInbox: Boolean,
    val createdAt: DateTime,
    val completedAt: DateTime?,
    val modifiedAt: DateTime?,
    val isDeleted: Boolean,
    val alerts: List<TaskAlert>,
    val energyMonitor: EnergyMonitorViewEntity,
    val localTimeBundle: LocalTimeBundle?,
    val showDayPicker: Boolean,
    val assumeRemoteRevision: String?,
    val replicationRevision: String,
    val calendarDayIndex: Int?,
    val isReminderDetached: Boolean,
    val isHidden: Boolean,
    val alertSound: String?,
    val events: List<TaskEvent>,
    val metadata: CardOptions,
    val isRecurrenceCompatible: Boolean = true,
) {

    /**
     * Any recurringType other than Once counts as recurring, even when recurringDaysOfWeek is
     * empty.
     */
    val isRecurring: Boolean
        get() = recurringType != RecurringType.Once

}
