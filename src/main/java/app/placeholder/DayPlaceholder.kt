/*
 * Builds an unsaved placeholder task from a day key, so a drag from the add button can show a task
 * on the timeline before a real one exists.
 */
package app.placeholder

import app.energy.EnergyLevel
import app.energy.EnergyMonitorViewEntity
import app.model.ColorPreset
import app.model.PresetColor
import app.model.TaskSymbol
import app.model.TaskType
import app.task.DragAndDropTask
import app.task.DragSource
import org.joda.time.DateTime
import org.joda.time.LocalDate

/** The task a drag from the add button carries: a new task of 15 minutes on [day], not yet saved. */
fun createDayPlaceholder(day: String, isAllDay: Boolean): DragAndDropTask {
    // day must parse as a LocalDate, or parse throws. The start is that day's midnight in the
    // default zone, and the end is 15 minutes later, at 00:15.
    val start = LocalDate.parse(day).toDateTimeAtStartOfDay()
    // The only value read from the clock; every other field comes from day, isAllDay or fixed
    // defaults.
    val now = DateTime.now()
    return DragAndDropTask(
        "placeholder", DragSource.TIMELINE, true, "", TaskType.Normal, TaskSymbol.Default, start, start.toLocalTime(), "",
        0, start.plusMinutes(15), start.plusMinutes(15).toLocalTime(), "", 0, "", "", 15, day, null, false, isAllDay, "",
        PresetColor(ColorPreset.Day), emptyList(), false, 1f, false, false, false, now, "", false, null, null, false, false,
        EnergyMonitorViewEntity(false, EnergyLevel.Neutral, ""), false, null, null,
    )
}
