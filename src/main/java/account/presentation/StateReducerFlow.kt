/*
 * Reduces combined inputs into screen state, choosing the reduction by the integer mode fixed at
 * construction. Mode 0 turns an account state, an auth state and the last sync date into the next
 * account state, mode 1 builds the alert list items, and mode 2 builds the appearance state. Any
 * other mode appends timeline segments to the shared segments list and returns Unit. The owner
 * must be the view model that matches the mode, since each branch casts it and calls back into it
 * for formatters, context, setters or the gap calculator.
 */
package account.presentation

import android.text.format.DateFormat
import app.alerts.AlertSortComparator
import app.alerts.AlertsUiState
import app.alerts.AlertsViewModel
import app.alerts.OffsetAlertItem
import app.alerts.PrimaryAlertItem
import app.alerts.SecondaryAlertItem
import app.alerts.TimeAlertItem
import app.auth.AuthLoading
import app.auth.AuthState
import app.auth.NetworkError
import app.auth.SignedIn
import app.auth.SignedOut
import app.util.ComposeUtils
import app.notifications.NotificationSettings
import app.preferences.OffsetAlert
import app.preferences.PrimaryAlert
import app.preferences.SecondaryAlert
import app.preferences.TimelineLayoutPreference
import app.settings.appearance.AppearanceLoaded
import app.settings.appearance.AppearanceState
import app.settings.appearance.AppearanceViewModel
import app.tasks.floatToLocalTime
import app.time.GapCalculator
import app.timeline.TimelineViewModel
import org.joda.time.DateTime
import timeline.presentation.TimelineSegment

/**
 * The segments list is only read in the timeline mode, where it must be non-null; the caller holds
 * the list and sees each segment appended to it.
 */
class StateReducerFlow(
    private val mode: Int,
    private val owner: Any,
    private val segments: MutableList<Any?>? = null,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        x: Any?, y: Any?, z: Any?,
    ): Any? = when (mode) {
        // Arguments are cast to the types the mode expects, so values passed in the wrong order or
        // for the wrong mode throw ClassCastException; in the timeline mode the middle argument is
        // ignored.
        0 -> reduceAccount(x as AccountUiState, y as AuthState, z as DateTime?)
        1 -> reduceAlerts(x as NotificationSettings, y as List<Any>, z as List<Number>)
        2 -> reduceSettings(x as String, y as String, z as TimelineLayoutPreference)
        else -> collectTimeline(x as Pair<*, *>, z as Pair<*, *>?)
    }

    private fun reduceAccount(
        state: AccountUiState, authState: AuthState, syncDate: DateTime?,
    ): AccountUiState {
        // A missing sync date marks any resulting session as having a sync pending.
        val hasDate = syncDate != null
        val viewModel = owner as AccountViewModel
        // Each state moves only on certain auth states: the loading state waits through
        // AuthLoading, setup changes only on a network error, a code request only on sign-in, and
        // a valid session falls back to setup only on sign-out.
        return when (state) {
            is LongEvent -> when (authState) {
                is SignedIn -> {
                    val user = authState.user
                    val avatarUrl = user?.avatarUrl
                    val email = user?.email ?: user?.name
                    if (avatarUrl != null && email != null) {
                        ValidSession(
                            avatarUrl = avatarUrl,
                            email = email,
                            isSyncPending = !hasDate)
                    } else {
                        // A signed-in user lacking an avatar URL, or lacking both email and name,
                        // cannot form a session, so sync is switched off and setup starts again.
                        viewModel.onSyncToggled(
                            enabled = false)
                        InitialSetup()
                    }
                }
                is SignedOut -> InitialSetup()
                is NetworkError -> InitialSetup(message = "Network Error")
                is AuthLoading -> LongEvent
            }
            is InitialSetup -> if (authState is NetworkError)
                InitialSetup(message = "Network Error")
            else state
            is RequestCode -> if (authState is SignedIn) {
                val user = authState.user
                val avatarUrl = user?.avatarUrl
                val email = user?.email ?: user?.name
                if (avatarUrl != null && email != null) {
                    ValidSession(
                        avatarUrl = avatarUrl,
                        email = email,
                        isSyncPending = !hasDate)
                } else {
                    viewModel.onSyncToggled(
                        enabled = false)
                    InitialSetup()
                }
            } else state
            is ValidSession -> if (authState is SignedOut) InitialSetup() else state.copy(
                isSyncPending = !hasDate)
        }
    }

    private fun reduceAlerts(
        settings: NotificationSettings, alerts: List<Any>, times: List<Number>,
    ): AlertsUiState {
        val isEnabled = settings.isEnabled
        val viewModel = owner as AlertsViewModel
        val sortedAlerts = alerts.sortedWith(AlertSortComparator(1))
        val items = ArrayList<Any>()
        // The primary and secondary items always take the first two slots, followed by one offset
        // item per offset alert in sorted order.
        items.add(0, PrimaryAlertItem(sortedAlerts.contains(PrimaryAlert)))
        items.add(1, SecondaryAlertItem(sortedAlerts.contains(SecondaryAlert), isEnabled))
        for (alert in sortedAlerts.filterIsInstance<OffsetAlert>()) {
            items.add(OffsetAlertItem(isEnabled, alert.offset))
        }
        // Each stored time is converted, sorted, and shown as an enabled item whose label comes
        // from the view model's time formatter.
        val plannedAlerts = times.map {
            floatToLocalTime(it.toFloat())
        }.sortedWith(AlertSortComparator(0)).map { time ->
            TimeAlertItem(true, isEnabled, time, viewModel.timeFormatter.format(time))
        }.ifEmpty {
            // Falls back to a single disabled alert at 8:00
            val time = floatToLocalTime(8.0f)
            listOf(TimeAlertItem(false, isEnabled, time, viewModel.timeFormatter.format(time)))
        }
        return AlertsUiState(items.toList(), plannedAlerts, isEnabled)
    }

    private fun reduceSettings(
        themeColorKey: String, darkThemeKey: String, timelineLayout: TimelineLayoutPreference,
    ): AppearanceLoaded {
        val viewModel = owner as AppearanceViewModel
        return AppearanceLoaded(AppearanceState(
            a2.d_2.E(themeColorKey),
            ComposeUtils.parseThemeMode(darkThemeKey),
            timelineLayout,
            DateFormat.is24HourFormat(viewModel.contextProvider.context),
            viewModel::updateThemeColor,
            viewModel::updateDarkThemeConfig,
            viewModel::updateTimelineLayout,
        ))
    }

    // Adds the current segment and, between timed tasks whose keys differ, a gap segment
    private fun collectTimeline(current: Pair<*, *>, next: Pair<*, *>?) {
        val collected = segments!!
        // The current segment is always appended first, so any gap lands between it and the next
        // segment.
        collected.add(current.second)
        val segment = current.second
        if (segment is TimelineSegment.TimedTask && next != null) {
            val nextSegment = next.second
            if (nextSegment is TimelineSegment.TimedTask) {
                if (current.first != next.first) {
                    val gapCalculator = (owner as TimelineViewModel).gapCalculator as GapCalculator
                    // The next segment's key must be a String, because it is cast before being
                    // passed to the calculator with both tasks.
                    val gap = gapCalculator.calculate(
                        next.first as String,
                        segment.task,
                        nextSegment.task,
                    )
                    collected.add(TimelineSegment.Gap(gap))
                }
            }
        }
    }
}
