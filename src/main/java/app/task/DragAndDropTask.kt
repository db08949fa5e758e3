/*
 * Holds one task's data for a drag-and-drop interaction as an immutable data class, so equals,
 * hashCode, copy and componentN all come from the primary-constructor properties. The primary
 * constructor takes every field, including the display text, timeline flags, timezone bundle and
 * overlap group. The secondary constructor builds an instance from only the core schedule and
 * content values and fills every other field with a neutral default.
 */
package app.task

import app.energy.EnergyMonitorViewEntity
import app.timeline3.TaskOverlapGroup
import app.timeline3.TimezoneBundle
import app.model.TaskSymbol
import app.model.TaskType
import app.model.TaskColor
import app.timeline3.SubtaskViewEntity as Subtask

import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * Equality covers every property, including currentTime and the subtasks list, so two copies of
 * the same task with different currentTime values are unequal.
 */
data class DragAndDropTask(
    val id: String,
    val originalSource: DragSource,
    val isPlaceholder: Boolean,
    val title: String,
    val type: TaskType,
    val symbol: TaskSymbol,
    val startTime: DateTime,
    val localStartTime: LocalTime,
    val startTimeText: String,
    val startDayOffset: Int,
    val endTime: DateTime,
    val localEndTime: LocalTime,
    val endTimeText: String,
    val endDayOffset: Int,
    val shortDate: String,
    val longDate: String,
    val duration: Int,
    val day: String,
    val orderIndex: Int?,
    val isInInbox: Boolean,
    val isAllDay: Boolean,
    val note: String,
    val color: TaskColor,
    val subtasks: List<Subtask>,
    val isInProgress: Boolean,
    val percentageToFinish: Float,
    val showStartTime: Boolean,
    val showEndTime: Boolean,
    val showCurrentTime: Boolean,
    val currentTime: DateTime,
    val currentTimeText: String,
    val isRecurring: Boolean,
    val completedAt: DateTime?,
    val modifiedAt: DateTime?,
    val isFirstInTimeline: Boolean,
    val isLastInTimeline: Boolean,
    val energyMonitor: EnergyMonitorViewEntity,
    val hasEvents: Boolean,
    val timezoneBundle: TimezoneBundle?,
    val overlapGroup: TaskOverlapGroup?
) {

    /**
     * Sets isPlaceholder, isAllDay, isInProgress, isRecurring and all show flags to false, every
     * text and date string to empty, both day offsets and percentageToFinish to zero, and
     * timezoneBundle and overlapGroup to null. Callers that need real values there must use the
     * primary constructor or copy().
     */
    constructor(
        id: String,
        originalSource: DragSource,
        title: String,
        type: TaskType,
        symbol: TaskSymbol,
        startTime: DateTime,
        localStartTime: LocalTime,
        endTime: DateTime,
        localEndTime: LocalTime,
        duration: Int,
        day: String,
        orderIndex: Int?,
        isInInbox: Boolean,
        note: String,
        color: TaskColor,
        subtasks: List<Subtask>,
        currentTime: DateTime,
        completedAt: DateTime?,
        modifiedAt: DateTime?,
        energyMonitor: EnergyMonitorViewEntity,
        hasEvents: Boolean
    ) : this(
        id = id,
        originalSource = originalSource,
        isPlaceholder = false,
        title = title,
        type = type,
        symbol = symbol,
        startTime = startTime,
        localStartTime = localStartTime,
        startTimeText = "",
        startDayOffset = 0,
        endTime = endTime,
        localEndTime = localEndTime,
        endTimeText = "",
        endDayOffset = 0,
        shortDate = "",
        longDate = "",
        duration = duration,
        day = day,
        orderIndex = orderIndex,
        isInInbox = isInInbox,
        isAllDay = false,
        note = note,
        color = color,
        subtasks = subtasks,
        isInProgress = false,
        percentageToFinish = 0f,
        showStartTime = false,
        showEndTime = false,
        showCurrentTime = false,
        currentTime = currentTime,
        currentTimeText = "",
        isRecurring = false,
        completedAt = completedAt,
        modifiedAt = modifiedAt,
        isFirstInTimeline = false,
        isLastInTimeline = false,
        energyMonitor = energyMonitor,
        hasEvents = hasEvents,
        timezoneBundle = null,
        overlapGroup = null
    )
}
