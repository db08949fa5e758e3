package app.tasks

import app.flow.TaskRepository
import app.model.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** The tasks of each of [days] that pass [filter], every day present even without tasks. */
@Suppress("UNUSED_PARAMETER")
fun LoadTasksForDays(
    days: List<String>,
    filter: (Task) -> Boolean,
    repository: TaskRepository,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Map<String, List<Task>> = {
    val byDay = repository.observeTasksOnDays(days).first().filter(filter).groupBy { it.date }
    days.associateWith { byDay[it].orEmpty() }
}
