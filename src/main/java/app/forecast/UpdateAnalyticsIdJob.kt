package app.forecast

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * Stored upper-cased. uppercase() ignores the device locale.
 */
fun MutablePreferences.updateAnalyticsId(settings: PageSettings, analyticsId: String) {
    this[settings.analyticsId] = analyticsId.uppercase()
}

/**
 * The edit block that stores a new analytics id through updateAnalyticsId. The third parameter is
 * the continuation slot of the compiled form and is not kept.
 */
class UpdateAnalyticsIdJob(
    private val settings: PageSettings,
    private val analyticsId: String,
    completion: Continuation<Unit>?
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.updateAnalyticsId(settings, analyticsId)
    }
}
