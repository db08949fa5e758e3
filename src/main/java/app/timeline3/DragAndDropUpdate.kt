package app.timeline3

import app.model.Task
import org.joda.time.DateTime

/**
 * Every field defaults to null, so an empty instance carries no change.
 */
internal data class DragAndDropUpdate(
    val task: Task? = null,
    val newStartTime: DateTime? = null,
    val newStartTimeLabel: String? = null,
    val newEndTime: DateTime? = null,
    val newEndTimeLabel: String? = null
)
