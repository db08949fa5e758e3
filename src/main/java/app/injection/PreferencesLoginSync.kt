/*
 * Keeps the RevenueCat login in step with the stored analytics id for as long as collection runs.
 */
package app.injection

import app.forecast.PreferenceStore

class PreferencesLoginSync(
    private val preferences: PreferenceStore,
    private val viewModel: UserSessionViewModel,
) {
    suspend fun run() {
        preferences.observeAnalyticsId().collect(AppUserIdSyncCollector(viewModel))
    }
}
