/*
 * Forwards each proState value from the subscription manager to a PreferenceSync over the store,
 * suspending while collection lasts.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import app.forecast.PreferenceStore
import sync.PreferenceSync

class PreferencesCollector(val viewModel: PlannerViewModel, val preferences: PreferenceStore) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.premiumSubscriptionManager.proState.collect(PreferenceSync(preferences, 4))
    }
}
