package app.telrovel

import android.net.Uri
import app.model.TaskAnswer
import app.plannerui.AiTaskData
import api.response.AiTaskProposal

/**
 * What the assistant shows: the start screen before any prompt (LoadingScreenState), the answer
 * so far (PlannerData) or a failed request (TelroVelError).
 */
sealed interface PlannerState : LoadState

object LoadingScreenState : PlannerState

typealias TelroVelUiState = PlannerState
typealias ErrorState = TelroVelError

/** The state with an answer on screen: the banner row over the chat list shows only then. */
typealias ContentState = PlannerData

/** One row of the answer: a text of the planner (InfoItem, ReasoningItem, Error), a proposal, or loading. */
sealed class TelroVelItem {
    abstract val id: String

    data class Proposal(override val id: String, val card: AiTaskData) : TelroVelItem() {
        val taskDetails: AiTaskData get() = card
        val task: AiTaskData get() = card
    }

    data class Error(override val id: String, val text: String) : TelroVelItem()
}

/** The row shown while the answer is still coming. */
data class PendingItem(override val id: String) : TelroVelItem()

typealias ChatItem = TelroVelItem
typealias AiResponseItem = TelroVelItem
typealias TaskViewAction = TelroVelItem.Proposal
typealias EditTaskState = TelroVelItem.Error
typealias PromptSourceSecond = TelroVelItem.Error

/** The recurring-scope question the screen must ask before a change can be applied. */
sealed class TelroVelDialog {
    object Hidden : TelroVelDialog()

    /** Accept all: [count] recurring updates still need a scope. */
    data class BulkEditScope(val count: Int) : TelroVelDialog()

    object RecurringEditScope : TelroVelDialog()

    object ArchiveScope : TelroVelDialog()

    object DeleteScope : TelroVelDialog()
}

data class TelroVelScreenState(val imageUri: Uri? = null)

/** The AI terms gate: Ready(accepted) once the preference is read. */
sealed class TelroVelSettingsState {
    object Loading : TelroVelSettingsState()

    data class Ready(val termsAccepted: Boolean) : TelroVelSettingsState()
}

/** Whether the user decided on the AI terms: AcceptedItem(date) once accepted. */
sealed class Decision

/** The AI terms are not accepted yet. */
object Undecided : Decision()

/** An action on the answer, applied by PlannerActionHandler. */
interface PlannerAction

/** An action on the prompt input. */
interface PromptAction

/** What the camera should do; INSTANCE is nothing to do. */
interface TelroVelAction {
    companion object {
        @JvmField
        val INSTANCE: TelroVelAction = object : TelroVelAction {}
    }
}

object ClearPendingAiTask : PlannerAction

/** Starts a new conversation: the running answer is stopped and the input cleared. */
object ColorSelectedPlaceholder : PlannerAction

/** The user answered the scope question; a Cancel closes it. */
data class SaveTaskAction(val answer: TaskAnswer?) : PlannerAction

data class UndoChange(val aiTask: AiTaskProposal, val answer: TaskAnswer?) : PlannerAction

/** The camera button of the prompt input: a file URI for the photo, then the camera. */
object GenerateImageUri : PlannerAction, PromptAction

data class PromptFocus(val hasFocus: Boolean) : PromptAction

typealias PlannerTaskSelected = TaskSelected
typealias LaunchCamera = LaunchCameraWithUri
internal typealias ImageFromGallery = ShowImageFromGallery
