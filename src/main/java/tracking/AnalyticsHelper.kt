package tracking

import app.tracking.Event
import app.tracking.events.buildTaskEvent

object AnalyticsHelper {
    /** A deleted task, from the screen named by [source]; the scope is among the properties. */
    fun taskDeletedEvent(properties: Map<String, Any?>, source: String): Event =
        buildTaskEvent(properties + ("action" to "deleted"), source)
}
