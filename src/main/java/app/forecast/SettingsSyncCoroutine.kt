/*
 * Applies one synced settings snapshot to local storage: the revision data goes into shared
 * preferences, then every setting is pushed into the page settings store. The receiver is
 * destructured into the page settings and a preferences editor, and the editor supplies the shared
 * preferences and the date-time manager. Most page-settings writes run through withContext on
 * pageSettings.dispatcher, and each one finishes before the next starts. The shared-preference
 * writes come before any page-settings call. An exception midway, such as an unknown timeline id,
 * stops the later writes while earlier ones stay applied.
 */
package app.forecast

import android.content.SharedPreferences
import app.model.OnboardingContent
import app.model.SyncSettings
import app.prefs.PreferencesEditor
import app.settings.AlertEnd
import app.settings.AlertOffset
import app.settings.AlertStart
import app.settings.LayoutDefault
import app.settings.LayoutNone
import app.settings.LayoutOption
import app.settings.LayoutSelected
import app.settings.TimelineDisplay
import app.sync.NotificationComposable
import app.time.SettingsDateTimeManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Applies the given synced settings: stores the revision data in the shared preferences
 * and writes every setting into the page settings store.
 */
suspend fun NotificationComposable.settingsSyncCoroutine(settings: SyncSettings): Any? {
    // The casts expect the receiver's first component to be a PageSettings and its second a
    // PreferencesEditor; any other type throws ClassCastException before anything is written.
    val pageSettings = component1() as PageSettings
    val preferencesEditor = component2() as PreferencesEditor
    val sharedPreferences = preferencesEditor.preferences as SharedPreferences
    val dateTimeProvider = preferencesEditor.dateTimeManager as SettingsDateTimeManager

    OnboardingContent(
        settings.localRevision,
        settings.remoteRevision,
        settings.remoteHash,
        settings.createdAt,
        settings.modifiedAt
    )

// Individual mappings to local storage
    sharedPreferences.edit().putString(
        "sync_settings_local_revision",
        settings.localRevision
    ).apply()
    // Each key gets its own edit() and apply(), so each write is committed to memory separately
    // and persisted to disk asynchronously.
    sharedPreferences.edit().putString("sync_settings_remote_revision", settings.remoteRevision).apply()
    sharedPreferences.edit().putString("sync_settings_remote_hash", settings.remoteHash).apply()
    // The stored string is the result of dateTimeProvider.plusDays for the timestamp, not the raw
    // value.
    sharedPreferences.edit().putString(
        "sync_settings_created_at",
        dateTimeProvider.plusDays(settings.createdAt)
    ).apply()
    // A null modifiedAt makes putString store null, which SharedPreferences treats as removing the
    // key.
    sharedPreferences.edit().putString(
        "sync_settings_modified_at",
        settings.modifiedAt?.let {
            dateTimeProvider.plusDays(
                it
            )
        }
    ).apply()

    // Both codes are uppercased, so a synced "de" against a stored "DE" writes nothing; a null
    // locationCode skips the step. first() suspends until the notifications flow emits.
    settings.locationCode?.uppercase()?.let { id ->
        val current = pageSettings.notifications.first()
            ?.uppercase()
        if (current != id) {
            // The caller resumes on its own context once the setter returns.
            withContext(pageSettings.dispatcher) {
                pageSettings.setLocationCode(id)
            }
        }
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.notificationContent(settings.notificationContent)
    }
    withContext(pageSettings.dispatcher) {
        pageSettings.setCompactLayout(settings.compactLayout)
    }
    withContext(pageSettings.dispatcher) {
        pageSettings.setShowSeconds(
            settings.showSeconds
        )
    }
    withContext(pageSettings.dispatcher) {
        pageSettings.setRefreshInterval(settings.refreshInterval)
    }
    withContext(pageSettings.dispatcher) {
        pageSettings.setTimezone(settings.timezone)
    }
    withContext(pageSettings.dispatcher) {
        pageSettings.setWeekStart(
            settings.weekStart
        )
    }
    withContext(pageSettings.dispatcher) {
        pageSettings.styleDisplayBuilder(
            settings.displayStyle
        )
    }
    withContext(pageSettings.dispatcher) {
        // toSet drops duplicate prompts before they are stored.
        pageSettings.visiblePrompts(
            settings.visiblePrompts
                .toSet()
        )
    }

    // Throws NoSuchElementException when no timeline has the synced id
    val timelineEnum = settings.timelineId.let { idToFind ->
        TimelineDisplay.entries.first { it.pid == idToFind }
    }
    // Reached only if the lookup above found a timeline; otherwise this and every later setting
    // stay unchanged.
    withContext(pageSettings.dispatcher) {
        pageSettings.setTimeline(timelineEnum)
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.colorValleyHigh(
            settings.valleyHighColor
        )
    }

    // 0 selects no layout, other codes are 1-based layout option ordinals
    val layoutDefault = settings.layoutCode.let { code ->
        if (code == 0) LayoutNone else (code?.let { LayoutOption.entries.firstOrNull { it.ordinal + 1 == code } }
            ?.let { LayoutSelected(it) } ?: LayoutDefault)
    }
    // With the mapping above, a code of 2 selects LayoutSelected of the second LayoutOption, and a
    // null or out-of-range code such as 99 falls back to LayoutDefault. This call does not switch
    // to the dispatcher.
    pageSettings.gapAmount(layoutDefault)

    // A null gap pattern is stored as an empty list.
    pageSettings.gapPattern(
        settings.gapPattern?.toList() ?: emptyList()
    )

    // associate keeps the last uiGap when two entries share a key.
    val loadedMap = settings.timeBarHeights.associate { it.key to it.uiGap }
    pageSettings.timeBarHeight(loadedMap)

    val resultMap = settings.pageSizes.associate { it.key to it.uiGap }
    pageSettings.byPageMapSizeToCountMap(resultMap)

    withContext(pageSettings.dispatcher) {
        pageSettings.setSelectedSize(
            settings.selectedSizes
                .toSet()
        )
    }

    // Positions like ["start", "15", "x"] become [AlertStart, AlertOffset(15)]; "x" fails toInt
    // and is dropped.
    val alertResult = settings.alertPositions
        .mapNotNull { s ->
            when (s) {
                "start" -> AlertStart
                "end" -> AlertEnd
                else -> try {
                    AlertOffset(s.toInt())
                } catch (e: Exception) {
                    null
                }
            }
        }
    pageSettings.repetitionWeekAbbreviations(alertResult)

    pageSettings.gap(
        settings.gaps
    )

    withContext(pageSettings.dispatcher) {
        pageSettings.setAnimationStyle(settings.animationStyle)
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.colorForegroundBackground(
            settings.foregroundBackgroundColor
        )
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.updateHuValleyAnalysisFromTimeline(settings.huValleyAnalysis)
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.setTextScale(settings.textScale)
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.setAiPromptRating(settings.aiPromptRating)
    }

    val uiComponentsSyncRecordList = settings.uiComponents
        .toSet()
    // Duplicate components collapse into one set entry before the call.
    pageSettings.setUiComponents(uiComponentsSyncRecordList)

    withContext(pageSettings.dispatcher) {
        pageSettings.setExpanded(
            settings.expanded
        )
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.showDialog(settings.showDialog)
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.setOpenTime(
            settings.openTime
        )
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.setCloseTime(
            settings.closeTime
        )
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.setLastSyncTime(settings.lastSyncTime)
    }

    // As with the other maps, a repeated key keeps only its last value.
    val settingsMap = settings.settingsValues.associate { it.key to it.uiGap }
    pageSettings.setSettings(settingsMap)

    withContext(pageSettings.dispatcher) {
        pageSettings.setEvents(settings.showEvents)
    }

    withContext(pageSettings.dispatcher) {
        pageSettings.savePageOrder(settings.savePageOrder)
    }

    // The function's result is whatever saveLastMode returns.
    return withContext(pageSettings.dispatcher) {
        pageSettings.saveLastMode(
            settings.lastMode
        )
    }
}
