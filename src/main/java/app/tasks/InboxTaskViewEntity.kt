/*
 * Immutable view data for one inbox task, with a completion check and a duration label built from
 * the duration field.
 */
package app.tasks

import androidx.compose.runtime.Composable
import app.energy.EnergyMonitorViewEntity
import app.model.TaskColor
import app.model.TaskSymbol
import app.model.TaskType
import app.timeline3.SubtaskViewEntity
import org.joda.time.DateTime

data class InboxTaskViewEntity(
    val id: String,
    val title: String,
    val type: TaskType,
    val symbol: TaskSymbol,
    val duration: Int,
    val orderIndex: Int?,
    val note: String,
    val color: TaskColor,
    val subtasks: List<SubtaskViewEntity>,
    val completedAt: DateTime?,
    val modifiedAt: DateTime?,
    val energyMonitor: EnergyMonitorViewEntity,
    val hasEvents: Boolean,
) {
    /**
     * True whenever completedAt holds any date, regardless of its value.
     */
    fun hasCompletedAt(): Boolean = completedAt != null

    @Composable
    fun formatDuration(): String {
        // Only durations strictly above 60 split into hours: 60 gives "60 min", 125 gives "2 h 5
        // min", and 120 drops the minutes to give "2 h".
        return if (duration > 60) {
            val hours = duration / 60
            val minutes = duration % 60
            if (minutes > 0) "$hours h $minutes min" else "$hours h"
        } else {
            "$duration min"
        }
    }
}
