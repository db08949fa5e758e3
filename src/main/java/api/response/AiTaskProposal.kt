package api.response

import androidx.compose.runtime.MutableState
import app.model.Task
import app.model.TaskAnswer
import app.model.TaskColor

/**
 * A change to the user's tasks that the planner proposes: [task] as it would be saved, the stored
 * [originalTask] it changes (null for a new task), the recurring [editScope] the answer named and
 * the planner's own [result] it was made from. It waits as PENDING until the user answers.
 */
data class AiTaskProposal(
    val id: String,
    val task: Task,
    val editScope: MutableState<TaskAnswer?>,
    val result: TaskItem,
    val originalTask: Task?,
    val color: TaskColor?,
    val status: AiTaskStatus = AiTaskStatus.PENDING,
) {
    val action: AiTaskAction
        get() = when {
            originalTask == null -> AiTaskAction.Create
            task.isDeleted || task.isArchived -> AiTaskAction.Delete
            else -> AiTaskAction.Update
        }

    val operation: AiTaskAction get() = action

    val changeType: ChangeType
        get() = when {
            originalTask == null -> ChangeType.NEW
            task.isDeleted || task.isArchived -> ChangeType.DELETED
            task == originalTask -> ChangeType.UNCHANGED
            else -> ChangeType.UPDATED
        }

    fun changeKind(): ChangeType = changeType

    val relatedTask: Task? get() = originalTask

    val state: AiTaskStatus get() = status

    companion object {
        fun withStatus(proposal: AiTaskProposal, status: AiTaskStatus): AiTaskProposal = proposal.copy(status = status)
    }
}

enum class AiTaskStatus { PENDING, ACCEPTED, REJECTED }

enum class AiTaskAction { Create, Update, Delete }

enum class ChangeType { UNCHANGED, UPDATED, NEW, DELETED }

/**
 * What the planner answered, in order: its messages and its task proposals. The same entries make
 * the conversation that feedback may carry.
 */
sealed class AiResponse {
    data class Message(val message: AiMessage) : AiResponse()

    data class Proposal(val id: String, val proposal: AiTaskProposal) : AiResponse() {
        val task: AiTaskProposal get() = proposal
    }
}

typealias AiLogEntry = AiResponse
typealias AiTask = AiTaskProposal
typealias TaskMessage = AiResponse.Proposal
