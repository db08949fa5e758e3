/*
 * Starts the application. It records the onCreate call time, initializes Joda time, schedules an
 * hourly notifications job with WorkManager, and gets or creates a persistent user id. That id
 * goes to Sentry and RevenueCat before background initialization is launched. The id is read with
 * runBlocking on the calling thread, so the rest of onCreate waits for the preference store.
 * userPreferences must be assigned before getOrCreateUserId runs, and applicationScope owns the
 * coroutines started at the end.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.obvanex

import app.analytics.PostHogIntegration
import android.os.SystemClock
import androidx.startup.AppInitializer
import com.google.android.gms.internal.play_billing.r0_2
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.obvanex.notifications.DelegatingWorker
import com.obvanex.notifications.NotificationsWorker
import config.OptionsCallback
import androidx.work.WorkRequest
import core.spec
import events.EventStore
import io.sentry.android.core.S_2
import io.sentry.android.core.performance.f_2
import io.sentry.android.core.performance.g_2
import io.sentry.o1_2
import io.sentry.protocol.n
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.injection.AnalyticsInitializer
import main.ApplicationInit
import app.injection.BaseApplication
import net.danlew.android.joda.JodaTimeInitializer
import app.forecast.PreferenceStore
import app.forecast.UpdateAnalyticsIdJob
import androidx.work.PeriodicWorkRequest
import scheduling.PeriodicRequestBuilder
import androidx.work.Data
import androidx.work.Logger
import serialization.DataSerializer
import support.WorkSpecification
import util.PreferencesEditor
import workruntime.UniqueWorkContinuation
import androidx.work.impl.WorkManagerImpl

class StructuredApplication : BaseApplication(), androidx.work.Configuration.Provider {

    /** WorkManager's default setup, for a start where the startup provider has not run (Robolectric). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    @JvmField
    var analytics: PostHogIntegration? = null

    @JvmField
    var appContainer: EventStore? = null

    var dataSyncJob: Deferred<*>? = null

    lateinit var userPreferences: PreferenceStore

    /**
     * SupervisorJob lets one child coroutine fail without cancelling its siblings or the scope.
     * Main.immediate runs launched work at once when already on the main thread.
     */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    suspend fun getOrCreateUserId(): String {
        val store: PreferenceStore = userPreferences

        // Only the first value the flow emits is used; a null or empty value falls through to
        // creating a new id.
        val existing: String? = store.observeAnalyticsId().first()
        if (!existing.isNullOrEmpty()) {
            return existing
        }

        val uuid: UUID = UUID.randomUUID()
        // UUID.toString gives 36 characters of lowercase hex digits and hyphens, so uppercasing
        // yields an id such as 123E4567-E89B-12D3-A456-426614174000.
        val newId: String = uuid.toString().uppercase()

        val store2: PreferenceStore = userPreferences

        // The new id is handed to UpdateAnalyticsIdJob for the store's dataStore before it is
        // returned to the caller.
        PreferencesEditor.edit(store2.dataStore, UpdateAnalyticsIdJob(store2, newId, null))

        return newId
    }

    override fun onCreate() {
        // The time is taken before super.onCreate and passed on only while the field checked below
        // is still 0L, so a value set earlier is left as it is.
        val onCreateCallTimestamp: Long = SystemClock.uptimeMillis()
        val appStartMetrics: f_2 = f_2.b()
        val applicationOnCreate: g_2 = appStartMetrics.q
        if (applicationOnCreate.o == 0L) {
            applicationOnCreate.d(onCreateCallTimestamp)
            appStartMetrics.f(this)
        }
        super.onCreate()

        val jodaResult = AppInitializer.getInstance(this)
        jodaResult.initializeComponent(JodaTimeInitializer::class.java)

        val workManager = WorkManagerImpl.getInstance(this)

        // Repeats hourly with a 15 minute flex window, clamped to the allowed minimums.
        val repeatInterval: Long = 1L
        val timeUnit: TimeUnit = TimeUnit.HOURS
        val flexDuration: Long = 15L
        val flexUnit: TimeUnit = TimeUnit.MINUTES

        val builder: WorkRequest.Builder<*, *> = PeriodicRequestBuilder(1, DelegatingWorker::class.java)
        val workSpec: WorkSpecification = builder.spec

        // With the values above, 1 hour is 3,600,000 ms, which is not below 900,000. 15 minutes is
        // 900,000 ms, neither below 300,000 nor above the interval, so none of the three warnings
        // is logged.
        val intervalMs = timeUnit.toMillis(repeatInterval)
        val flexMs = flexUnit.toMillis(flexDuration)

        val tag = WorkSpecification.TAG
        if (intervalMs < 900000L) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        workSpec.intervalDuration = r0_2.v(intervalMs, 900000L)
        if (flexMs < 300000L) {
            Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flexMs > workSpec.intervalDuration) {
            Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to ${intervalMs}")
        }
        workSpec.flexDuration = r0_2.B(flexMs, 300000L, workSpec.intervalDuration)

        // The request runs DelegatingWorker, and its input data carries NotificationsWorker's
        // qualified name under the RouterWorkerDelegateClassName key.
        val delegatedWorkerName = NotificationsWorker::class.qualifiedName
        val dataBuilder = LinkedHashMap<String, Any?>()
        dataBuilder.put("RouterWorkerDelegateClassName", delegatedWorkerName)
        val inputData = Data(dataBuilder)
        DataSerializer.serialize(inputData)
        workSpec.input = inputData

        val workRequest = builder.build() as PeriodicWorkRequest
        // The unique name is the same on every start, so WorkManager applies its existing-work
        // policy to this request instead of treating it as a separate chain.
        UniqueWorkContinuation(workManager, "NotificationsWork", 2, Collections.singletonList(workRequest)).enqueue()

        // Blocks the main thread until the id is read or created. It must come before the Sentry
        // and Purchases setup, which both use this id.
        val userId: String = runBlocking { getOrCreateUserId() }

        S_2.b(this, io.sentry.android.core.N_2(), OptionsCallback(13))
        val sentryUser = io.sentry.protocol.C_2()
        sentryUser.n = userId
        o1_2.i(sentryUser)

        val purchases = Purchases.Companion
        purchases.setLogLevel(LogLevel.ERROR)
        val apiKey: String = getString(R.string.revenuecat_api_key)
        // Purchases is given the same userId that was set on the Sentry user object above.
        val configuration = PurchasesConfiguration.Builder(this, apiKey)
            .appUserID(userId)
            .build()
        purchases.configure(configuration)

        applicationScope.launch(block = AnalyticsInitializer(this, null))
        // ApplicationInit runs on the IO dispatcher, and its Deferred is kept in dataSyncJob so
        // other code can await or cancel it.
        val launchedProduct: Deferred<*> =
            applicationScope.async(Dispatchers.IO, block = ApplicationInit(this, null))
        dataSyncJob = launchedProduct
        f_2.c(this)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
