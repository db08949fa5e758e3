package entities

/** A row of "alert": a reminder of a task; offset in minutes, time as "HH:mm". */
data class AlertEntity(
    val id: String,
    val taskId: String,
    val type: String,
    val offset: Int?,
    val time: String?,
)
