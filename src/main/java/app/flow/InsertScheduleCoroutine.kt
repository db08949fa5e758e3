/*
 * Saves one task and returns the resulting value as a Long. Both branches run a single transaction
 * on the session DAO's database: a recurring task goes in as a ScheduleEntity with code 7, and any
 * other task goes in as a mapped task record with code 5.
 */
package app.flow

import app.convert.TypeConverter
import app.database.DaoCallable
import app.database.SessionDao
import app.dates.DateConversions
import app.entities.ScheduleEntity
import app.mapping.TaskMapper
import app.model.Task
import app.model.WeekDay
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

// Recurring tasks are stored as schedule rows, all others through the task mapper.
suspend fun TaskRepository.insertSchedule(task: Task): Long {
    // If dao is not a SessionDao, this cast throws before anything is written.
    val sessionDao = dao as SessionDao
    val result = when {
        // Fields are passed by position. repeatDays becomes seven booleans from Monday to Sunday,
        // dueAt is formatted as text through DateConversions, type is converted through
        // TypeConverter, and a null notes value becomes an empty string.
        task.isRecurring -> Transactions.runInTransaction(
            sessionDao.database as StructuredDatabase_Impl,
            DaoCallable(
                7,
                sessionDao,
                ScheduleEntity(
                    task.title,
                    task.scheduleKind.kind,
                    task.label,
                    TypeConverter.toText(task.type),
                    task.targetUnlocked,
                    DateConversions.format(task.dueAt),
                    task.durationMinutesResolved,
                    task.location,
                    task.allDay,
                    task.reminderEnabled,
                    task.assignedTo,
                    task.repeatKind.kind,
                    task.occurrenceStart,
                    task.occurrenceEnd,
                    task.repeatDays.contains(WeekDay.Monday),
                    task.repeatDays.contains(WeekDay.Tuesday),
                    task.repeatDays.contains(WeekDay.Wednesday),
                    task.repeatDays.contains(WeekDay.Thursday),
                    task.repeatDays.contains(WeekDay.Friday),
                    task.repeatDays.contains(WeekDay.Saturday),
                    task.repeatDays.contains(WeekDay.Sunday),
                    task.category,
                    task.subcategory,
                    task.createdAt,
                    task.updatedAt,
                    task.flagged,
                    task.priority.kind,
                    task.updatedAt,
                    task.notes ?: "",
                    task.recurrenceId,
                    task.repeatEndAt,
                    task.done,
                    task.pinned,
                    task.recurrenceRule,
                    task.recurrenceEndAt,
                ),
            ),
        )
        else -> Transactions.runInTransaction(
            sessionDao.database as StructuredDatabase_Impl,
            DaoCallable(5, sessionDao, (mapper as TaskMapper).toTaskRecord(task)),
        )
    }
    // Going through Number accepts either an Int or a Long result, so an Int 42 gives 42L; a null
    // or non-numeric result throws instead.
    return (result as Number).toLong()
}
