/*
 * Requests a sign-in code for the given email and updates the account view model's UI state with
 * the outcome.
 */
package account.presentation

import kotlinx.coroutines.flow.update

class SubmitStateJob(val viewModel: AccountViewModel, val requestedEmail: String) {
    suspend fun run() = viewModel.run {
        // The sync manager is prepared before the sign-in request is sent.
        syncManager.prepareSignIn()
        val result = authManager.signIn(email = requestedEmail)
        val stateFlow = uiState
        if (result.isSuccess) {
            when (stateFlow.value) {
                is InitialSetup -> stateFlow.update {
                    // A successful request from the setup state moves on to code entry for the
                    // requested email, with the flags and the message cleared; other states only
                    // stop loading.
                    RequestCode(
                        email = requestedEmail, isError = false,
                        isLoading = false, message = null
                    )
                }
                is RequestCode -> stateFlow.update {
                    (it as RequestCode).copy(
                        isLoading = false
                    )
                }
                is ValidSession -> stateFlow.update {
                    (it as ValidSession).copy(
                        isLoading = false
                    )
                }
                is LongEvent -> Unit
            }
        } else {
            // Failures show a fixed message without the error's detail, and the loading state is
            // left unchanged in either outcome.
            when (stateFlow.value) {
                is InitialSetup -> stateFlow.update {
                    (it as InitialSetup).copy(
                        isError = false,
                        message = "Unexpected Error. Please try again."
                    )
                }
                is RequestCode -> stateFlow.update {
                    (it as RequestCode).copy(
                        isLoading = false,
                        message = "Unexpected Error. Please try again.",
                    )
                }
                is ValidSession -> stateFlow.update {
                    (it as ValidSession).copy(
                        isLoading = false,
                        message = "Unexpected Error. Please try again.",
                    )
                }
                is LongEvent -> Unit
            }
        }
    }
}
