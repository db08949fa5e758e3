package app.timeline3

import app.model.Task
import app.energy.energyPoints
import kotlinx.coroutines.CoroutineScope
import org.joda.time.Minutes
import kotlin.coroutines.Continuation

typealias DefaultLayout = TasksThumbnails

typealias RangeLayout = DailyEnergyPoints

/**
 * The timed rows of each day, in time order, with a gap row between two tasks: the free time
 * between them, or an overlap when the next one starts before the first ends.
 */
@Suppress("UNUSED_PARAMETER")
fun SummarizeTasks(
    tasksByDay: Map<String, List<Task>>,
    repository: TimelineRowBuilder,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Map<String, TimelineList> = {
    val scheduler = repository.scheduler
    tasksByDay.mapValues { (day, tasks) ->
        val timed = tasks.filter { !it.isAllDay }.sortedWith(TaskDayComparator(day, scheduler))
        val rows = timed.mapIndexed { index, task ->
            repository.buildTimelineItem(day, task, timed.getOrNull(index - 1), timed.getOrNull(index + 1))
        }
        val items = ArrayList<CalendarItem>()
        rows.forEachIndexed { index, row ->
            items.add(TimedTaskItem(row))
            val next = rows.getOrNull(index + 1) ?: return@forEachIndexed
            if (next.startTime != row.endTime) items.add(GapItem(gapBetween(row, next)))
        }
        items
    }
}

private fun gapBetween(previous: TimelineTaskViewEntity, next: TimelineTaskViewEntity): GapViewEntity {
    val now = previous.currentTime
    val isOverlap = next.startTime.isBefore(previous.endTime)
    val start = if (isOverlap) next.startTime else previous.endTime
    val end = if (isOverlap) previous.endTime else next.startTime
    val duration = Minutes.minutesBetween(start, end).minutes
    val isInProgress = !now.isBefore(start) && now.isBefore(end)
    val percentage = when {
        !now.isAfter(start) -> 1f
        !now.isBefore(end) -> 0f
        else -> Minutes.minutesBetween(now, end).minutes.toFloat() / duration
    }
    return GapViewEntity(
        id = "gap_${previous.id}_${next.id}",
        startTime = start,
        endTime = end,
        duration = duration,
        isOverlap = isOverlap,
        previousTask = TimelineTaskProgress(previous.percentageToFinish, previous.color),
        nextTask = TimelineTaskProgress(next.percentageToFinish, next.color),
        isPast = !now.isBefore(end),
        isInProgress = isInProgress,
        currentTime = now,
        currentTimeText = previous.currentTimeText,
        percentageToFinish = percentage,
    )
}

/** The all-day tasks of each day, in their order. */
@Suppress("UNUSED_PARAMETER")
fun CountCompleted(
    tasksByDay: Map<String, List<Task>>,
    repository: TimelineRowBuilder,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Map<String, List<AllDayTaskEntity>> = {
    tasksByDay.mapValues { (day, tasks) ->
        tasks.filter { it.isAllDay }.sortedBy { it.sortOrder ?: Int.MAX_VALUE }
            .map { repository.buildTimelineItem(day, it, null, null) }
    }
}

/** The icons of each day's tasks, shown under the day in the week strip. */
@Suppress("UNUSED_PARAMETER")
fun BuildDefaultLayout(
    tasksByDay: Map<String, List<Task>>,
    repository: TimelineRowBuilder,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Map<String, String> = {
    tasksByDay.mapValues { (_, tasks) -> tasks.joinToString("") { it.icon.code } }
}

/** The energy each day's tasks take: the level's points for every started half hour. */
@Suppress("UNUSED_PARAMETER")
fun BuildRangeLayout(
    tasksByDay: Map<String, List<Task>>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Map<String, Int> = {
    tasksByDay.mapValues { (_, tasks) ->
        tasks.sumOf { energyPoints(it.energy, it.duration).toIntOrNull() ?: 0 }
    }
}
