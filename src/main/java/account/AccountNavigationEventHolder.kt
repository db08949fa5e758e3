package account

import app.time.DateTimeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Hands account navigation events (sign-in tokens) from the home screen to the account screen. */
class AccountNavigationEventHolder(val dateTimeProvider: DateTimeProvider) {
    val events = Events()

    class Events {
        private val latest = MutableStateFlow<AccountNavigationEvent?>(null)
        val flow: StateFlow<AccountNavigationEvent?> = latest

        fun post(event: AccountNavigationEvent) {
            latest.value = event
        }
    }
}
