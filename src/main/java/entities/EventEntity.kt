package entities

/** A row of "events": an event that belongs to a task. */
data class EventEntity(val id: String, val taskId: String)
