/*
 * Reads the user's settings once, loads an optional image attachment, then streams the assistant's
 * responses for one prompt into planner state. The reads and the image load finish in order before
 * the request flow is built. Start, completion and failure are reported to the view model around
 * collection.
 */
package app.telrovel

import android.net.Uri
import app.settings.ShareFunctionPermission
import app.settings.parseTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import api.response.promptResponses

/**
 * Loads the user's settings, sends [prompt] to the assistant and collects the
 * responses into the planner state.
 */
class PromptLoadCoroutine(
    private val viewModel: TelroVelViewModel,
    private val uri: Uri?,
    private val prompt: String,
    private val permissionState: d0.c0_2
) {
    /**
     * Each first() takes the current value and stops observing. The energy monitor counts as
     * enabled whenever its value is non-empty.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val userId = viewModel.preferences.observeAnalyticsId().first()
        val theme = parseTheme(viewModel.preferences.observeThemeColor().first())
        val energyLevelEnabled = viewModel.preferences.observeEnergyMonitor().first().isNotEmpty()
        val attachment = uri?.let { viewModel.imageUseCase.loadAvatar(it) }
        val shareFunctionPermission = viewModel.preferences.observePermissionOption().first()
        // if global chat settings to never, share function on code-level never
        val share = shareFunctionPermission != ShareFunctionPermission.Never
        // onCompletion receives null on success and the cause on failure, before catch handles it.
        // catch only sees upstream exceptions, so one thrown inside PromptCollector is not routed
        // to onPromptFailed.
        viewModel.assistantRepository
            .promptResponses(prompt, attachment, userId, share, theme, permissionState)
            .onStart { viewModel.onPromptStarted(prompt, energyLevelEnabled) }
            .onCompletion { viewModel.onPromptCompleted(it) }
            .catch { viewModel.onPromptFailed(it) }
            .collect(PromptCollector(viewModel, scope, prompt, energyLevelEnabled))
    }
}
