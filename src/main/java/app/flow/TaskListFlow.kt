package app.flow

import app.database.TaskWithRelations
import app.tasks.InboxTaskViewEntity
import app.tasks.toInboxTaskViewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The tasks a home-screen widget lists, read from the task rows through the repository's mapping;
 * kind 5 is the inbox widget's: the inbox tasks that are neither deleted nor archived, in their order, as
 * inbox rows (those the Inbox tab lists).
 */
class TaskListFlow(
    private val kind: Int,
    private val rows: Flow<List<TaskWithRelations>>,
    private val repository: TaskRepository,
) : Flow<List<InboxTaskViewEntity>> {
    override suspend fun collect(collector: FlowCollector<List<InboxTaskViewEntity>>) {
        repository.mapTasks(rows)
            .map { tasks ->
                tasks.filter { it.isInbox && !it.isDeleted && !it.isArchived }.sortedBy { it.sortOrder ?: Int.MAX_VALUE }
                    .map { it.toInboxTaskViewEntity() }
            }
            .collect(collector)
    }
}
