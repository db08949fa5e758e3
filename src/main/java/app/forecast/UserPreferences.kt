@file:Suppress("INVISIBLE_REFERENCE") // Preferences.Key(name), as in PageSettings.

package app.forecast

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A choice stored by its name. */
data class StoredChoice(val name: String)

/**
 * The user's settings as one value, read from the stored preferences under PageSettings' keys.
 * Popups, surveys, sound effects and haptics are on until turned off.
 */
class UserPreferences(preferences: Preferences) {
    val isPro: Boolean = preferences[Preferences.Key<Boolean>("app_structured_cached_pro")] == true
    /** The font; never set, "default". */
    val timelineZoom: StoredChoice = StoredChoice(preferences[Preferences.Key<String>("font")] ?: "default")
    /** The reminder sound; null when none is chosen. */
    val notificationSound: StoredChoice? = preferences[Preferences.Key<String>("notification_sound")]?.let(::StoredChoice)
    val showProgressBanner: Boolean = preferences[Preferences.Key<Boolean>("is_popup_permission_enabled")] != false
    val showTodayNewsBanner: Boolean = preferences[Preferences.Key<Boolean>("is_survey_permission_enabled")] != false
    val soundEffectsEnabled: Boolean = preferences[Preferences.Key<Boolean>("is_sound_effect_enabled")] != false
    val dailyDigestEnabled: Boolean = preferences[Preferences.Key<Boolean>("is_haptics_enabled")] != false
    /** The duration presets in minutes, stored joined by ",". */
    val durationPresets: List<Int> = preferences[Preferences.Key<String>("duration_presets")].orEmpty()
        .split(",").mapNotNull { it.toIntOrNull() }
}

/** The stored preferences as UserPreferences, each change mapped through transform. */
fun <R> DataStore<Preferences>.map(transform: suspend (UserPreferences) -> R): Flow<R> =
    data.map { transform(UserPreferences(it)) }
