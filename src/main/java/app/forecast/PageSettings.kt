/*
 * Wraps one Preferences DataStore with typed keys for the app's settings and pairs most keys with
 * an observer that maps the data flow to one value, often with a default for unset, and with a
 * suspend saver that writes it through edit. Lists, sets and maps are flattened to text: joined
 * with "/" or ",", or kept as string sets of "key/value" or "level,start,end" entries, and read
 * back by splitting the same way. Choices are encoded as numbers or as whether a key is present,
 * so an absent key stands for the default. Each save is its own edit transaction, and the terms
 * setters run two in a row.
 */
@file:Suppress("INVISIBLE_REFERENCE") // Preferences.Key(name) is what booleanPreferencesKey(name) and the like compile to.

package app.forecast

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.alarms.AlarmCoordinates
import app.alarms.FirstSelection
import app.config.PreferencesSource
import app.energy.DailyEnergyLevel
import app.format.DateFormats
import app.time.DateTimeProvider
import app.model.WeekDay
import app.timeline.DayChoice
import app.timeline.LayoutDefault
import app.timeline.LayoutNone
import app.timeline.LayoutSelected
import app.util.ComposeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * clock supplies the acceptance time stamped by the terms setters; every flow here is a fresh map
 * over userPreferences.data, so each collector reads the store itself and sees every later edit.
 */
