package app.model

/** Extra values of a task that the app keeps but does not read. */
data class TaskMetadata(val values: Map<String, String> = emptyMap())
