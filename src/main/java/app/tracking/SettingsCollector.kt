/*
 * Builds a snapshot of user settings as a flat map of analytics properties. loadSettings reads
 * each store flow with first(), one after another, so it suspends until every flow has emitted
 * once and throws NoSuchElementException if one completes without emitting. Keys keep insertion
 * order because the map is a LinkedHashMap, and list values are sorted so equal settings produce
 * equal output.
 */
package app.tracking

import app.forecast.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.forecast.map
import app.timeline.LayoutDefault as DefaultCalendarLayout
import app.timeline.LayoutNone as NoneCalendarLayout
import app.timeline.LayoutSelected as SelectedCalendarLayout

class SettingsCollector(
    private val settingsRepository: PreferenceStore,
) {
    suspend fun loadSettings(): Map<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            // Each userPreferences read is a separate first() collection, so fields can come from
            // different emissions if preferences change between reads.
            put(
                "is_pro",
                settingsRepository.userPreferences
                    .map { state -> state.isPro }
                    .first(),
            )
            put("color_scheme", settingsRepository.observeCloudTermsDate().first())
            put(
                "settings_timeline_layout",
                settingsRepository.observeSoundEffectEnabled().first(),
            )
            // Reports the lowercased name of timelineZoom rather than the object itself.
            put(
                "settings_font",
                settingsRepository.userPreferences
                    .map { state -> state.timelineZoom.name.lowercase() }
                    .first(),
            )
            // Timed defaults are mapped to their values before sorting, so their order follows
            // those values.
            put(
                "settings_notifications_timed_defaults",
                settingsRepository.alarmSelections().first().map { item -> item.value }.sorted(),
            )
            // All-day defaults are sorted before toString, so their order follows the values' own
            // comparison rather than text order.
            put(
                "settings_notifications_all_day_defaults",
                settingsRepository.alarmTimes().first().sorted().map { value -> value.toString() },
            )
            // A missing notification sound is reported as the string none, never as null.
            put(
                "settings_notifications_sound",
                settingsRepository.userPreferences
                    .map { state -> state.notificationSound?.name ?: "none" }
                    .first(),
            )
            // Presets are sorted and joined into one semicolon-separated string, so they are sent
            // as a single value.
            put(
                "settings_duration_presets",
                settingsRepository.userPreferences.map { state -> state.durationPresets }.first().sorted().joinToString(";"),
            )
            // 0 for the default, ordinal + 1 for a chosen day, null when none is set
            put(
                "settings_first_weekday",
                when (val layout = settingsRepository.weekStart().first()) {
                    // The +1 keeps 0 for the default, so an option with ordinal 0 is reported as
                    // 1.
                    DefaultCalendarLayout -> 0
                    NoneCalendarLayout -> null
                    is SelectedCalendarLayout -> layout.option.ordinal + 1
                },
            )
            put("settings_energy_monitor_enabled", settingsRepository.observeNotificationSound().first())
            put(
                "settings_popups_enabled",
                settingsRepository.userPreferences
                    .map { state -> state.showProgressBanner }
                    .first(),
            )
            put(
                "settings_surveys_enabled",
                settingsRepository.userPreferences
                    .map { state -> state.showTodayNewsBanner }
                    .first(),
            )
            put(
                "settings_sound_effects_enabled",
                settingsRepository.userPreferences
                    .map { state -> state.soundEffectsEnabled }
                    .first(),
            )
            put(
                "settings_haptics_enabled",
                settingsRepository.userPreferences
                    .map { state -> state.dailyDigestEnabled }
                    .first(),
            )
            // A fixed value that is not read from the store.
            put("sync_engine", "supabase")
        }
    }
}
