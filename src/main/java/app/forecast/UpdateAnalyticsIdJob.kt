package app.forecast

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stored upper-cased. uppercase() ignores the device locale.
 */
fun MutablePreferences.updateAnalyticsId(settings: PageSettings, analyticsId: String) {
    this[settings.analyticsId] = analyticsId.uppercase()
}
