/*
 * Holds the planner home state: launch arguments read from the saved state, a navigation
 * StateFlow, and StateFlows derived from tasks, preferences and the selected day. Construction
 * launches two coroutines, one acting on the launch action and one syncing subscription state into
 * preferences. resolvePlacement turns a timeline request into a timeline event or a premium event,
 * depending on the premium gate.
 */
package app.home

import account.AccountNavigationEventHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.SelectedDayStore
import app.timeline.TimelineNavigationEventHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lambdas.PlannerLambda
import paywall.PremiumState
import planner.formatDay
import preferences.PreferenceMappedFlow
import app.forecast.PreferenceStore
import premium.PremiumGate
import premium.isPremium
import app.subscription.SubscriptionManager
import store.product.PlacementType
import tasks.MappedFlow
import app.flow.TaskRepository
import tasks.TransformedFlow
import app.time.DateTimeProvider
import d0.E

class PlannerViewModel(
    savedStateHandle: SavedStateHandle,
    repository: TaskRepository,
    preferences: PreferenceStore,
    val selectedDayStore: SelectedDayStore,
    val timelineNavigationEventHolder: TimelineNavigationEventHolder,
    val accountNavigationEventHolder: AccountNavigationEventHolder,
    val dateTimeProvider: DateTimeProvider,
    val premiumRepository: premium.PremiumRepository,
    val premiumGate: PremiumGate,
    val premiumSubscriptionManager: SubscriptionManager
) : ViewModel() {
    /**
     * These fields are read once at construction, so later changes to the saved-state handle do
     * not reach them.
     */
    val homeAction: String? = savedStateHandle.get<String>("homeAction")
    val taskId: String? = savedStateHandle.get<String>("taskId")
    val taskDay: String? = savedStateHandle.get<String>("taskDay")
    val source: String? = savedStateHandle.get<String>("source")
    val token: String? = savedStateHandle.get<String>("token")

    /**
     * Starts at Idle. resetState returns it to Idle so that an equal event emitted later is not
     * swallowed by StateFlow's equality check.
     */
    val _navigationState = MutableStateFlow<PlannerNavEvent>(Idle)
    val navigationState: StateFlow<PlannerNavEvent> = _navigationState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream running five seconds after the last collector
     * leaves. TimelineState(0) is the value readers see before the first emission.
     */
    val timeline = MappedFlow(TransformedFlow(repository.getInboxTasks(), 11), 8)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), TimelineState(0))

    val _premiumState = MutableStateFlow(PremiumState.NONE)
    val premiumState: StateFlow<PremiumState> = _premiumState.asStateFlow()

    val inboxUnread = d0.b_2.E(PlannerLambda(this, 4))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), selectedDayStore.currentDay())
    val showPremium = MappedFlow(PreferenceMappedFlow(preferences.store.data(), preferences, 14), 9)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    init {
        viewModelScope.launch { HomeActionHandler(this@PlannerViewModel, preferences)(this) }
        viewModelScope.launch { PreferencesCollector(this@PlannerViewModel, preferences)(this) }
    }

    /**
     * Passing true resets the premium state to NONE, while passing false loads it from the premium
     * repository.
     */
    fun updatePremiumState(state: Boolean) {
        viewModelScope.launch { PremiumStateUpdater(state, this@PlannerViewModel)(this) }
    }

    fun resetState() {
        _navigationState.update { Idle }
    }

    /**
     * For example, source "TaskNotification" with taskDay "null" sends today's formatted day to
     * the timeline holder. It then opens the timeline for premium users or the premium screen for
     * everyone else.
     */
    suspend fun resolvePlacement() {
        val placement = if (source == "TaskNotification") {
            PlacementType.TaskNotification
        } else {
            PlacementType.Widget
        }
        val taskDay = taskDay
        // A missing or literal "null" day falls back to today.
        val day = if (taskDay == null || taskDay == "null") formatDay(dateTimeProvider.now(null)) else taskDay
        timelineNavigationEventHolder.send(taskId, day)
        if (premiumGate.isPremium()) {
            _navigationState.update { OpenTimelineEvent(placement) }
        } else {
            // The premium event carries the raw taskDay, which may still be null or "null", and
            // not the fallback day.
            _navigationState.update { OpenPremiumEvent(placement, taskId, taskDay) }
        }
    }
}
