/*
 * Exercises PremiumViewModel and PaywallScreen against the purchases SDK configured with no active
 * purchase: the offered plans, plan selection, a failed purchase and restore, and how an active
 * entitlement unlocks pro. The view model is built once per test instance from hand-made
 * dependencies, with a tracker that records each analytics event in events. plans and
 * awaitPackagesState poll the looper until the premium or packages state reaches the wanted value,
 * since both are filled asynchronously. The screen test renders PaywallScreen in a
 * ComponentActivity and finds nodes through their semantics.
 */
package app.paywall

import app.clickNearest
import app.text
import app.semanticsNodes
import app.awaitLooper
import app.freshComposeDispatcher
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.common.DataSource
import app.config.ClockConfig
import app.config.PreferencesSource
import app.forecast.PreferenceStore
import app.subscription.AlertDataSource
import app.subscription.AlertRepository
import app.subscription.PurchaseLauncher
import app.subscription.SubscriptionManager
import app.time.DateTimeProvider
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesErrorCode
import io.sentry.android.core.internal.gestures.g_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceReader
import store.product.PackageType
import time.DateTimeSource
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import tracking.ScreenView

@RunWith(RobolectricTestRunner::class)
class PremiumViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A field initializer, so it runs before the view model below is built; the returned instance
     * lets the entitlement test change its entitlements.
     */
    private val purchases = Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
    private val events = mutableListOf<AnalyticsEvent>()
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    /**
     * Preferences live in a file under the app's files directory and in a shared preferences file.
     */
    private val preferences = PreferenceStore(
        PreferenceDataStoreFactory.create { File(context.filesDir, "paywall.preferences_pb") },
        dateTimeProvider,
        PreferencesSource(context.getSharedPreferences("id_preferences", 0)),
    )
    private val viewModel = PremiumViewModel(
        SavedStateHandle(mapOf("placement" to "onboarding")),
        AlertRepository(Dispatchers.IO),
        DataSource(Dispatchers.IO, AlertDataSource(ResourceReader(context), ClockConfig(26))),
        ResourceReader(context),
        dateTimeProvider,
        PurchaseLauncher(),
        preferences,
        object : AnalyticsTracker {
            // Every event is kept so the purchase test can check which ones were reported.
            override fun captureEvent(event: AnalyticsEvent) { events += event }
            override fun captureScreen(screen: ScreenView) = Unit
        },
        g_2(),
    )

    private fun plans(): PremiumUiState.NotPremium {
        // Waits for the not-premium state, which holds the plans; the cast after it fails for any
        // other state.
        awaitLooper(2000) { viewModel.premiumState.value is PremiumUiState.NotPremium }
        return viewModel.premiumState.value as PremiumUiState.NotPremium
    }

    @Test
    fun showsThePlansWithTheAnnualOneSelectedAndBuyingEndsUnpaid() = runBlocking {
        val plans = plans()
        // Three plans in this order, with index 1, the annual plan, preselected.
        assertEquals(listOf(PackageType.MONTHLY, PackageType.ANNUAL, PackageType.LIFETIME), plans.packages.map { it.packageType })
        assertEquals(plans.packages[1].id, plans.selectedPackageId)
        // Selecting the monthly plan changes selectedPackageId to its id.
        viewModel.selectPlan(plans.packages[0].id)
        assertEquals(plans.packages[0].id, (viewModel.premiumState.value as PremiumUiState.NotPremium).selectedPackageId)

        // Buying never completes: the store answers with an error, which the paywall shows and
        // reports; restoring finds no purchase. The plan stays free.
        val activity = Robolectric.buildActivity(Activity::class.java).also { freshComposeDispatcher() }.setup().get()
        PurchaseSelectedPackage(viewModel, activity)()
        // The shown error text is the store error code's own description.
        val storeError = PurchasesErrorCode.StoreProblemError.description
        awaitPackagesState { it == ShowError(storeError) }
        // Compared as a set, so the order and any repeats of the two events do not matter.
        assertEquals(setOf("Purchase Initiated", "Purchase Failed"), events.map { it.name }.toSet())
        RestorePurchases(viewModel)()
        // Restore fails with a message other than the purchase error, which is how the two
        // failures are told apart.
        awaitPackagesState { it is ShowError && it.message != storeError }
        assertTrue(viewModel.premiumState.value is PremiumUiState.NotPremium)
        // sync reports false while no entitlement is active.
        assertFalse(viewModel.purchaseUseCase.sync())
    }

    private fun awaitPackagesState(done: (PackagesState) -> Boolean) = awaitLooper(2000) { done(viewModel.packagesState.value) }

    @Test
    fun anActiveEntitlementUnlocksPro() = runBlocking {
        // A new SubscriptionManager reads the current entitlements: not pro before, pro once the
        // entitlement is set active.
        assertFalse(SubscriptionManager().proState.value.isPro)
        purchases.entitlements["pro"] = EntitlementInfo("pro", isActive = true)
        assertTrue(SubscriptionManager().proState.value.isPro)
        assertTrue(viewModel.purchaseUseCase.sync())
        // With pro active, subscription info can be built from the customer info.
        assertNotNull(viewModel.buildSubscriptionInfo(purchases.customerInfo()))
    }

    /**
     * Lazy, so only the screen test builds this activity.
     */
    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get() }

    @Test
    fun theScreenShowsThePlansAndAFailedRestoreWithTheHelpLink() {
        screen.setContent { PaywallScreen(viewModel) {} }
        // The yearly plan's label appearing shows the plans have loaded.
        await { "Pro (yearly)" in texts() }
        // The restore control is found by its content description, as it has no text.
        click { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("restore") }
        // Restore fails as in the purchase test, and the failure shows Help.
        await { "Help" in texts() }
        click { it.text() == "Help" }
        // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes it
        // for the checks.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val help = shadowOf(screen).nextStartedActivity
        // Help opens a view intent for the help address.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://help.example/"), help.action to help.data)
    }

    /**
     * On timeout awaitLooper is given texts to describe what the screen showed.
     */
    private fun await(condition: () -> Boolean) = awaitLooper(2000, ::texts, condition)

    private fun nodes() = semanticsNodes(screen.window.decorView)

    private fun texts() = nodes().mapNotNull { it.text() }

    /**
     * Clicks the first matching node; first throws if none matches.
     */
    private fun click(match: (SemanticsNode) -> Boolean) = clickNearest(nodes().first(match))
}
