package app.timeline3

import app.model.Task
import app.tasks.formatDateTime
import org.joda.time.DateTime

/** The rows of a day's timeline, tasks and the gaps between them, in time order. */
typealias TimelineList = List<CalendarItem>

typealias TimelineEntry = CalendarItem

typealias TaskEntry = TimedTaskItem

typealias EventEntry = GapItem

typealias TimelineTask = TimelineTaskViewEntity

typealias AllDayTaskEntity = TimelineTaskViewEntity

typealias TimelineDay = WeekDayKey

/** A day of the week strip: its "yyyy-MM-dd" key and the key of the week it belongs to. */
data class WeekDayKey(val day: String, val key: String)

/** A week day a dragged task hovers over. */
data class WeekDay(val date: String)

/** A day of the week strip as shown: key, short week day name, day of the month, whether it is today. */
data class DayChip(val key: String, val shortDay: String, val dayOfMonth: String, val isToday: Boolean)

object DateKeys {
    fun toKey(date: DateTime): String = formatDateTime(date)
}

/** The days to build the timeline for, around the selected date, and the tasks to show. */
data class TimelineRequest(val range: Range, val filter: (Task) -> Boolean) {
    data class Range(val date: DateTime, val days: List<String>)
}
