/*
 * An ApiResponse wrapping one TaskItem, printed as Task(task=…) and exposed again as result.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable(with = TaskResponseSerializer::class)
data class TaskResponse(val task: TaskItem) : ApiResponse() {
    override fun toString(): String = "Task(task=$task)"

    val result: TaskItem get() = task

    companion object
}
