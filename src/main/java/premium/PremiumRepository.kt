package premium

import android.content.SharedPreferences
import app.subscription.AlertRepository
import paywall.PremiumState

/** The home's premium state, from the pro check. */
class PremiumRepository(private val premium: AlertRepository, private val preferences: SharedPreferences) {
    suspend fun p(): PremiumState = if (premium.sync()) PremiumState.NONE else PremiumState.OFFER
}
