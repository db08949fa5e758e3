/*
 * Writes the card preferences to DataStore. Each Set or Clear class is a ValueEdit bound to one
 * CardSettings key. An edit is a suspend (MutablePreferences) -> Unit, the shape of the block
 * DataStore's edit takes, so one or more of them can run inside a single atomic edit. The
 * PreferenceStore extensions below call dataStore.edit themselves and return the Preferences that
 * result. Lists become comma-joined text, and maps become sets of "key/value" strings.
 */
package forecast

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.energy.DailyEnergyLevel
import app.forecast.PreferenceStore
import app.timeline.DayChoice
import app.timeline.TimelineLayout
import layout.CardOptions
import kotlin.coroutines.Continuation

/** Writes one card preference; a null value removes it. */
open class ValueEdit<T>(private val key: Preferences.Key<T>, private val value: T?) : suspend (MutablePreferences) -> Unit {
    /**
     * A null value removes the key, so a later read finds it absent rather than holding a stored
     * value. The Clear edits rely on this.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        if (value == null) preferences.remove(key) else preferences[key] = value
    }
}

/**
 * Each Set edit fixes its key and passes on a non-null value, so these edits always write and
 * never remove.
 */
class SetOnboardingShownEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.onboardingShown, value)
class SetNotificationsEnabledEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.notificationsEnabled, value)
class SetSoundEnabledEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.soundEnabled, value)
class SetSearchQueryEdit(store: PreferenceStore, value: String, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.searchQuery, value)
class SetDefaultCardEdit(store: PreferenceStore, value: String, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.defaultCard, value)
class SetEnabledUnitsEdit(store: PreferenceStore, value: Set<String>, completion: Continuation<*>?) : ValueEdit<Set<String>>(CardSettings.enabledUnits, value)
/**
 * Stores value.name, so the stored text is the enum constant's name.
 */
class SetTimelineLayoutEdit(store: PreferenceStore, value: TimelineLayout, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.cardTimelineLayout, value.name)
class SetLastVersionEdit(store: PreferenceStore, value: String, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.lastVersion, value)
class SetThemeEdit(store: PreferenceStore, value: String, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.theme, value)
class SetCalendarSyncEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.calendarSync, value)
class SetShowCompletedEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.showCompleted, value)
class SetScaleEdit(store: PreferenceStore, value: Float, completion: Continuation<*>?) : ValueEdit<Float>(CardSettings.scale, value)
class SetAutoStartEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.autoStart, value)
class SetHapticsEnabledEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.hapticsEnabled, value)
class SetShowWeekNumbersEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.showWeekNumbers, value)
class SetShowInboxEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.showInbox, value)
class SetShowEnergyEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) : ValueEdit<Boolean>(CardSettings.showEnergy, value)
/**
 * Stored as CardOptions.toString(), so reading it back depends on that text.
 */
class SetCardOptionsEdit(store: PreferenceStore, value: CardOptions, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.cardOptions, value.toString())
/**
 * The Clear edits ignore their value argument and always pass null, which removes the key.
 */
class ClearCalendarAccountEdit(value: Any?, store: PreferenceStore, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.calendarAccount, null)
class ClearLastSyncEdit(value: Any?, store: PreferenceStore, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.lastSync, null)
class ClearSelectedDateEdit(value: Any?, store: PreferenceStore, completion: Continuation<*>?) : ValueEdit<String>(CardSettings.selectedDate, null)

/** The first day of the week. */
suspend fun PreferenceStore.setLayout(layout: DayChoice): Preferences = saveTimelineLayout(layout)

/**
 * Joined with commas, so ["a", "b"] is stored as "a,b". Entries must not contain commas if they
 * are to be split apart again.
 */
suspend fun PreferenceStore.setCardOrder(order: List<String>): Preferences =
    dataStore.edit { it[CardSettings.cardOrder] = order.joinToString(",") }

suspend fun PreferenceStore.setSections(sections: List<String>): Preferences =
    dataStore.edit { it[CardSettings.sections] = sections.joinToString(",") }

/**
 * Each float is written with Kotlin's toString, so [1.0f, 1.5f] becomes "1.0,1.5".
 */
suspend fun PreferenceStore.setScaleSteps(steps: List<Float>): Preferences =
    dataStore.edit { it[CardSettings.scaleSteps] = steps.joinToString(",") }

/** Cards by id, each stored as "id/value". */
suspend fun PreferenceStore.setHiddenCards(cards: Map<*, *>): Preferences =
    dataStore.edit { it[CardSettings.hiddenCards] = cards.map { card -> "${card.key}/${card.value}" }.toSet() }

/**
 * Uses the same "key/value" form as the hidden cards. The map's keys are unique, but two entries
 * that print the same would merge in the set.
 */
suspend fun PreferenceStore.setPinnedCards(cards: Map<*, *>): Preferences =
    dataStore.edit { it[CardSettings.pinnedCards] = cards.map { card -> "${card.key}/${card.value}" }.toSet() }

/**
 * Replaces the whole archived set with the entries of this map, in "key/value" form.
 */
suspend fun PreferenceStore.setArchivedCards(cards: Map<*, *>): Preferences =
    dataStore.edit { it[CardSettings.archivedCards] = cards.map { card -> "${card.key}/${card.value}" }.toSet() }

/** The daily energy levels, as the energy monitor keeps them. */
suspend fun PreferenceStore.setEnergyLevels(levels: Set<DailyEnergyLevel>): Preferences = saveSyncRecords(levels)
