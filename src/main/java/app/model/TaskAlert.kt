package app.model

import org.joda.time.LocalTime

/**
 * A reminder of a task: at its start or end, offset minutes before the start, or at a time of day
 * (all-day tasks).
 */
data class TaskAlert(
    val id: String,
    val taskId: String,
    val type: AlertType,
    val offset: Int?,
    val time: LocalTime?,
)
