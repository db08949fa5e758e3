package session

import app.forecast.PreferenceStore
import app.task2.TaskScheduler
import app.time.DateTimeProvider
import app.tracking.ClockProvider

/**
 * The timeline-item role of app.events.EventRepository, built by the application component with
 * these four parts (that class stays out of the build: its other roles are library internals).
 */
class TimelineItemBuilder(
    val dateTimeProvider: DateTimeProvider,
    val preferences: PreferenceStore,
    val scheduler: TaskScheduler,
    val clockProvider: ClockProvider,
)
