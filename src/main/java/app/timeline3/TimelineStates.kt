package app.timeline3

import app.model.Task
import org.joda.time.DateTime

/** The day the timeline shows, with the session it was opened in. */
abstract class TimelineState

object ReadyState : TimelineState()

data class TimelineContent(val day: DateTime, val session: Any?) : TimelineState()

typealias SelectedDayState = ScreenState

/** The tasks of the selected day; the all-day ones by day, in their order, for reordering. */
data class DayTasksState(val tasks: List<Task>) : ScreenState() {
    val tasksByDay: Map<String, List<Task>> = tasks.filter { it.isAllDay }.sortedBy { it.sortOrder }.groupBy { it.date }

    override fun getSelectedDay(): String = tasks.firstOrNull()?.date.orEmpty()

    override fun getTimeline(): Map<*, *> = emptyMap<String, TimelineList>()

    override fun getAllDayTasks(): Map<*, *> = tasksByDay
}

/** The tasks of the selected day's week, with the time they were read. */
abstract class DayOverviewState

data class DayOverview(val tasks: List<Task>, val now: DateTime) : DayOverviewState()

object EmptyOverview : DayOverviewState()

/** The header of the timeline: the selected date and the number of inbox tasks. */
abstract class SelectedDateUiState
