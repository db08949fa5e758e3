package app.task2

import Da.m_2
import Da.p_2
import app.model.Subtask as ChecklistItem
import app.model.Task
import app.tasks.floatToLocalTime
import app.tracking.ClockProvider
import io.sentry.hints.h_2
import j.i
import j.n_2
import o9.g_2
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.IllegalInstantException
import org.joda.time.LocalDate
import org.joda.time.l
import org.joda.time.o
import org.joda.time.s
import org.joda.time.x
import org.joda.time.z
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * variant picks per-instance behaviour; of the values set here, only 6 changes toString.
 */
class TaskScheduler(@JvmField val variant: Int) : h_2, n_2, g_2 {

    constructor(clockProvider: ClockProvider) : this(0)

    constructor(storageManager: p_2) : this(10) {
        val packageName = m_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    fun computeDueTime(task: Task, forDay: String): DateTime {
        // A blank day fails at once with IllegalArgumentException, before any zone lookup or date
        // parsing.
        require(forDay.isNotBlank())
        val time = floatToLocalTime(task.startTime)
        // A blank id and an id equal to the system default both fall back to ClockProvider.zone(),
        // so forID only sees other ids. An unknown id makes it throw IllegalArgumentException.
        val zone = if (task.timeZone.isNullOrBlank()) {
            ClockProvider.zone()
        } else if (task.timeZone != ZoneId.systemDefault().id) {
            DateTimeZone.forID(task.timeZone)
        } else {
            ClockProvider.zone()
        }

        val startOfDay = LocalDate(forDay).s(zone)

        val dueTime = try {
            // Apply the time to the calculated date.
            startOfDay.x(time)
        } catch (e: IllegalInstantException) {
            // The time falls into a DST gap; retry with the adjusted local time.
            startOfDay.x(time.s())
        }

        // A start before 0 hours lies on the day before, one of 24 hours or more on the day after.
        // Every branch is then passed through z with ClockProvider.zone().
        return when {
            task.startTime < 0f -> dueTime.l(1)
            task.startTime >= 24f -> dueTime.o(1)
            else -> dueTime
        }.z(ClockProvider.zone())
    }

    override fun b(menu: i, allMenusAreClosing: Boolean) {
    }

    override fun i(menu: i): Boolean {
        return false
    }

    override fun toString(): String {
        return when (variant) {
            6 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: TaskScheduler? = null

        fun createTask(taskId: String, title: String): ChecklistItem {
             // Each call makes a new random id, so two calls with the same task and title give
             // distinct items.
             val uuid = UUID.randomUUID().toString()
             return ChecklistItem(id = uuid, taskId = taskId, title = title, createdAt = DateTime())
        }
    }
}
