package app.suggestions

import app.energy.EnergyLevel
import app.model.TaskColor
import app.model.TaskSymbol
import app.naming.TaskName
import org.joda.time.LocalTime

/** A task offered on the editor's empty screen, ready to become a new task on [date] at [time]. */
data class TaskSuggestion(
    val id: String,
    val name: TaskName,
    val symbol: TaskSymbol,
    val duration: Int,
    val time: LocalTime,
    val startText: String,
    val endText: String,
    val date: String,
    val color: TaskColor,
    val isInbox: Boolean,
    val energy: EnergyLevel,
) {
    val title: TaskName get() = name
    val startTime: LocalTime get() = time
}
