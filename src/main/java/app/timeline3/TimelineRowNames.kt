package app.timeline3

import org.joda.time.DateTime

// The timeline rows' values under the names the row composables read.

val GapViewEntity.durationLabel: String get() = getDurationLabel()

val GapViewEntity.durationMinutes: Int get() = getDurationMinutes()

val CalendarItem.id: String get() = key

val TimelineTaskViewEntity.start: DateTime get() = startTime

val TimelineTaskViewEntity.end: DateTime get() = endTime

val GapViewEntity.start: DateTime get() = startTime

val GapViewEntity.end: DateTime get() = endTime

val GapItem.event: GapViewEntity get() = task
