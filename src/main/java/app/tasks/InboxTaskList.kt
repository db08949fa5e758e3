package app.tasks

import app.energy.EnergyLevel
import app.energy.EnergyMonitorViewEntity
import app.energy.energyPoints
import app.model.Task
import app.timeline3.SubtaskViewEntity
import org.joda.time.DateTime

/**
 * The inbox lists of [day] from the inbox tasks, in their order: the open tasks, then the completed
 * ones. No task at all gives the empty state.
 */
fun List<Task>.toInboxUiState(day: DateTime): TabSource {
    val dayKey = day.toDayKey()
    if (isEmpty()) return EmptyTaskList(dayKey)
    val (completed, uncompleted) = partition { it.isCompleted() }
    val uncompletedItems = uncompleted.mapTo(ArrayList()) { TaskItem(it.toInboxTaskViewEntity()) }
    val completedItems = completed.mapTo(ArrayList()) { TaskItem(it.toInboxTaskViewEntity()) }
    return LoadedTaskList(dayKey, uncompletedItems + completedItems, uncompletedItems, completedItems)
}

/** A row of the inbox; the energy indicator shows when the task has an energy level. */
fun Task.toInboxTaskViewEntity(): InboxTaskViewEntity = InboxTaskViewEntity(
    id,
    title,
    type,
    icon,
    duration,
    sortOrder,
    notes,
    color,
    subtasks.sortedBy { it.position }.map {
        SubtaskViewEntity(it.id, it.taskId, it.title, it.position, it.createdAt, it.completedAt, it.modifiedAt)
    },
    completedAt,
    modifiedAt,
    EnergyMonitorViewEntity(energy != EnergyLevel.Neutral, energy, energyPoints(energy, duration)),
    reminders.isNotEmpty(),
)
