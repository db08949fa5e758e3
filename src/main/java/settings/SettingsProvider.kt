package settings

import app.forecast.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The settings the timeline reads on each refresh. */
class SettingsProvider(private val preferences: PreferenceStore) {
    /** Whether the user is pro, as last stored from the subscription. */
    suspend fun sync(): Boolean =
        preferences.userPreferences.data.map { it[preferences.appStructuredCachedPro] == true }.first()
}
