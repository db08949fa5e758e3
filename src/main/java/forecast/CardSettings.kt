/*
 * Defines the DataStore keys of the card and display preferences, each typed by the value it
 * holds. List settings such as card order, sections and scale steps use string keys that hold
 * comma-joined text. Hidden, pinned and archived cards use string sets of "id/value" entries.
 */
package forecast

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The card preferences that NotificationsDatabase.seed writes with their defaults, and their keys.
 * No card is defined yet, so the default card, order and sections are empty.
 */
object CardSettings {
    const val defaultCardId = ""
    val defaultCardOrder: List<String> = emptyList()
    val defaultSections: List<String> = emptyList()

    val onboardingShown = booleanPreferencesKey("onboarding_shown")
    val notificationsEnabled = booleanPreferencesKey("notifications_enabled")
    val soundEnabled = booleanPreferencesKey("sound_enabled")
    val searchQuery = stringPreferencesKey("search_query")
    val defaultCard = stringPreferencesKey("default_card")
    val enabledUnits = stringSetPreferencesKey("enabled_units")
    /**
     * Holds a TimelineLayout's enum name, so renaming an enum constant leaves stored text that no
     * longer matches.
     */
    val cardTimelineLayout = stringPreferencesKey("card_timeline_layout")
    val lastVersion = stringPreferencesKey("last_version")
    /**
     * Comma-joined text written by setCardOrder; sections and scale_steps are stored the same way.
     */
    val cardOrder = stringPreferencesKey("card_order")
    val hiddenCards = stringSetPreferencesKey("hidden_cards")
    val pinnedCards = stringSetPreferencesKey("pinned_cards")
    val archivedCards = stringSetPreferencesKey("archived_cards")
    val sections = stringPreferencesKey("sections")
    val scaleSteps = stringPreferencesKey("scale_steps")
    /**
     * Some stored names differ from the property names, such as card_theme and
     * card_haptics_enabled, so search by the string when reading the file.
     */
    val theme = stringPreferencesKey("card_theme")
    val calendarSync = booleanPreferencesKey("calendar_sync")
    val showCompleted = booleanPreferencesKey("show_completed")
    /**
     * The only float key; SetScaleEdit writes it.
     */
    val scale = floatPreferencesKey("scale")
    val autoStart = booleanPreferencesKey("auto_start")
    val hapticsEnabled = booleanPreferencesKey("card_haptics_enabled")
    val showWeekNumbers = booleanPreferencesKey("show_week_numbers")
    /**
     * This key, last_sync and selected_date are only removed here, by the Clear edits, and never
     * written.
     */
    val calendarAccount = stringPreferencesKey("calendar_account")
    val lastSync = stringPreferencesKey("last_sync")
    val selectedDate = stringPreferencesKey("selected_date")
    val showInbox = booleanPreferencesKey("show_inbox")
    val showEnergy = booleanPreferencesKey("show_energy")
    val cardOptions = stringPreferencesKey("card_options")
}
