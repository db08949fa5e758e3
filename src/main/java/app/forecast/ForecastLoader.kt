/*
 * Builds one Forecast snapshot from the current profile settings and many stored preferences,
 * reading each as its first emitted value. All data comes through the injected
 * NotificationsDatabase. Settings come from its profile, and everything else comes from its
 * preferences. Some preferences are read through named flow methods, others through preference
 * flows built on the data store and chosen by index. Reads run one after another, so values are
 * collected at slightly different moments rather than atomically. Several results are mapped,
 * sorted or copied into lists before being handed to Forecast.
 */
package app.forecast

import B6.MappedFlow
import app.tasks.U_2
import k6.AdditionalValue
import k6.AutoMode
import k6.FixedMode
import k6.PrimaryValue
import k6.SecondaryValue
import k6.UnsetMode
import kotlinx.coroutines.flow.first
import m6.Forecast
import org.joda.time.DateTime
import s6.NotificationsDatabase
import java.util.Locale

class ForecastLoader(private val repository: NotificationsDatabase) {

    /**
     * Suspends at each first() call until that flow emits. If a flow completes without emitting,
     * first() throws and no Forecast is built. The indexed reads use unchecked casts, which fail
     * at runtime if the stored value has another type.
     */
    suspend fun load(): Forecast {
        U_2.L()
        val settings = repository.profile.settings()
        val temperatureUnits = settings.temperatureUnits()
        val temperatureRangeDays = settings.temperatureRangeDays()
        val appBarType = settings.appBarType()
        val cloudsViewMode = settings.cloudsViewMode()
        val homeSettings = settings.homeSettings()

        val days = repository.preferences.days()
        // Upper-casing with Locale.ROOT keeps the result independent of the device locale. A null
        // value stays null.
        val daysRange = days.first()?.uppercase(Locale.ROOT)

        // Preference flows built on the data store are selected by their index
        val isEnabled = repository.preferences.let { PreferenceFlow(it.dataStore.b(), it, 14) }.first() as Boolean
        val isVisible = repository.preferences.let { PreferenceFlow(it.dataStore.b(), it, 10) }.first() as Boolean
        val isActive = repository.preferences.activeFlow().first()
        val selectedIndex = repository.preferences.selectedIndexFlow().first()
        val selectedName = repository.preferences.selectedNameFlow().first()
        val title = repository.preferences.titleFlow().first()
        val subtitle = repository.preferences.subtitleFlow().first()
        val items = repository.preferences.itemsFlow().first().toList()
        val selectionId = repository.preferences.selectionFlow().first().id()
        val description = repository.preferences.let { PreferenceFlow(it.dataStore.b(), it, 13) }.first() as String

        // 0 for the automatic mode, option ordinal + 1 for a fixed one, null when not set
        val mode = repository.preferences.modeFlow().first()
        // For example, a FixedMode whose option has ordinal 2 gives 3. Reserving 0 for AutoMode
        // means fixed values never collide with it. The when has no else branch, so any new mode
        // type must be handled here.
        val modeIndex = when (mode) {
            is AutoMode -> 0
            is FixedMode -> mode.option.ordinal + 1
            is UnsetMode -> null
        }

        val entries = repository.preferences.entriesFlow().first()
        // Each pair is destructured as key then value, but the value is passed to the constructor
        // first. sorted() uses PrimaryValue's own ordering, and the secondary and additional
        // values are handled the same way.
        val primaryValues = repository.preferences.primaryValuesFlow().first()
            .map { (key, value) -> PrimaryValue(value, key) }
            .sorted()
        val secondaryValues = repository.preferences.secondaryValuesFlow().first()
            .map { (key, value) -> SecondaryValue(value, key) }
            .sorted()
        // The element type is not checked by the cast, and the strings are sorted in natural
        // order.
        val sortedItems = (repository.preferences.let { PreferenceFlow(it.dataStore.b(), it, 7) }.first() as Iterable<String>)
            .toList()
            .sorted()
        val names = repository.preferences.groupsFlow().first().map { it.name() }
        val history = repository.preferences.historyFlow().first()
        val format = repository.preferences.let { PreferenceFlow(it.dataStore.b(), it, 15) }.first() as String
        val showDetails = repository.preferences.detailsShownFlow().first()
        val showSummary = repository.preferences.summaryShownFlow().first()
        val scale = repository.preferences.scaleFlow().first()
        val isSynced = repository.preferences.syncedFlow().first()
        val tags = repository.preferences.tagsFlow().first().toList()
        val autoRefresh = repository.preferences.let { BooleanPreferenceFlow(it.dataStore.b(), it, 5) }.first()
        val compactMode = repository.preferences.let { BooleanPreferenceFlow(it.dataStore.b(), it, 8) }.first()
        val lastUpdated = repository.preferences.lastUpdatedFlow().first()
        // The index-0 preference flow is wrapped in MappedFlow before its first value is cast to
        // DateTime.
        val lastSynced = repository.preferences
            .let { MappedFlow(10, PreferenceFlow(it.dataStore.b(), it, 0), it) }
            .first() as DateTime
        val nextUpdate = repository.preferences.nextUpdateFlow().first()
        val additionalValues = repository.preferences.additionalValuesFlow().first()
            .map { (key, value) -> AdditionalValue(value, key) }
            .sorted()
        val notificationsEnabled = repository.preferences.let { BooleanPreferenceFlow(it.dataStore.b(), it, 2) }.first()
        val soundEnabled = repository.preferences.let { BooleanPreferenceFlow(it.dataStore.b(), it, 7) }.first()
        val status = repository.preferences.statusFlow().first()

        // Arguments are positional and in a different order from the reads. Swapping two arguments
        // of the same type would still compile but fill the wrong Forecast fields.
        return Forecast(
            temperatureUnits,
            temperatureRangeDays,
            appBarType,
            cloudsViewMode,
            homeSettings,
            subtitle,
            daysRange,
            description,
            selectionId,
            isEnabled,
            isVisible,
            modeIndex,
            entries,
            primaryValues,
            secondaryValues,
            format,
            history,
            sortedItems,
            selectedIndex,
            selectedName,
            showDetails,
            isActive,
            showSummary,
            title,
            names,
            scale,
            tags,
            isSynced,
            autoRefresh,
            compactMode,
            lastSynced,
            lastUpdated,
            nextUpdate,
            notificationsEnabled,
            soundEnabled,
            additionalValues,
            items,
            status
        )
    }
}
