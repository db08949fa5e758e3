package preferences

import androidx.datastore.preferences.core.Preferences
import app.forecast.PreferenceStore
import app.home.HomePreferenceHandler
import kotlinx.coroutines.flow.FlowCollector

/** Hands each preferences snapshot to the home; kind 9 keeps whether the user is pro. */
class PreferenceCollector(
    private val handler: HomePreferenceHandler,
    private val preferences: PreferenceStore,
    private val kind: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        when (kind) {
            9 -> handler.isPro = value[preferences.appStructuredCachedPro] == true
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
