/*
 * Verifies a login code for the requested email through the view model's auth manager and writes
 * the outcome into the view model's UI state flow.
 */
package account.presentation

import kotlinx.coroutines.flow.update

class SubmitCredentialsJob(val viewModel: AccountViewModel, val requestedEmail: String, val code: String) {
    suspend fun run() = viewModel.run {
        val result = authManager.verifyLoginCode(
            email = requestedEmail,
            code = code,
        )
        val stateFlow = uiState
        if (result.isSuccess) {
            // On success, most states only stop loading; a setup state is replaced by a fresh one,
            // which drops any earlier message. The loading state is left as it is in either
            // outcome.
            when (stateFlow.value) {
                is InitialSetup -> stateFlow.update {
                    InitialSetup(
                        isError = false,
                    )
                }
                is RequestCode -> stateFlow.update {
                    (it as RequestCode).copy(
                        isLoading = false,
                    )
                }
                is ValidSession -> stateFlow.update {
                    (it as ValidSession).copy(
                        isLoading = false,
                    )
                }
                is LongEvent -> Unit
            }
        } else {
            when (stateFlow.value) {
                is InitialSetup -> stateFlow.update {
                    (it as InitialSetup).copy(
                        isError = false,
                        message = "Unexpected Error. Please try again."
                    )
                }
                is RequestCode -> stateFlow.update {
                    (it as RequestCode).copy(
                        isError = true,
                        isLoading = false,
                        message = "Unexpected Error. ${result.exceptionOrNull()?.localizedMessage ?: "Please try again."}",
                    )
                }
                is ValidSession -> stateFlow.update {
                    (it as ValidSession).copy(
                        isLoading = false,
                        message = "Unexpected Error. Please try again."
                    )
                }
                is LongEvent -> Unit
            }
        }
    }
}
