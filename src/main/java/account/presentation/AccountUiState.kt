package account.presentation

/**
 * What the account screen shows: loading ([LongEvent]), the e-mail entry ([InitialSetup]), the
 * code entry for an e-mail ([RequestCode]) or the signed-in session ([ValidSession]).
 */
sealed interface AccountUiState {
    data class ValidSession(
        val avatarUrl: String? = null,
        val email: String,
        val isSyncPending: Boolean = false,
        val syncEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val message: String? = null,
    ) : AccountUiState {
        /** The message the screen shows in its snackbar. */
        val error: String? = message
    }

    companion object {
        /** The e-mail entry with nothing typed or sent yet. */
        val InitialSetup: AccountUiState get() = account.presentation.InitialSetup()
    }
}

typealias ValidSession = AccountUiState.ValidSession

data object LongEvent : AccountUiState

data class InitialSetup(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val message: String? = null,
) : AccountUiState

data class RequestCode(
    val email: String,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val message: String? = null,
) : AccountUiState {
    /** A rejected code is cleared from the entry. */
    val clearCode: Boolean get() = isError
}

/**
 * The state with the session's e-mail and sync switch: a signed-in e-mail shows the session, and
 * signing out returns a session to the e-mail entry; the code steps stay as they are until then.
 */
fun AccountUiState.withSession(email: String?, syncEnabled: Boolean): AccountUiState = when {
    email == null -> if (this is ValidSession) InitialSetup() else this
    this is ValidSession -> copy(email = email, syncEnabled = syncEnabled)
    else -> ValidSession(email = email, syncEnabled = syncEnabled)
}
