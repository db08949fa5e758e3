package processing

import app.alarms.AlarmCoordinates
import app.alarms.FirstSelection
import app.alarms.OffsetSelection
import app.alarms.SecondSelection
import app.flow.TaskRepository
import app.forecast.PreferenceStore
import app.model.AlertType
import app.model.Task
import app.model.TaskAlert
import app.notifications2.NotificationEntity
import app.runtime.StateHolder
import app.task2.TaskScheduler
import app.tasks.floatToLocalTime
import app.time.DateTimeProvider
import io.sentry.hints.i
import io.sentry.hints.m
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import notifications.NotificationsDao
import org.joda.time.DateTime

/**
 * Schedules the reminders of the tasks of today and tomorrow. A task without reminders of its own
 * gets the default ones: those of timed tasks, or the times of day of all-day tasks. A None
 * reminder means none at all. Completed tasks and reminders already past get no alarm.
 */
class EventProcessor(
    private val dateTimeProvider: DateTimeProvider,
    private val alarms: StateHolder,
    private val taskScheduler: TaskScheduler,
    private val taskRepository: TaskRepository,
    private val preferences: PreferenceStore,
    private val idGenerator: i,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /** Cancels the scheduled reminders and schedules them again from the stored tasks. */
    suspend fun rescheduleReminders() = withContext(ioDispatcher) {
        val now = dateTimeProvider.now(null)
        val today = now.toLocalDate()
        val tasks = taskRepository.observeTasksOnDays(listOf(today.toString(), today.plusDays(1).toString())).first()
        val timedDefaults = preferences.alarmSelections().first()
        val allDayDefaults = preferences.alarmTimes().first()
        alarms.cancelAll()
        for (task in tasks) {
            if (task.isCompleted()) continue
            val reminders = task.reminders.ifEmpty { defaultReminders(task, timedDefaults, allDayDefaults) }
            for (reminder in reminders) {
                val trigger = triggerTime(task, reminder) ?: continue
                if (trigger.isAfter(now)) alarms.schedule(notification(task, reminder, trigger))
            }
        }
    }

    /** Cancels the scheduled reminders of a task, as when it is deleted. */
    suspend fun cancelReminders(taskId: String) = withContext(ioDispatcher) {
        alarms.cancel(taskId)
    }

    private fun defaultReminders(task: Task, timed: List<AlarmCoordinates>, allDay: List<Float>): List<TaskAlert> =
        if (task.isAllDay) {
            allDay.map { TaskAlert(idGenerator.m(), task.id, AlertType.Time, null, floatToLocalTime(it)) }
        } else {
            timed.map {
                when (it) {
                    FirstSelection -> TaskAlert(idGenerator.m(), task.id, AlertType.Start, null, null)
                    SecondSelection -> TaskAlert(idGenerator.m(), task.id, AlertType.End, null, null)
                    is OffsetSelection -> TaskAlert(idGenerator.m(), task.id, AlertType.Offset, it.offset, null)
                }
            }
        }

    /** When the reminder goes off on the task's day; a None reminder never does. */
    private fun triggerTime(task: Task, reminder: TaskAlert): DateTime? = when (reminder.type) {
        AlertType.Start -> taskScheduler.computeDueTime(task, task.date)
        AlertType.End -> taskScheduler.computeDueTime(task, task.date).plusMinutes(task.duration)
        AlertType.Offset -> taskScheduler.computeDueTime(task, task.date).minusMinutes(reminder.offset ?: 0)
        AlertType.Time -> reminder.time?.let { dateTimeProvider.parse(task.date).withTime(it) }
        AlertType.None -> null
    }

    /** Titled with the task; the text is its time span, or the day of an all-day task. */
    private fun notification(task: Task, reminder: TaskAlert, trigger: DateTime): NotificationEntity {
        val content = if (task.isAllDay) {
            dateTimeProvider.formatDate(dateTimeProvider.parse(task.date))
        } else {
            val start = taskScheduler.computeDueTime(task, task.date)
            "${dateTimeProvider.formatTime(start)} – ${dateTimeProvider.formatTime(start.plusMinutes(task.duration))}"
        }
        return NotificationEntity(
            idGenerator.m(),
            reminder.type.value,
            task.id,
            task.title,
            content,
            task.date,
            reminder.offset ?: 0,
            reminder.time,
            trigger.millis,
            NotificationsDao.SCHEDULED,
        )
    }
}
