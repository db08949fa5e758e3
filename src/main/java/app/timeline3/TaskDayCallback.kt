/*
 * Turns drop events into a function object that the view model can receive. Each call wraps the
 * drop type, task, day, optional hour start and minutes in a ChangeTimeRange action and dispatches
 * it.
 */
package app.timeline3

import app.task.DragAndDropTask
import dragdrop.DropType
import org.joda.time.DateTime

class TaskDayCallback(
    private val viewModel: TimelineViewModel,
) : (DropType, DragAndDropTask, String, DateTime?, Int?) -> Unit {
    override fun invoke(
        type: DropType,
        task: DragAndDropTask,
        day: String,
        startOfHour: DateTime?,
        minutes: Int?,
    ) {
        // The nullable hour and minutes pass through unchanged, and the handler hands them to
        // updateEventTime.
        viewModel.dispatch(
            ChangeTimeRange(
                type,
                task,
                day,
                startOfHour,
                minutes
            )
        )
    }
}
