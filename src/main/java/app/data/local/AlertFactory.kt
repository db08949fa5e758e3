package app.data.local

import app.alarms.AlarmCoordinates
import app.alarms.FirstSelection
import app.alarms.OffsetSelection
import app.alarms.SecondSelection
import app.editor.EditorTaskViewEntity
import app.editor.model.AlertViewEntity
import app.forecast.PreferenceStore
import app.model.AlertType
import app.model.Task
import app.model.TaskAlert
import app.subscription.AlertRepository
import app.tasks.floatToLocalTime
import app.tasks.toFloatHours
import app.time.DateTimeProvider
import io.sentry.hints.i
import kotlinx.coroutines.flow.first
import org.joda.time.LocalTime

/**
 * The alert rows of the editor: a task's own alerts, or the default reminders from the settings,
 * and the alerts to store for an edited task. Without pro only the start reminder and one time
 * reminder can be set. This is TimeOptionsProvider's alert role (its other roles keep that class out
 * of the build).
 */
class AlertFactory(
    private val preferences: PreferenceStore,
    private val idGenerator: i?,
    private val dateTimeProvider: DateTimeProvider,
    private val alertRepository: AlertRepository,
) {
    fun disabledTimeAlert(id: String, time: LocalTime?): AlertViewEntity =
        AlertViewEntity(id, AlertType.Time, false, 0, 2131233377, 2131821271, 2131230870, 2131820572, null, time, timeText(time))

    fun enabledTimeAlert(id: String, time: LocalTime?): AlertViewEntity =
        AlertViewEntity(id, AlertType.Time, true, 0, 2131233375, 2131821272, 2131231486, 2131820577, null, time, timeText(time))

    /** A new time alert is on. */
    fun createTimeAlert(id: String, time: LocalTime): AlertViewEntity = enabledTimeAlert(id, time)

    private fun timeText(time: LocalTime?): String = if (time != null) dateTimeProvider.formatTime(time) else ""

    suspend fun defaultAllDayAlerts(): List<AlertViewEntity> = allDayAlerts(preferences.alarmTimes().first(), alertRepository.sync())

    /** The default reminders of all-day tasks; without pro a single 9:00 row that is off. */
    fun allDayAlerts(times: List<Float>, unlocked: Boolean): List<AlertViewEntity> {
        val items = ArrayList<AlertViewEntity>()
        if (unlocked) {
            if (times.isNotEmpty()) {
                for (value in times) {
                    items.add(enabledTimeAlert(i.m(), floatToLocalTime(value)))
                }
            } else {
                items.add(disabledTimeAlert(i.m(), LocalTime(9, 0)))
            }
        } else {
            val time = LocalTime(9, 0)
            items.add(
                AlertViewEntity(i.m(), AlertType.Time, false, 0, 2131233377, 2131821271, 2131234107, 2131820763, null, time, timeText(time)),
            )
        }
        return items
    }

    suspend fun defaultTimedAlerts(): List<AlertViewEntity> = timedAlerts(preferences.alarmSelections().first(), alertRepository.sync())

    /** The default reminders of timed tasks: start first, end, then the offsets (with pro). */
    fun timedAlerts(selections: List<AlarmCoordinates>, unlocked: Boolean): List<AlertViewEntity> {
        val items = ArrayList<AlertViewEntity>()
        items.add(startEnd(AlertType.Start, 2131820747, selections.contains(FirstSelection)))
        if (unlocked) {
            items.add(startEnd(AlertType.End, 2131820745, selections.contains(SecondSelection)))
            for (selection in selections.filterIsInstance<OffsetSelection>()) {
                items.add(createOffsetAlert(selection.offset, i.m()))
            }
        } else {
            items.add(lockedAlert(i.m(), AlertType.End, 2131820745, null))
            for (selection in selections.filterIsInstance<OffsetSelection>()) {
                items.add(lockedAlert(i.m(), AlertType.Offset, 2131820746, selection.offset))
            }
        }
        return items
    }

    private fun startEnd(type: AlertType, textRes: Int, enabled: Boolean) =
        if (enabled) enabledAlert(i.m(), type, textRes) else disabledAlert(i.m(), type, textRes)

    /** Order and count must match the stored default times exactly. */
    private suspend fun hasSameTimes(items: List<AlertViewEntity>): Boolean {
        val times = preferences.alarmTimes().first()
        val selected = items.mapNotNull { item -> if (item.type == AlertType.Time) item.time?.toFloatHours() else null }
        return times == selected
    }

    private suspend fun hasSameSelections(items: List<AlertViewEntity>): Boolean {
        val selections = preferences.alarmSelections().first()
        val mapped = items.mapNotNull { item ->
            when (item.type) {
                AlertType.Start -> FirstSelection
                AlertType.End -> SecondSelection
                AlertType.Offset -> item.offset?.let { OffsetSelection(it) }
                else -> null
            } as AlarmCoordinates?
        }
        return selections == mapped
    }

    /** The rows of a stored task: its own alerts, or the defaults when it has none. */
    suspend fun itemsForTask(task: Task): List<AlertViewEntity> {
        val unlocked = alertRepository.sync()
        if (!task.isAllDay) {
            return buildStartEndItems(task, unlocked)
        }
        return buildTimeItems(task, unlocked)
    }

    private suspend fun buildTimeItems(task: Task, unlocked: Boolean): List<AlertViewEntity> {
        val alerts = task.reminders
        // The task's own alerts take precedence over the stored defaults. Alerts other than Time
        // are dropped.
        if (alerts.isNotEmpty()) {
            return alerts.filter { it.type == AlertType.Time }.map {
                if (unlocked) enabledTimeAlert(it.id, it.time) else disabledTimeAlert(it.id, it.time)
            }
        }
        return preferences.alarmTimes().first().map { value ->
            val time = floatToLocalTime(value)
            if (unlocked) enabledTimeAlert(i.m(), time) else disabledTimeAlert(i.m(), time)
        }
    }

    /**
     * The alerts to store for the edited task. Nothing enabled stores one None alert; rows equal to
     * the defaults store none, so the task keeps following the defaults.
     */
    suspend fun itemsForState(task: EditorTaskViewEntity): List<TaskAlert> {
        val selected = task.alerts.filter { it.isSelected }
        if (selected.isEmpty()) {
            return listOf(TaskAlert(i.m(), task.id, AlertType.None, null, null))
        }
        if (!task.isAllDay) {
            if (!hasSameSelections(selected)) {
                return selected.map { TaskAlert(it.title, task.id, it.type, it.offset, null) }
            }
            return emptyList()
        }
        if (hasSameTimes(selected)) {
            return emptyList()
        }
        return selected.map { TaskAlert(it.title, task.id, AlertType.Time, null, it.time) }
    }

    private suspend fun buildStartEndItems(task: Task, unlocked: Boolean): List<AlertViewEntity> {
        // Start and End are always present, and offsets are appended after them. Without pro no
        // offset rows come from the task's alerts.
        if (task.reminders.isNotEmpty()) {
            val alerts = task.reminders
            val startAlert = alerts.firstOrNull { it.type == AlertType.Start }
            val start = if (startAlert != null) {
                enabledAlert(startAlert.id, AlertType.Start, 2131820747)
            } else {
                disabledAlert(i.m(), AlertType.Start, 2131820747)
            }
            val end = if (unlocked) {
                val endAlert = alerts.firstOrNull { it.type == AlertType.End }
                if (endAlert != null) enabledAlert(endAlert.id, AlertType.End, 2131820745) else disabledAlert(i.m(), AlertType.End, 2131820745)
            } else {
                lockedAlert(i.m(), AlertType.End, 2131820745, null)
            }
            val offsets = if (unlocked) {
                alerts.filter { it.type == AlertType.Offset }.map { createOffsetAlert(it.offset, it.id) }
            } else {
                emptyList()
            }
            return listOf(start, end) + offsets
        }
        val selections = preferences.alarmSelections().first()
        val start = startEnd(AlertType.Start, 2131820747, selections.contains(FirstSelection))
        val end = if (selections.contains(SecondSelection)) {
            if (unlocked) enabledAlert(i.m(), AlertType.End, 2131820745) else lockedAlert(i.m(), AlertType.End, 2131820745, null)
        } else {
            disabledAlert(i.m(), AlertType.End, 2131820745)
        }
        val offsets = if (unlocked) {
            selections.filterIsInstance<OffsetSelection>().map { createOffsetAlert(it.offset, i.m()) }
        } else {
            emptyList()
        }
        return listOf(start, end) + offsets
    }

    /** A row the free plan shows locked: off, with no time. */
    fun lockedAlert(id: String, type: AlertType, textRes: Int, offset: Int?): AlertViewEntity =
        AlertViewEntity(id, type, false, textRes, 2131233377, 2131821271, 2131234107, 2131820763, offset, null, "")

    fun disabledAlert(id: String, type: AlertType, textRes: Int): AlertViewEntity =
        AlertViewEntity(id, type, false, textRes, 2131233377, 2131821271, 2131230870, 2131820742, null)

    fun enabledAlert(id: String, type: AlertType, textRes: Int): AlertViewEntity =
        AlertViewEntity(id, type, true, textRes, 2131233375, 2131821272, 2131231486, 2131820577, null)

    /** Offset alerts are always on. */
    fun createOffsetAlert(offset: Int?, id: String): AlertViewEntity =
        AlertViewEntity(id, AlertType.Offset, true, 2131820746, 2131233375, 2131821272, 2131231486, 2131820577, offset)
}
