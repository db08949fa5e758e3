package settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A preference read from the stored preferences, chosen by kind; kind 4: whether analytics sampling is off; kind 14: whether sync is on. */
class PreferenceFlow(
    private val data: Flow<Preferences>,
    private val settings: SettingsRepository,
    private val kind: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        data.collect { preferences ->
            collector.emit(if (kind == 14) preferences[settings.syncEnabledKey] == true else preferences[settings.enableAnalytics] == false)
        }
    }
}
