package app.util

import app.model.Task
import app.tasks.advanceStartTime
import app.tasks.regenerate
import app.tasks.retreatEndTime
import org.joda.time.LocalTime
import org.joda.time.Minutes

// Times on the editor's day axis are (day offset, time) pairs: -1 the day before, 1 the day after.

/** The end of a task that starts at [start] and lasts [duration] minutes. */
fun endOf(start: Pair<Int, LocalTime>, duration: Int): Pair<Int, LocalTime> =
    advanceStartTime(duration, start, Pair(Int.MAX_VALUE, LocalTime(23, 59)))

/** The start of a task that ends at [end] and lasts [duration] minutes. */
fun startOf(end: Pair<Int, LocalTime>, duration: Int): Pair<Int, LocalTime> =
    retreatEndTime(duration, end, Pair(Int.MIN_VALUE, LocalTime(0, 0)))

/** Minutes from [start] to [end]; negative when end lies before start. */
fun durationBetween(start: Pair<Int, LocalTime>, end: Pair<Int, LocalTime>): Int =
    Minutes.minutesBetween(start.second, end.second).minutes + 1440 * (end.first - start.first)

/** A recurring task as it stands on [day]. */
fun taskForDay(task: Task, day: String): Task = task.regenerate(day)
