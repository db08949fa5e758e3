package app.tracking.events

import app.tracking.Event

/** An event about a task, named after where the change came from ("task", "ai_edit"). */
fun buildTaskEvent(properties: Map<String, Any?>, name: String): Event = Event(name, properties)
