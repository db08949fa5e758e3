package app.home

import androidx.lifecycle.SavedStateHandle
import app.awaitLooper
import app.injection.AppComponent
import app.injection.AppComponent2
import app.injection.ComponentHolder
import com.obvanex.StructuredApplication
import com.posthog.PostHog
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import store.product.PlacementType

/**
 * A feature locked for the free plan, as the program joins it: a task's notification opens the
 * timeline only for a pro customer and the paywall otherwise (the billing stand-in answers unpaid
 * unless this test gives the customer the entitlement).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class LockedTimelineTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    /** The application set up the analytics SDK, which outlives the test. */
    @After
    fun closeAnalytics() = PostHog.close()

    @Test
    fun aNotificationsTaskOpensThePaywallForTheFreePlanAndTheTimelineOncePaid() {
        val free = planner()
        await { free.navigationState.value != Idle }
        assertEquals(OpenPremiumEvent(PlacementType.TaskNotification, "t", "2024-05-06"), free.navigationState.value)

        Purchases.sharedInstance.entitlements["pro"] = EntitlementInfo("pro", isActive = true)
        val paid = planner()
        await { paid.navigationState.value != Idle }
        assertEquals(OpenTimelineEvent(PlacementType.TaskNotification), paid.navigationState.value)
    }

    private fun planner(): PlannerViewModel {
        val arguments = mapOf("homeAction" to "OpenTimeline", "source" to "TaskNotification", "taskId" to "t", "taskDay" to "2024-05-06")
        return AppComponent2(component, ComponentHolder(component), SavedStateHandle(arguments))
            .getHiltViewModelMap()["app.home.PlannerViewModel"]!!.get() as PlannerViewModel
    }

    private fun await(done: () -> Boolean) = awaitLooper(2000, done)
}
