package entities

/** A row of "recurring". */
data class TaskDetailEntity(val id: String)
