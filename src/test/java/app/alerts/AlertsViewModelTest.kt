/*
 * Drives the alerts view model over a real DataStore preference store through its job objects,
 * such as adding, removing and toggling timed and all-day alerts. RevenueCat is configured before
 * the `SubscriptionManager` is built, and `alerts` is collected for the whole test. Each job is
 * invoked in turn, and then `awaitState` idles the main looper until the combined state equals the
 * expected `Alerts`.
 */
package app.alerts

import app.forecast.testPreferenceStore
import app.awaitLooper
import app.alarms.FirstSelection
import app.alarms.OffsetSelection
import app.alarms.SecondSelection
import app.config.ClockConfig
import app.forecast.PreferenceStore
import app.subscription.SubscriptionManager
import app.time.DateTimeProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DateTimeSource

@RunWith(RobolectricTestRunner::class)
class AlertsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The preference store's DataStore runs in this scope; `close` cancels it after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    private val preferences = testPreferenceStore(context, scope, dateTimeProvider)

    @After
    fun close() = scope.cancel()

    @Test
    fun defaultRemindersAreAddedRemovedAndToggledOnTheFreePlan() = runBlocking {
        // RevenueCat's shared instance cannot be used until it is configured, so this comes before
        // the `SubscriptionManager` is created.
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").appUserID("USER").build())
        val viewModel = AlertsViewModel(preferences, SubscriptionManager(), dateTimeProvider)
        // `Unconfined` starts the collection at once in this thread; the empty collector keeps
        // `alerts` subscribed until `close` cancels the scope.
        scope.launch(Dispatchers.Unconfined) { viewModel.alerts.collect {} }
        // The starting state holds one timed selection and a single all-day alert at 9.0 hours.
        awaitState(viewModel, Alerts(listOf(FirstSelection), listOf(9.0f), false))

        // The jobs run in order: offset 30 is added and later removed, leaving
        // `OffsetSelection(60)`. The time 18:30 becomes 18 + 30/60 = 18.5f hours, and toggling
        // 9:00 drops the 9.0 entry.
        AddTimedAlertJob(viewModel, 30).invoke(this)
        ToggleDefaultAlertJob(viewModel).invoke(this)
        ToggleOtherAlertJob(viewModel).invoke(this)
        AddTimedAlertJob(viewModel, 60).invoke(this)
        RemoveTimedAlertJob(viewModel, 30).invoke(this)
        AddAllDayAlertJob(viewModel, LocalTime(18, 30)).invoke(this)
        ToggleAllDayAlertJob(viewModel, LocalTime(9, 0)).invoke(this)
        awaitState(viewModel, Alerts(listOf(SecondSelection, OffsetSelection(60)), listOf(18.5f), false))

        // An empty all-day list is switched on with the toggled time.
        ToggleAllDayAlertJob(viewModel, LocalTime(18, 30)).invoke(this)
        // Toggling 18:30 off left the all-day list empty, so 7:00 is switched on as 7.0f.
        ToggleAllDayAlertJob(viewModel, LocalTime(7, 0)).invoke(this)
        awaitState(viewModel, Alerts(listOf(SecondSelection, OffsetSelection(60)), listOf(7.0f), false))
    }

    /** The state is combined on the main looper, which runs only when idled. */
    private fun awaitState(viewModel: AlertsViewModel, expected: AlertsState) =
        awaitLooper(2000, { viewModel.alerts.value }) { viewModel.alerts.value == expected }
}
