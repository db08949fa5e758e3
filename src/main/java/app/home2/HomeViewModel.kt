/*
 * Builds two shared UI state flows for the home screen from Room table counts, stored preferences,
 * the week-start layout and the auth state. Seven count queries re-emit when their tables change.
 * They are merged on the repository's background context and combined with the cloud terms date,
 * recent sounds and a preference flag into pendingCounts. A second flow combines the Compose
 * resetting flag, the stored layout and the user state into a DaySelected with one labelled entity
 * per WeekDay. The top-level suspend functions in this package use its public fields, and
 * resetDataCoroutine toggles resetting.
 */
package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.analytics.PostHogIntegration
import app.auth.AuthManager
import app.auth.Authenticated
import app.cloud.CloudLoginState
import app.database.AlertDaoImpl
import app.database.CountCallable
import app.database.EventCountCallable
import app.database.EventDaoImpl
import app.database.TaskDaoImpl
import app.injection.SyncConfig as EditorTaskRepository
import app.flow.FlowMerge
import app.flow.FlowTransform2
import app.flow.TaskRepository
import app.forecast.EditorViewModel
import settings.PreferenceFlow
import app.forecast.PreferenceStore
import app.config.ClockConfig
import app.session.StartTimeSelected
import app.session.userState
import app.tasks.TaskUtils
import app.time.DateTimeProvider
import app.timeline.TimelineComposables
import app.timeline.LayoutDefault
import app.timeline.LayoutNone
import app.timeline.LayoutSelected
import app.model.WeekDay
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import org.joda.time.DateTime
import org.joda.time.b
import org.joda.time.c
import org.joda.time.h
import org.joda.time.o
import org.joda.time.s

/**
 * Constructor parameters are copied into read-only properties in init; taskRepository and
 * authManager are used only inside init to build the flows.
 */
