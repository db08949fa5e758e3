/*
 * Orders tasks by the due time the scheduler computes for one fixed day, so sorting puts earlier
 * due times first.
 */
package app.timeline3

import app.task2.TaskScheduler
import java.util.Comparator
import app.model.Task

internal class TaskDayComparator(
    private val day: String,
    private val keyProvider: TaskScheduler
) : Comparator<Task> {
    override fun compare(task1: Task, task2: Task): Int {
        val time1 = keyProvider.computeDueTime(task1, day)
        val time2 = keyProvider.computeDueTime(task2, day)
        // Equal due times give zero, so a stable sort keeps those tasks in input order.
        return time1.compareTo(time2)
    }
}
