/*
 * Defines the action that asks the planner to accept an AI change.
 */
package app.telrovel

import android.net.Uri
import androidx.core.content.FileProvider
import api.response.AiResponse
import api.response.ConversationEntry
import api.response.MessageEntry
import api.response.TaskChange
import api.response.TaskChangeEntry
import app.assistant.FeedbackReason
import api.response.submitFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Runs one PlannerAction against the view model. handle is a single when over the action type.
 * Most branches forward to a view-model method, and the rest change view-model state directly:
 * plannerState, uriState, cameraEvent or the pending-task repository's state. Feedback submission
 * reads the current PlannerData to build an optional conversation log. Camera capture first builds
 * a content URI for a new cache file, then emits a LaunchCamera event that carries it.
 */
internal class PlannerActionHandler(
    private val action: PlannerAction,
    private val viewModel: TelroVelViewModel,
) {
    suspend fun handle() {
        // The flow reference is read once and shared by the branches that read or update planner
        // state.
        val plannerState = viewModel.plannerState
        when (action) {
            is UpdateTaskState -> viewModel.updateTaskStatus(action.id, action.state)
            is SavePermission -> {
                val preferences = viewModel.preferences
                // The save runs on the IO dispatcher rather than the
                // caller's.
                withContext(Dispatchers.IO) {
                    preferences.savePermission(action.permission)
                }
            }

            is SavePendingAiTask -> {
                viewModel.pendingAiTaskRepository.setPendingAiTask(action.pendingTask)
            }

            is ClearPendingAiTask -> {
                val pendingAiTaskState = viewModel.pendingAiTaskRepository.pendingState
                // The state is written only when a pending task is present, so clearing an already
                // empty state leaves it untouched.
                if (pendingAiTaskState.value != null) {
                    pendingAiTaskState.value = null
                }
            }

            is AcceptChange -> {
                viewModel.processAction(action.aiTask, action.saveAnswer)
            }

            is ColorSelectedPlaceholder -> {
                // The running collection is cancelled before the image-prompt state is reset, so
                // that job is stopped before its fields are cleared. The planner then shows the
                // loading screen.
                viewModel.collectionJob?.cancel()
                viewModel.uriState.update {
                    it.copy(
                        prompt = "",
                        isLoading = false,
                        selectedImageUri = null,
                    )
                }
                plannerState.update {
                    LoadingScreenState
                }
            }

            is PlannerTaskSelected -> {
                // Only PlannerData is changed; any other state is returned unchanged. A deselect
                // clears the selection whatever task id the action carries.
                plannerState.update { state ->
                    when (state) {
                        is PlannerData -> {
                            state.copy(
                                selectedTaskId = if (action.isSelected) {
                                    action.taskId
                                } else {
                                    null
                                },
                            )
                        }

                        else -> return@update state
                    }
                }
            }

            is SaveTaskAction -> {
                viewModel.saveTaskAnswer(action.answer)
            }

            is SubmitFeedback -> {
                val feedback = action.feedback
                // Feedback is sent only while the planner holds PlannerData; in any other state
                // the action does nothing.
                if (plannerState.value is PlannerData) {
                    val isPositive = feedback.isPositive
                    // Ratings are two-valued: 5 for positive feedback and 1 for negative.
                    val rating = if (isPositive) 5 else 1
                    // Free text is kept when the feedback is positive or the reasons include More.
                    // Otherwise the first reason's lowercased name is sent, or "" when the reason
                    // list is empty.
                    val writtenFeedback =
                        if (isPositive || feedback.negativeFeedback.contains(FeedbackReason.More)) {
                            feedback.writtenFeedback
                        } else {
                            feedback.negativeFeedback.firstOrNull()?.name?.lowercase() ?: ""
                        }

                    // A conversation is attached only when the user allowed sharing; otherwise
                    // null is passed.
                    val conversation = if (feedback.didAllowSharingRequest) {
                        // This reads the flow value again after the PlannerData check above.
                        val plannerData = plannerState.value as PlannerData
                        buildList<ConversationEntry> {
                            // Responses are logged in list order. Task actions become change
                            // entries, three item kinds become message entries, and all other
                            // kinds are skipped.
                            plannerData.aiResponses.forEach { aItem ->
                                when (aItem) {
                                    is TaskViewAction -> {
                                        val aiTask = aItem.task.aiTask
                                        val task = aiTask.task
                                        val taskMapper = viewModel.taskMapper
                                        // Each task is mapped with its own date, and the related
                                        // task with the related task's date.
                                        val taskResult = taskMapper.toResultTask(task, task.date)
                                        val relatedTask = aiTask.relatedTask
                                        val relatedResult = if (relatedTask != null) {
                                            taskMapper.toResultTask(relatedTask, relatedTask.date)
                                        } else {
                                            null
                                        }
                                        // Which snapshots are logged depends on the kind of change
                                        val (previous, updated) = when (aiTask.changeType.ordinal) {
                                            // Ordinal 0 logs no snapshots, 1 logs the related task as
                                            // previous and the task as updated, and 2 and
                                            // 3 log only the task as updated.
                                            0 -> Pair(null, null)
                                            1 -> Pair(relatedResult, taskResult)
                                            2 -> Pair(null, taskResult)
                                            3 -> Pair(null, taskResult)
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        // The operation is sent as its enum name in lower case.
                                        val operation = aiTask.operation.name.lowercase()
                                        this.add(
                                            TaskChangeEntry(
                                                TaskChange(aiTask.result, operation, previous, updated),
                                            ),
                                        )
                                    }

                                    is EditTaskState -> {
                                        // The cast requires toLogEntry to return an
                                        // AiResponse.Message for these item kinds.
                                        val response = viewModel.toLogEntry(aItem) as AiResponse.Message
                                        this.add(MessageEntry(response.message.content))
                                    }

                                    is ReasoningItem -> {
                                        val response = viewModel.toLogEntry(aItem) as AiResponse.Message
                                        this.add(MessageEntry(response.message.content))
                                    }

                                    is InfoItem -> {
                                        val response = viewModel.toLogEntry(aItem) as AiResponse.Message
                                        this.add(MessageEntry(response.message.content))
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    } else {
                        null
                    }

                    // No current-task list is sent with the feedback.
                    viewModel.aiManager.submitFeedback(
                        rating = rating,
                        feedback = writtenFeedback,
                        permission = feedback.didAllowSharingRequest,
                        conversation = conversation,
                        currentTasks = null,
                        appVersion = "3.4.20",
                        appVersionCode = "30506",
                    )
                }
            }

            is UndoChange -> viewModel.undoChange(action.aiTask, action.answer)
            is HideTask -> viewModel.hideTask(action.task)
            is ShowImageFromCamera -> viewModel.onUriSelected(action.image)
            is ShowImageFromGallery -> viewModel.onUriSelected(action.image)
            is DeleteTask -> viewModel.removeTask(action.task, action.answer, action.day)
            is SaveTimelineNavigationArgs -> viewModel.timelineNavigationEventHolder.post(
                action.taskId,
                action.taskDay
            )

            is GenerateImageUri -> {
                // The URI is made first and then published as a camera event for the UI to launch
                // the camera with.
                val uri = newImageUri()
                viewModel.cameraEvent.update { LaunchCamera(uri) }
            }
        }
    }

    private fun newImageUri(): Uri {
        // The cache directory comes from the image use case's context.
        val context = viewModel.imageUseCase.context

        // Create a unique filename
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Images go in an "images" subfolder of the app cache.
        val filesDir = File(context.cacheDir, "images")

        // Only a path is built here. The file itself is not created.
        val file = File(
            filesDir,
            "structured_image_${timestamp}.jpg",
        )

        // Ensure the directory exists
        if (!filesDir.exists()) {
            // The folder is created if it is missing, including any missing parents.
            filesDir.mkdirs()
        }

        // Get the URI using FileProvider
        return FileProvider.getUriForFile(
            context,
            "io.unorderly.structured.fileprovider",
            file,
        )
    }
}
