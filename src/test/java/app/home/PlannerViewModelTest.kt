/*
 * Drives PlannerViewModel from the saved-state arguments a home link carries and checks where each
 * homeAction sends the user. Every view model is built by planner over one shared TestGraph and
 * the same timeline and account event holders, so events a view model posts can be read back from
 * those holders. Each built view model is recorded so that close can cancel its scope before the
 * graph is closed.
 */
package app.home

import account.AccountNavigationEvent
import account.AccountNavigationEventHolder
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.TestGraph
import app.awaitLooper
import app.calendar.SelectedDayStore
import app.subscription.AlertRepository
import app.subscription.SubscriptionManager
import app.args.TimelineArgs
import app.timeline.TimelineNavigationEventHolder
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import premium.PremiumRepository
import store.product.PlacementType

@RunWith(RobolectricTestRunner::class)
class PlannerViewModelTest {

    private val graph = TestGraph()
    private val timelineEvents = TimelineNavigationEventHolder()
    private val accountEvents = AccountNavigationEventHolder(graph.dateTimeProvider)
    /**
     * Filled by planner; close cancels each scope in this list.
     */
    private val viewModels = mutableListOf<PlannerViewModel>()

    @After
    fun close() {
        // Scopes are cancelled before graph.close, so the view models' jobs stop before the graph
        // they use is closed.
        viewModels.forEach { it.viewModelScope.cancel() }
        graph.close()
    }

    @Test
    fun homeActionsOfALinkOpenTheInboxTheSettingsOrTheTimelineDayBehindThePaywall() {
        // Configured before any planner is built; this user has no entitlement, which is why the
        // timeline action below ends at the paywall.
        Purchases.configure(PurchasesConfiguration.Builder(graph.context, "key").appUserID("USER").build())
        // OpenInbox is read without waiting, so its state is already set when the constructor
        // returns.
        assertEquals(ShowAsInbox, planner("homeAction" to "OpenInbox").navigationState.value)

        val settings = planner("homeAction" to "OpenSettings", "token" to "abc")
        assertEquals(OpenSettingsEvent, settings.navigationState.value)
        // The link's token goes to the account event holder, not into the navigation state.
        assertEquals(AccountNavigationEvent("abc"), accountEvents.events.flow.value)

        // An unpaid user opening a task from its notification gets the paywall; the timeline keeps the task's day.
        val timeline = planner("homeAction" to "OpenTimeline", "source" to "TaskNotification", "taskId" to "t", "taskDay" to "2024-05-06")
        // The timeline action settles later, so the looper runs until the state leaves Idle.
        await { timeline.navigationState.value != Idle }
        assertEquals(OpenPremiumEvent(PlacementType.TaskNotification, "t", "2024-05-06"), timeline.navigationState.value)
        assertEquals(TimelineArgs("2024-05-06", "t", true), timelineEvents.pending.value)
        timeline.resetState()
        assertEquals(Idle, timeline.navigationState.value)
    }

    /**
     * The pairs become the SavedStateHandle map, as a route's arguments would; each call builds a
     * fresh view model over the shared graph and adds it to viewModels.
     */
    private fun planner(vararg arguments: Pair<String, String>) = PlannerViewModel(
        SavedStateHandle(mapOf(*arguments)), graph.repository, graph.preferences, SelectedDayStore(), timelineEvents,
        accountEvents, graph.dateTimeProvider,
        PremiumRepository(AlertRepository(Dispatchers.IO), graph.context.getSharedPreferences("premium", Context.MODE_PRIVATE)),
        AlertRepository(Dispatchers.IO), SubscriptionManager(),
    ).also { viewModels += it }

    /**
     * Runs the looper until done holds, with a limit of 2000.
     */
    private fun await(done: () -> Boolean) = awaitLooper(2000, done)
}
