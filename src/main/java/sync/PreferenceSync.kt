package sync

import app.forecast.PreferenceStore
import androidx.datastore.preferences.core.edit
import app.subscription.ProSubscriptionState
import kotlinx.coroutines.flow.FlowCollector

/** Stores what the subscription tells; kind 4 caches whether the user is pro once the check has finished. */
class PreferenceSync(private val preferences: PreferenceStore, private val kind: Int) : FlowCollector<ProSubscriptionState> {
    override suspend fun emit(value: ProSubscriptionState) {
        when (kind) {
            4 -> if (!value.isLoading) preferences.userPreferences.edit { it[preferences.appStructuredCachedPro] = value.isPro }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
