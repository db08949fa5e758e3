/*
 * Builds timeline items from the recurring tasks in a map of day keys to tasks. For each day it
 * keeps the recurring tasks and sorts them with TaskDayComparator. It converts each one to a
 * timeline entry concurrently, drops entries with no height and passes the rest to the
 * repository's fetchAll. Each resulting day and item pair then goes to formatRecurringTasks, which
 * is given the shared output list that is returned.
 */
package app.timeline3

import app.editor.TaskRepository
import app.model.Task
import app.task2.TaskScheduler
import util.parallelMap

suspend fun TasksByDayGrouper(tasksByDay: Map<String, List<Task>>, tasksRepository: TaskRepository) : ArrayList<TimelineItem> {

    val repetitiveTasks = ArrayList<TimelineItem>()
    val tasksMapByDay = tasksByDay.mapValues { (day, tasks) ->
        val recurringTasks = tasks.filter(Task::isRecurring)
        val sortedTasks = recurringTasks.sortedWith(
            TaskDayComparator(
                day,
                tasksRepository.tasks as TaskScheduler
            )
        )
        val recurringTaskDueDates = parallelMap(sortedTasks) { task -> tasksRepository.toTimelineTask(day, task) }
        // only tasks that take up space on the timeline are kept
        val finalTasks = recurringTaskDueDates
            .filter {
                it.height > 0f
            }

        tasksRepository.fetchAll(day, finalTasks)
    }
    // Flattens the per-day lists into day and item pairs, keeping the map's day order and each
    // day's item order.
    val tasksByDayList = tasksMapByDay.map { (day, dailyTasks) -> dailyTasks.map { day to it } }.flatten()
    // The return values of this parallelMap are discarded, and results reach the caller only
    // through repetitiveTasks.
    parallelMap(tasksByDayList) { (day, item) -> tasksRepository.formatRecurringTasks(day, item, repetitiveTasks) }
    return repetitiveTasks
}
