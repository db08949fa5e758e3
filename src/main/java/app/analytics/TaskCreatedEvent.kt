package app.analytics

import app.tracking.Event

/** "Task Created" with the task's properties and where the editor was opened from. */
fun taskCreatedEvent(properties: Map<String, Any?>, source: String?): Event =
    Event("Task Created", if (source != null) properties + ("create_source" to source) else properties)
