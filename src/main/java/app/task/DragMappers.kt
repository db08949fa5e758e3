package app.task

import app.naming.TaskNameValue
import app.timeline3.TimelineTaskViewEntity
import com.google.android.gms.internal.play_billing.r0_2

// The app's two mappers that R8 merged into r0_2: a timeline row as the task being dragged, and back.

fun r0_2.d0(task: TimelineTaskViewEntity): DragAndDropTask = with(task) {
    DragAndDropTask(
        id, DragSource.TIMELINE, false, (title as? TaskNameValue)?.value.orEmpty(), type, symbol, startTime,
        localStartTime, startTimeText, startDayOffset, endTime, localEndTime, endTimeText, endDayOffset, shortDate,
        longDate, duration, day, orderIndex, isInInbox, isAllDay, note, color, subtasks, isInProgress,
        percentageToFinish, showStartTime, showEndTime, showCurrentTime, currentTime, currentTimeText, isRecurring,
        completedAt, modifiedAt, isFirstInTimeline, isLastInTimeline, energyMonitor, hasEvents, timezoneBundle,
        overlapGroup
    )
}

fun r0_2.f0(task: DragAndDropTask): TimelineTaskViewEntity = with(task) {
    TimelineTaskViewEntity(
        id, TaskNameValue(title), type, symbol, startTime, localStartTime, startTimeText, startDayOffset, endTime,
        localEndTime, endTimeText, endDayOffset, shortDate, longDate, duration, day, orderIndex, isInInbox, isAllDay,
        note, color, subtasks, isInProgress, percentageToFinish, showStartTime, showEndTime, showCurrentTime,
        currentTime, currentTimeText, isRecurring, completedAt, modifiedAt, isFirstInTimeline, isLastInTimeline,
        energyMonitor, hasEvents, timezoneBundle, overlapGroup
    )
}

/** The task's place in the all-day row of its day. */
val DragAndDropTask.order: Int? get() = orderIndex

/** Where the task was picked up. */
val DragAndDropTask.group: DragSource get() = originalSource