class PageSettings(
    val userPreferences: DataStore<Preferences>,
    val clock: DateTimeProvider,
    val settingsSource: PreferencesSource
) {

    /**
     * Each key is identified by its name string alone; the type parameter only fixes what Kotlin
     * expects back, so a name must keep one value type across all reads and writes.
     */
    val appStructuredCachedPro = Preferences.Key<Boolean>("app_structured_cached_pro")

    val themeColor = ComposeUtils.createSafeName("theme_color")

    val darkThemeConfig = ComposeUtils.createSafeName("dark_theme_config")

    val recentColors = ComposeUtils.createSafeName("recent_colors")

    val font = ComposeUtils.createSafeName("font")

    val hideOnboarding = Preferences.Key<Boolean>("hide_onboarding")

    val analyticsId = ComposeUtils.createSafeName("analytics_id")

    val enableAnalytics = Preferences.Key<Boolean>("enable_analytics")

    val isIconAnalyticsEnabled = Preferences.Key<Boolean>("is_icon_analytics_enabled")

    val syncedInitialBuild = Preferences.Key<Int>("synced_initial_build")

    val syncedInstallationDate = ComposeUtils.createSafeName("synced_installation_date")

    val proProvider = ComposeUtils.createSafeName("pro_provider")

    val defaultAlerts = ComposeUtils.createSafeName("default_alerts")

    val allDayAlerts = ComposeUtils.createSafeName("all_day_alerts")

    val notificationSound = ComposeUtils.createSafeName("notification_sound")

    val isCalendarAlertEnabled = Preferences.Key<Boolean>("is_calendar_alert_enabled")

    val isReminderAlertEnabled = Preferences.Key<Boolean>("is_reminder_alert_enabled")

    val durationPresets = ComposeUtils.createSafeName("duration_presets")

    val recentSymbols = Preferences.Key<String>("recent_symbols")

    val recentTimezones = Preferences.Key<String>("recent_timezones")

    val firstDayOfWeek = ComposeUtils.createSafeName("first_day_of_week")

    val timelineLayout = ComposeUtils.createSafeName("timeline_layout")

    val energyMonitor = Preferences.Key<Set<String>>("energy_monitor")

    val dailyEnergyLevels = Preferences.Key<Set<String>>("daily_energy_levels")

    private val cachedNotifications = ComposeUtils.createSafeName("cached_notifications")

    val cloudTermsAcceptedDate = ComposeUtils.createSafeName("cloud_terms_accepted_date")

    val aiTermsAcceptedDate = ComposeUtils.createSafeName("ai_terms_accepted_date")

    val donationTermsAcceptedDate = ComposeUtils.createSafeName("donation_terms_accepted_date")

    val displayedSurveys = Preferences.Key<String>("displayed_surveys")

    val wakeUpTime = Preferences.Key<Set<String>>("wake_up_time")

    val isPopupPermissionEnabled = Preferences.Key<Boolean>("is_popup_permission_enabled")

    val isSurveyPermissionEnabled = Preferences.Key<Boolean>("is_survey_permission_enabled")

    val settingsFetchTimestamp = Preferences.Key<Long>("settings_fetch_timestamp")

    val recentSounds = Preferences.Key<String>("recent_sounds")

    val isHapticsEnabled = Preferences.Key<Boolean>("is_haptics_enabled")

    val isSoundEffectEnabled = Preferences.Key<Boolean>("is_sound_effect_enabled")

    val themePalette = Preferences.Key<Set<String>>("theme_palette")

    val notificationsJobLastUpdate = Preferences.Key<Long>("notifications_job_last_update")

    val settingsMetadata = ComposeUtils.createSafeName("settings_metadata")

    val shareAiDataPermission = Preferences.Key<Boolean>("share_ai_data_permission")

    val dragAndDropDiscovery = Preferences.Key<Boolean>("drag_and_drop_discovery")

    val appStructuredOnErrorStreamQ = Preferences.Key<Boolean>("app_structured_ignore_analytics_sampling")

    /**
     * Only this observer, observeCalendarAlertEnabled and observeFirstDayOfWeek use catch: if
     * reading the store throws, they emit their fallback and then complete, while the other flows
     * pass the error on to their collector.
     */
    fun observeDarkThemeConfig() = userPreferences.data
        .map { it[darkThemeConfig] }
        .map { it.orEmpty() }
        .catch { emit("") }

    fun observeAnalyticsId() = userPreferences.data
        .map { it[analyticsId] }
        .map { it.orEmpty() }

    fun observeHideOnboarding() = userPreferences.data
        .map { it[hideOnboarding] }
        .map { it == true }

    fun observeDefaultAlerts() = userPreferences.data
        .map { it[defaultAlerts] }
        .map { it.orEmpty() }

    /**
     * Unlike observeDefaultAlerts this keeps null for unset, which alarmTimes relies on to choose
     * its 9:00 fallback.
     */
    fun observeAllDayAlerts() = userPreferences.data
        .map { it[allDayAlerts] }

    fun observeCalendarAlertEnabled() = userPreferences.data
        .map { it[isCalendarAlertEnabled] }
        .map { it == true }
        .catch { emit(false) }

    fun observeReminderAlertEnabled() = userPreferences.data
        .map { it[isReminderAlertEnabled] }
        .map { it == true }

    /**
     * The value is stored as text; anything that isn't an integer reads as null, the same as
     * unset.
     */
    fun observeFirstDayOfWeek() =
        userPreferences.data
            .map { it[firstDayOfWeek] }
            .map { it?.toIntOrNull() }
            .catch { emit(null) }

    /**
     * Emits the raw stored text, null if unset; weekStart decodes it.
     */
    fun observeTimelineLayout() =
        userPreferences.data
            .map { it[timelineLayout] }

    fun observeEnergyMonitor() =
        userPreferences.data
            .map { it[energyMonitor] }
            .map { it.orEmpty() }

    /**
     * Emits the "/"-joined text that saveDisplayPaths writes, null if unset; it is not split here.
     */
    fun observeDisplayedSurveys() =
        userPreferences.data
            .map { it[displayedSurveys] }

    /**
     * LayoutNone stores "0", LayoutSelected stores ordinal + 1 so it never collides with 0 (an
     * option with ordinal 2 stores "3"), and LayoutDefault removes the key; weekStart reverses
     * this mapping.
     */
    suspend fun saveTimelineLayout(value: DayChoice): Preferences {
        val layout = when (value) {
            is LayoutNone -> 0
            is LayoutSelected -> value.option.ordinal + 1
            is LayoutDefault -> null
        }
        return userPreferences.edit {
            if (layout == null) {
                it.remove(timelineLayout)
            } else {
                it[timelineLayout] = layout.toString()
            }
        }
    }

    /**
     * The list is joined with "/" into displayedSurveys, so ["a", "b"] becomes "a/b", and the new
     * text replaces the old one.
     */
    suspend fun saveDisplayPaths(value: List<String>): Preferences {
        val joined = value.joinToString("/") { it }
        return userPreferences.edit { it[displayedSurveys] = joined }
    }

    fun observeWakeUpTime() =
        userPreferences.data
            .map { it[wakeUpTime] }
            .map { it.orEmpty() }

    /**
     * Unset reads as 0.
     */
    fun observeSyncedBuild() =
        userPreferences.data
            .map { it[syncedInitialBuild] }
            .map { it ?: 0 }

    fun observeSyncedInstallDate(): Flow<String> =
        userPreferences.data
            .map { it[syncedInstallationDate] }
            .map { it.orEmpty() }

    /**
     * Stays nullable: null means no update was recorded, unlike the grace-period flows, which map
     * absence to -1.
     */
    fun observeNotificationsJobUpdate() = userPreferences.data
        .map { it[notificationsJobLastUpdate] }

    fun observeShareAiPermission() =
        userPreferences.data
            .map { it[shareAiDataPermission] }
            .map { it == true }

    /**
     * Three states from one Boolean key: absent is Ask, true is Always, false is Never;
     * savePermission writes the same mapping back, removing the key for Ask.
     */
    fun observePermissionOption(): Flow<Permission> =
        userPreferences.data
            .map { if (it[shareAiDataPermission] == null) Permission.Ask else if (it[shareAiDataPermission] == true) Permission.Always else Permission.Never }

    suspend fun savePermission(permission: Permission): Preferences = userPreferences.edit {
        if (permission == Permission.Ask) it.remove(shareAiDataPermission) else it[shareAiDataPermission] = permission == Permission.Always
    }

    /** Whether the AI terms are accepted, which the assistant needs before it sends anything. */
    val telroVelSettings: Flow<Boolean>
        get() = userPreferences.data.map { !it[aiTermsAcceptedDate].isNullOrEmpty() }

    fun observeProProvider(): Flow<String> =
        userPreferences.data
            .map { it[proProvider] }
            .map { it.orEmpty() }

    fun observeCloudTermsDate() =
        userPreferences.data
            .map { it[cloudTermsAcceptedDate] }
            .map { it.orEmpty() }

    /**
     * Returns a flow like the observers: the "/"-joined text saveRecentPaths writes, empty when
     * unset.
     */
    fun getRecentSounds() =
        userPreferences.data
            .map { it[recentSounds] }
            .map { it.orEmpty() }

    fun observeThemeColor() =
        userPreferences.data
            .map { it[themeColor] }
            .map { it.orEmpty() }

    fun observeFont() =
        userPreferences.data
            .map { it[font] }

    fun observeThemePalette() =
        userPreferences.data
            .map { it[themePalette] }
            .map { it.orEmpty() }

    /**
     * No default: null means the user never answered, which analyticsTermsAccepted checks.
     */
    fun observeAnalyticsEnabled() =
        userPreferences.data
            .map { it[enableAnalytics] }

    fun observeHapticsEnabled() =
        userPreferences.data
            .map { it[isHapticsEnabled] }

    fun observeSoundEffectEnabled() =
        userPreferences.data
            .map { it[isSoundEffectEnabled] }

    fun observeNotificationSound() =
        userPreferences.data
            .map { it[notificationSound] }

    /**
     * Each map entry becomes one "key/value" string in a set, so a map of "bg" to "red" stores
     * {"bg/red"}; entry order is not kept, and the whole set replaces the old one.
     */
    suspend fun saveThemePalette(value: Map<String, String>): Preferences {
        val entries = value.map { "${it.key}/${it.value}" }.toSet()
        return userPreferences.edit { it[themePalette] = entries }
    }

    /**
     * Writes recentSounds, the key getRecentSounds reads, joined with "/".
     */
    suspend fun saveRecentPaths(listOfPaths: List<String>): Preferences {
        val joined = listOfPaths.joinToString("/") { it }
        return userPreferences.edit { it[recentSounds] = joined }
    }

    /**
     * Only this saver touches recentTimezones; the list is joined with "/" like the sound list.
     */
    suspend fun saveTimezoneList(listOfPaths: List<String>): Preferences {
        val joined = listOfPaths.joinToString("/") { it }
        return userPreferences.edit { it[recentTimezones] = joined }
    }

    /**
     * Each record is "level,start,end" with the literal text "null" for a missing day, so level 2
     * with only a start becomes "2,<start>,null"; the set replaces all earlier records, and
     * observeDailyEnergyLevels parses this format back.
     */
    suspend fun saveSyncRecords(listOfPaths: Set<DailyEnergyLevel>): Preferences {
        val records = listOfPaths.map {
            "${it.energyLevel}," +
                    "${it.start?.formatModerate() ?: "null"}," +
                    (it.end?.formatModerate() ?: "null")
        }.toSet()
        return userPreferences.edit { it[dailyEnergyLevels] = records }
    }

    // Keeps at most the five most recently added symbols.
    suspend fun addRecentSymbol(symbol: String): Preferences = userPreferences.edit { preferences ->
        val items = preferences[recentSymbols].orEmpty()
            .split(",").filter { part -> part.isNotEmpty() }
            .toMutableList()
        // A symbol already present is left where it is, not moved to the end; a new one is
        // appended and, when that makes six, the oldest at index 0 is dropped, so a,b,c,d,e plus f
        // gives b,c,d,e,f.
        if (symbol !in items) {
            items.add(symbol)
            if (items.size >= 6) {
                items.removeAt(0)
            }
        }
        val joined = items.joinToString(",")
        preferences[recentSymbols] = joined
    }

    suspend fun saveEnergyMonitor(value: Map<String, String>): Preferences {
        val entries = value.map { "${it.key}/${it.value}" }.toSet()
        return userPreferences.edit { it[energyMonitor] = entries }
    }

    suspend fun saveWakeUpTimes(value: Map<String, String>): Preferences {
        val entries = value.map { "${it.key}/${it.value}" }.toSet()
        return userPreferences.edit { it[wakeUpTime] = entries }
    }

    /** The colour a new task starts with (the theme colour; unset gives the preset). */
    fun defaultColor(): Flow<String> = observeThemeColor()

    /** The custom colours used last, newest last, at most five. */
    fun readRecentColors(preferences: Preferences): List<app.model.TaskColor> =
        preferences[recentColors].orEmpty().split(",").filter { it.isNotEmpty() }.map(app.model.TaskColor::parse)

    /**
     * Removes any earlier copy of hex before appending it, then keeps the last five: a,b,c,d,e
     * plus b gives a,c,d,e,b, and plus f gives b,c,d,e,f.
     */
    suspend fun addRecentColor(hex: String): Preferences = userPreferences.edit {
        val colors = it[recentColors].orEmpty().split(",").filter { c -> c.isNotEmpty() && c != hex } + hex
        it[recentColors] = colors.takeLast(5).joinToString(",")
    }

    /** The symbols used last ("name:code" entries, as addRecentSymbol keeps them). */
    fun recentSymbols(): Flow<List<app.model.TaskSymbol>> = userPreferences.data.map { preferences ->
        preferences[recentSymbols].orEmpty().split(",").filter { it.isNotEmpty() }
            .map { app.model.TaskSymbol(it.substringBefore(':'), it.substringAfter(':', "")) }
    }

    /** The same DataStore as userPreferences, under the name the application uses. */
    val dataStore: DataStore<Preferences>
        get() = userPreferences

    /** A null date stores "", which reads as not accepted. */
    suspend fun saveCloudTermsDate(date: DateTime?): Preferences =
        userPreferences.edit(DateFieldBUpdate(date, this, null) as suspend (MutablePreferences) -> Unit)

    /**
     * Edits through a DateFieldCUpdate block built with this instance and cast to the edit lambda
     * type, as saveCloudTermsDate does with DateFieldBUpdate.
     */
    suspend fun saveAiTermsDate(date: DateTime?): Preferences =
        userPreferences.edit(DateFieldCUpdate(date, this, null) as suspend (MutablePreferences) -> Unit)

    suspend fun saveDarkThemeConfig(value: String): Preferences =
        userPreferences.edit(StringFieldFUpdate(this, value, null) as suspend (MutablePreferences) -> Unit)

    suspend fun saveThemeColor(value: String): Preferences = userPreferences.edit { it[themeColor] = value }

    /**
     * alarmTimes reads, and saveAlarmTimes writes, the all-day reminder text through this saver
     * and observeAllDayAlerts.
     */
    suspend fun saveAllDayAlerts(value: String): Preferences =
        userPreferences.edit(StringFieldQUpdate(this, value, null) as suspend (MutablePreferences) -> Unit)

    /** The default reminders of timed tasks; never set, a reminder at the start. */
    fun alarmSelections(): Flow<List<AlarmCoordinates>> = userPreferences.data
        .map { it[defaultAlerts]?.let(AlarmCoordinates::parse) ?: listOf(FirstSelection) }

    /**
     * Writes whatever AlarmCoordinates.format produces; alarmSelections parses it back with
     * AlarmCoordinates.parse, and only an absent key yields the FirstSelection default.
     */
    suspend fun saveAlarmSelections(selections: List<AlarmCoordinates>): Preferences =
        userPreferences.edit { it[defaultAlerts] = AlarmCoordinates.format(selections) }

    /** The default reminders of all-day tasks, as hours of the day; never set, 9:00. */
    fun alarmTimes(): Flow<List<Float>> = observeAllDayAlerts()
        .map { stored -> stored?.split(",")?.mapNotNull { it.toFloatOrNull() } ?: listOf(9.0f) }

    /**
     * A list of 9.0 and 17.5 is stored as "9.0,17.5"; alarmTimes skips any part that isn't a float
     * when reading.
     */
    suspend fun saveAlarmTimes(times: List<Float>): Preferences = saveAllDayAlerts(times.joinToString(","))

    /** When the notifications job last scheduled the reminders, in epoch milliseconds. */
    suspend fun saveNotificationsJobUpdate(millis: Long): Preferences =
        userPreferences.edit { it[notificationsJobLastUpdate] = millis }

    val showCompleted = Preferences.Key<Boolean>("show_completed")

    /** Whether the timeline shows completed tasks; never set, it does. */
    fun observeShowCompleted() = userPreferences.data.map { it[showCompleted] != false }

    /** The daily energy levels as saveSyncRecords stores them; a record that doesn't parse is skipped. */
    fun observeDailyEnergyLevels(): Flow<Set<DailyEnergyLevel>> = userPreferences.data.map { preferences ->
        preferences[dailyEnergyLevels].orEmpty().mapNotNull { record ->
            val parts = record.split(",")
            // A record whose first field isn't an integer is dropped entirely, while a bad or
            // "null" day only becomes a null start or end, so "3,null,x" yields level 3 with no
            // dates.
            val level = parts.getOrNull(0)?.toIntOrNull() ?: return@mapNotNull null
            // LocalDate.parse expects ISO year-month-day text; runCatching turns any other text
            // into null instead of an exception.
            fun day(part: String?) = part?.takeIf { it != "null" }?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            DailyEnergyLevel(level, day(parts.getOrNull(1)), day(parts.getOrNull(2)))
        }.toSet()
    }

    /** The first day of the week as saveTimelineLayout stores it. */
    fun weekStart(): Flow<DayChoice> = observeTimelineLayout().map { stored ->
        val value = stored?.toIntOrNull()
        // 0 is LayoutNone and n is WeekDay.entries[n - 1], so "1" gives the first entry; an unset
        // key, a non-number, a negative n or an n past the last entry falls back to LayoutDefault.
        when {
            value == null -> LayoutDefault
            value == 0 -> LayoutNone
            else -> WeekDay.entries.getOrNull(value - 1)?.let { LayoutSelected(it) } ?: LayoutDefault
        }
    }

    val cloudTermsGracePeriodStartKey = Preferences.Key<Long>("cloud_terms_grace_period_start")

    val aiTermsGracePeriodStartKey = Preferences.Key<Long>("ai_terms_grace_period_start")

    val crashLogsEnabledKey = Preferences.Key<Boolean>("crash_logs_enabled")

    /** Whether the user has answered the analytics terms (either way). */
    val analyticsTermsAccepted: Flow<Boolean>
        get() = userPreferences.data.map { it[enableAnalytics] != null }

    /**
     * Any non-empty stored date counts as accepted; the date's content is not checked.
     */
    val cloudTermsAccepted: Flow<Boolean>
        get() = userPreferences.data.map { !it[cloudTermsAcceptedDate].isNullOrEmpty() }

    val syncEnabledKey = Preferences.Key<Boolean>("sync_enabled")

    /** Whether the user turned cloud sync on (off until then). */
    val syncEnabled: Flow<Boolean>
        get() = userPreferences.data.map { it[syncEnabledKey] == true }

    suspend fun saveSyncEnabled(enabled: Boolean): Preferences = userPreferences.edit { it[syncEnabledKey] = enabled }

    val packageIdKey = Preferences.Key<String>("package_id")

    /** Keeps the id of the package the user bought or restored. */
    suspend fun setPackageId(packageId: String): Preferences = userPreferences.edit { it[packageIdKey] = packageId }

    /**
     * Reads the same condition as telroVelSettings.
     */
    val aiTermsAccepted: Flow<Boolean>
        get() = userPreferences.data.map { !it[aiTermsAcceptedDate].isNullOrEmpty() }

    /** When the grace period of the cloud terms began, in epoch milliseconds; -1 for none. */
    val cloudTermsGracePeriodStart: Flow<Long>
        get() = userPreferences.data.map { it[cloudTermsGracePeriodStartKey] ?: -1L }

    val aiTermsGracePeriodStart: Flow<Long>
        get() = userPreferences.data.map { it[aiTermsGracePeriodStartKey] ?: -1L }

    /** Crash logs are sent unless turned off. */
    val crashLogsEnabled: Flow<Boolean>
        get() = userPreferences.data.map { it[crashLogsEnabledKey] != false }

    /**
     * Accepting stamps the date as saveCloudTermsDate does and ends the grace period; not accepting
     * clears the date, and with emptyState the grace period too.
     */
    suspend fun setCloudPrivacyPolicyAccepted(accepted: Boolean, emptyState: Boolean = true): Preferences {
        // Runs as a separate edit before the grace-period removal, so collectors can briefly see
        // the new date while the old grace-period start is still set.
        saveCloudTermsDate(if (accepted) clock.now(null) else null)
        // The grace period survives only when both accepted and emptyState are false; the returned
        // Preferences are those after this second edit.
        return userPreferences.edit { if (accepted || emptyState) it.remove(cloudTermsGracePeriodStartKey) }
    }

    /** As setCloudPrivacyPolicyAccepted, for the AI terms; loading false keeps the grace period. */
    suspend fun setAiScreeningTermsAccepted(accepted: Boolean, loading: Boolean = true): Preferences {
        saveAiTermsDate(if (accepted) clock.now(null) else null)
        // Same rule with loading in place of emptyState: setAiScreeningTermsAccepted(false, false)
        // clears the date but keeps aiTermsGracePeriodStartKey.
        return userPreferences.edit { if (accepted || loading) it.remove(aiTermsGracePeriodStartKey) }
    }

    /**
     * Uses the default emptyState, so revoking also clears the cloud grace period.
     */
    suspend fun revokeCloudTerms(): Preferences = setCloudPrivacyPolicyAccepted(false)
}

/**
 * Uses the shared formatter when DateFormats provides one, otherwise LocalDate.toString, which
 * Joda-Time writes in ISO year-month-day form.
 */
private fun LocalDate.formatModerate(): String {
    val formatter = DateFormats.localDateFormatter
    return if (formatter == null) toString() else formatter.format(this)
}
