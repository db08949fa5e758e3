package app.subscription

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** The subscription status, shared while a screen shows it; the application component fills it in. */
class SubscriptionStatusViewModel : ViewModel() {
    lateinit var state: StateFlow<ProSubscriptionState>
}
