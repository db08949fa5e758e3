package app.timeline

import app.args.TimelineArgs
import kotlinx.coroutines.flow.MutableStateFlow

/** A request to show a task on the timeline, kept until the timeline applies it. */
open class TimelineNavigationEventHolder {
    val pending = MutableStateFlow<TimelineArgs?>(null)

    fun post(taskId: String?, day: String) {
        pending.value = TimelineArgs(day, taskId, true)
    }

    fun send(taskId: String?, day: String) = post(taskId, day)
}
