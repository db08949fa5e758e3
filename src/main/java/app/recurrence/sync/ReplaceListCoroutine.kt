/*
 * Loads the subtasks currently stored for the given id and passes them, with the new list, to
 * replaceListSubtasks, returning its result.
 */
package app.recurrence.sync

import app.events.ListService
import app.flow.SubtaskRepository
import app.tasks.replaceListSubtasks

suspend fun replaceList(serviceManager: ListService, str: String, subtasks: List<*>): Any? {
    val repository = serviceManager.repo as SubtaskRepository
    return replaceListSubtasks(
        serviceManager,
        subtasks,
        repository.getSubtasksForTask(str),
        str
    )
}
