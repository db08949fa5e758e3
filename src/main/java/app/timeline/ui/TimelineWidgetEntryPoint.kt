package app.timeline.ui

import app.forecast.PreferenceStore
import app.injection.InboxWidgetEntryPoint
import app.task2.TaskScheduler
import app.time.DateTimeProvider

/** What the timeline widget reads from the application component, beside the task repository. */
interface TimelineWidgetEntryPoint : InboxWidgetEntryPoint {
    fun settingsStore(): PreferenceStore

    fun dateTimeProvider(): DateTimeProvider

    fun taskScheduler(): TaskScheduler
}
