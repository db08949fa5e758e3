package app.inbox

import app.energy.EnergyMonitorViewEntity

import app.model.TaskSymbol
import app.model.TaskType

import app.theme.TaskColor

import org.joda.time.DateTime

/**
 * Task data shown in the Inbox task list.
 */
data class InboxTaskViewEntity(
    val id: String,
    val title: String,
    val type: TaskType,
    val symbol: TaskSymbol,
    val duration: Int,
    val orderIndex: Int?,
    val note: String,
    val color: TaskColor,
    val subtasks: ArrayList<*>,
    val completedAt: DateTime?,
    val modifiedAt: DateTime?,
    val energyMonitor: EnergyMonitorViewEntity,
    val hasEvents: Boolean
)