class HomeViewModel(
    authManager: AuthManager,
    taskRepository: TaskRepository,
    preferences: PreferenceStore,
    dateTimeProvider: DateTimeProvider,
    syncer: EditorTaskRepository,
    gestureTracker: g_2,
    analytics: PostHogIntegration
) : ViewModel() {
    val preferences: PreferenceStore
    val dateTimeProvider: DateTimeProvider
    val syncer: EditorTaskRepository
    val gestureTracker: g_2
    val analytics: PostHogIntegration
    /**
     * Compose state that snapshotFlow reads below, so each write by resetDataCoroutine re-emits
     * weekDayViews with loading set to the new value.
     */
    val resetting: MutableState<Boolean>
    /**
     * Holds SaveTask or ColorSelected, starting as ColorSelected until every combined source has
     * emitted once.
     */
    val pendingCounts: StateFlow<Any?>
    val weekDayViews: StateFlow<DaySelected>

    init {
        this.preferences = preferences
        this.dateTimeProvider = dateTimeProvider
        this.syncer = syncer
        this.gestureTracker = gestureTracker
        this.analytics = analytics
        val resettingState = mutableStateOf(false)
        this.resetting = resettingState

        // These casts require the repository to return these concrete DAO classes; any other
        // implementation throws ClassCastException during construction.
        val taskDao = taskRepository.taskDao as TaskDaoImpl
        // Each count pairs a RoomSQLiteQuery with CoroutinesRoom.createFlow, which runs the
        // callable once and again whenever a listed table is invalidated; false means the query
        // does not run in a transaction.
        val tasksQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tasks", 0)
        val tasksTables = arrayOf("tasks")
        val tasksCallable = CountCallable(taskDao, tasksQuery, 19)
        val database = taskDao.database
        val tasksCountFlow = CoroutinesRoom.createFlow(database, false, tasksTables, tasksCallable)
        val recurringQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recurring", 0)
        val recurringCountFlow = CoroutinesRoom.createFlow(database, false, arrayOf("recurring"), CountCallable(taskDao, recurringQuery, 20))
        val subtasksQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM subtasks", 0)
        val subtasksCountFlow = CoroutinesRoom.createFlow(database, false, arrayOf("subtasks"), CountCallable(taskDao, subtasksQuery, 22))
        val recurringOccurrencesQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recurring_occurrences", 0)
        val recurringOccurrencesCountFlow = CoroutinesRoom.createFlow(database, false, arrayOf("recurring_occurrences"), CountCallable(taskDao, recurringOccurrencesQuery, 21))
        val recurringSubtaskOccurrencesQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recurring_subtask_occurrences", 0)
        val recurringSubtaskOccurrencesCountFlow = CoroutinesRoom.createFlow(database, false, arrayOf("recurring_subtask_occurrences"), CountCallable(taskDao, recurringSubtaskOccurrencesQuery, 23))
        val alertDao = taskRepository.alertDao as AlertDaoImpl
        val alertsQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM alert", 0)
        val alertsTables = arrayOf("alert")
        val alertsCallable = CountCallable(alertDao, alertsQuery, 2)
        val alertsCountFlow = CoroutinesRoom.createFlow(alertDao.database, false, alertsTables, alertsCallable)
        // Events use EventCountCallable rather than CountCallable, and alerts and events read
        // through their own DAO's database reference.
        val eventDao = taskRepository.eventDao as EventDaoImpl
        val eventsQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM events", 0)
        val eventsTables = arrayOf("events")
        val eventsCallable = EventCountCallable(eventDao, eventsQuery, 1)
        val eventsCountFlow = CoroutinesRoom.createFlow(eventDao.database, false, eventsTables, eventsCallable)

        // flowOn moves the seven queries and their merging onto the repository's background
        // context, while the combine below runs on the collector's context.
        val allCountsFlow = FlowMerge(
            arrayOf(tasksCountFlow, recurringCountFlow, subtasksCountFlow, recurringOccurrencesCountFlow, recurringSubtaskOccurrencesCountFlow, alertsCountFlow, eventsCountFlow),
            0
        ).flowOn(taskRepository.bgContext)

        // These preference flows, plus the flag derived from userPreferences.data, are the
        // non-count inputs to pendingCounts.
        val termsDateFlow = preferences.observeCloudTermsDate()
        val recentSoundsFlow = preferences.getRecentSounds()
        val userFlow = preferences.userPreferences.data

        // combine waits until all four sources have emitted, then recomputes on any later change.
        val combinedFlow = combine(
            allCountsFlow, termsDateFlow, recentSoundsFlow, PreferenceFlow(userFlow, preferences, 14)
        ) { counts, termsDate, sounds, showWelcome ->
            if (counts == 0 && termsDate == EditorViewModel.DEFAULT_FIRST && sounds == EditorViewModel.DEFAULT_SECOND && !showWelcome) {
                SaveTask
            } else {
                ColorSelected
            }
        }
        // WhileSubscribed(5000) keeps upstream collection alive for 5000 ms after the last
        // subscriber leaves, so a short gap does not restart the Room queries.
        val pendingCountsFlow = combinedFlow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ColorSelected
        )
        this.pendingCounts = pendingCountsFlow

        val resettingFlow = snapshotFlow { resetting.value }
        val timelineLayouts = preferences.weekStart()
        // The client's auth plugin must be a StartTimeSelected, otherwise this cast throws; its
        // userState feeds FlowTransform2 as the third combine source.
        val runningTasks = TimelineComposables.requireAuthPlugin(authManager.client) as StartTimeSelected

        // In the lambda, LayoutDefault and LayoutNone both fall back to
        // TaskUtils.defaultWeekDay(); only LayoutSelected supplies an explicit day.
        val combinedWeekDaysFlow = combine(
            resettingFlow,
            timelineLayouts,
            FlowTransform2(19, runningTasks.userState, authManager)
        ) { resetting, layout, user ->
            val weekDay = when (layout) {
                is LayoutDefault -> TaskUtils.defaultWeekDay()
                is LayoutNone -> TaskUtils.defaultWeekDay()
                is LayoutSelected -> layout.option
            }
            val today = dateTimeProvider.now(null).s(1)
            // Builds seven labels for offsets 0 to 6, each from the day-of-week property of
            // today.o(offset) formatted with the current locale. The list is rebuilt on every
            // emission, so a locale change shows up on the next one.
            val dayLabels = (0..6).map {
                val date = today.o(it)
                val property = date.dayOfWeek()
                val locale = ClockConfig.currentLocale()
                property.b().h(property.c(), locale)
            }

            // Labels are picked by ordinal, so WeekDay must have at most seven entries; isSelected
            // is true only for the entry equal to weekDay.
            val entities = WeekDay.entries.map {
                WeekDayViewEntity(it, dayLabels[it.ordinal], it == weekDay)
            }
            // Authenticated maps to logged in, and any other user value maps to logged out.
            DaySelected(
                entities = entities,
                cloudLogin = if (user is Authenticated) CloudLoginState.StructuredCloudLoggedIn else CloudLoginState.StructuredCloudLoggedOut,
                loading = resetting
            )
        }
        // Uses the same five-second sharing policy, with EndTimeCleared shown before the first
        // combination.
        val weekDayViewsFlow = combinedWeekDaysFlow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            EndTimeCleared
        )
        this.weekDayViews = weekDayViewsFlow
    }
}
