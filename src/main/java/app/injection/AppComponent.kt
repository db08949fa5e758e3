package app.injection

import Ua.N_2
import analytics.AnalyticsComponent
import android.content.SharedPreferences
import checks.ProvisionChecks
import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase
import com.obvanex.database.StructuredDatabase
import concurrency.SchedulerFactory
import app.config.ClockConfig
import app.config.PreferencesSource
import dependencies.InstanceProvider
import dependencies.LazyProvider
import editor.PreferencesEditor
import app.events.EventRepository
import app.events.MultiRoleAdapter
import app.events.WorkerFactory
import flow.TaskRepository
import forecast.ForecastComponent
import app.analytics.BrimeLioIntegration
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import modules.ModuleConfig
import notifications.NotificationsDao
import processing.EventComponent
import processing.EventProcessor
import app.profile.StorageEngine
import providers.ProviderFactory
import queue.EventQueue
import retry.RetryPolicy
import app.runtime.StateHolder
import schedule.ScheduleComponent
import app.task2.TaskScheduler
import session.SessionManager
import app.forecast.PreferenceStore
import storage.NotificationsDatabase
import store.EventStore
import app.subscription.AlertRepository
import sync.SyncComponent
import app.tasks.ResultMapper
import app.tracking.ClockProvider
import app.time.DateTimeProvider
import time.DateTimeSource
import app.tracking.SettingsCollector

class AppComponent(
    val module: ModuleConfig
) : DataComponent, EventComponent, ScheduleComponent,
    ForecastComponent, AnalyticsComponent, SyncComponent {

    val self: AppComponent = this

    /**
     * Properties initialise in declaration order, and each provider gets `this` while later
     * properties are still unset. Nothing reached through a provider may be read before
     * construction finishes.
     */
    val storageProvider = ProviderFactory.provide(this, 0)
    val clockProvider = ProviderFactory.provide(this, 1)
    val preferencesProvider = ProviderFactory.provide(this, 2)
    /**
     * Index 4 is declared before index 3. The number passed to provide, not the position here,
     * decides what each provider yields, so reorder lines by number rather than by position.
     */
    val sessionProvider = ProviderFactory.provide(this, 4)
    val eventStoreProvider = ProviderFactory.provide(this, 3)
    val networkProvider = ProviderFactory.provide(this, 5)
    val notificationsDatabaseProvider = ProviderFactory.provide(this, 6)
    val databaseProvider = ProviderFactory.provide(this, 8)
    /**
     * Only index 7 is wrapped in a LazyProvider. Its instance starts at the UNINITIALIZED marker
     * rather than null, and the switching provider is kept alongside it.
     */
    val lazyProvider: InstanceProvider = run {
        val switchingProvider = SwitchingProvider(this, 7)
        LazyProvider().apply {
            instance = LazyProvider.UNINITIALIZED
            provider = switchingProvider
        }
    }
    val workerProvider = ProviderFactory.provide(this, 11)
    val cacheProvider = ProviderFactory.provide(this, 10)
    val loggerProvider = ProviderFactory.provide(this, 12)
    val uploadProvider = ProviderFactory.provide(this, 9)
    val sinkProvider = ProviderFactory.provide(this, 13)
    val queueProvider = ProviderFactory.provide(this, 15)
    val retryProvider = ProviderFactory.provide(this, 16)
    val batchProvider = ProviderFactory.provide(this, 17)
    val timerProvider = ProviderFactory.provide(this, 18)
    val schedulerProvider = ProviderFactory.provide(this, 19)
    val pathProvider = ProviderFactory.provide(this, 14)
    val encoderProvider = ProviderFactory.provide(this, 20)
    val decoderProvider = ProviderFactory.provide(this, 21)
    val resolverProvider = ProviderFactory.provide(this, 22)
    val factoryProvider = ProviderFactory.provide(this, 23)
    val callbackProvider = ProviderFactory.provide(this, 24)

    fun createWorkerFactory(): WorkerFactory {
        return WorkerFactory(createDateTimeProvider(), createClock())
    }


    fun createDateTimeProvider(): DateTimeProvider {
        // Each `as` on a provider result throws ClassCastException if the provider yields another
        // type. Here provider 1 must yield a DateTimeSource.
        return DateTimeProvider(
            ClockConfig(26),
            clockProvider.get() as DateTimeSource
        )
    }

    /**
     * Every create method builds a fresh graph on each call. Here resultMapper and the returned
     * repository hold two distinct PreferenceStore instances.
     */
    fun createEventRepository(): TaskRepository {
        val databaseRepository = createDatabaseRepository()
        val sessionManager = createSessionManager()
        val settingsStore = createSettingsStore()
        val resultMapper = ResultMapper(settingsStore, 1)

        // N_2.a is read and null-checked again in each method instead of being cached in a field,
        // so every graph takes the value current at that call.
        val ioDispatcher = N_2.a
        ProvisionChecks.checkNotNull(ioDispatcher)
        val alertRepository = AlertRepository(ioDispatcher, 1)

        val multiRoleAdapter = MultiRoleAdapter(
            alertRepository,
            ioDispatcher
        )

        val settingsStore2 = createSettingsStore()
        val dateTimeProvider = createDateTimeProvider()

        return TaskRepository(
            databaseRepository,
            sessionManager,
            resultMapper,
            multiRoleAdapter,
            settingsStore2,
            dateTimeProvider,
            4
        )
    }

    fun createNotificationsDao(): NotificationsDao {
        // The DAO accessor's result is null-checked before NotificationsDao wraps it.
        val database = notificationsDatabaseProvider.get() as StructuredNotificationsDatabase
        val notificationsDatabase = database.notificationsDatabase()
        ProvisionChecks.checkNotNull(notificationsDatabase)
        return NotificationsDao(notificationsDatabase, 13)
    }

    /**
     * Two separate PreferenceStore instances are built here: one is passed directly, and the other
     * is wrapped by SettingsCollector.
     */
    fun createGestureProcessor(): BrimeLioIntegration {
        return BrimeLioIntegration(
            createSettingsStore(),
            SettingsCollector(
                createSettingsStore()
            ),
            g_2()
        )
    }

    fun createPreferencesStore(): NotificationsDatabase {
        val settingsStore = createSettingsStore()
        val sharedPreferences = preferencesProvider.get() as SharedPreferences
        val dateTimeProvider = createDateTimeProvider()

        val preferencesEditor = PreferencesEditor().apply {
            preferences = sharedPreferences
            this.dateTimeProvider = dateTimeProvider
        }

        val ioDispatcher = N_2.a
        ProvisionChecks.checkNotNull(ioDispatcher)
        val scheduler = SchedulerFactory.create()

        return NotificationsDatabase().apply {
            preferenceStore = settingsStore
            editor = preferencesEditor
            defaultDispatcher = ioDispatcher
            this.scheduler = scheduler
        }
    }

    /**
     * Reads the storage and preferences providers on every call. Repeated calls give separate
     * stores over the same provider outputs.
     */
    fun createSettingsStore(): PreferenceStore {
        return PreferenceStore(
            storageProvider.get() as StorageEngine,
            createDateTimeProvider(),
            PreferencesSource(
                preferencesProvider.get() as SharedPreferences
            )
        )
    }

    /**
     * This DateTimeProvider, the one in stateHolder and the one in the inner repository are three
     * distinct instances.
     */
    fun createEventProcessor(): EventProcessor {
        val dateTimeProvider = createDateTimeProvider()

        val context = module.context
        ProvisionChecks.checkNotNull(context)
        val stateHolder = StateHolder(
            context,
            createDateTimeProvider(),
            createNotificationsDao(),
            g_2()
        )

        val databaseRepository1 = createDatabaseRepository()
        val ioDispatcher = N_2.a
        ProvisionChecks.checkNotNull(ioDispatcher)
        val alertRepository = AlertRepository(ioDispatcher, 1)
        val dateTimeProvider2 = createDateTimeProvider()
        val settingsStore = createSettingsStore()
        val errorHandler = i(26)
        val scheduler = createClock()

        val eventRepository = TaskRepository(
            databaseRepository1,
            alertRepository,
            dateTimeProvider2,
            settingsStore,
            errorHandler,
            scheduler
        )

        val databaseRepository2 = createDatabaseRepository()
        val settingsStore2 = createSettingsStore()
        val clock = i(26)
        ProvisionChecks.checkNotNull(ioDispatcher)

        return EventProcessor(
            dateTimeProvider,
            stateHolder,
            eventRepository,
            databaseRepository2,
            settingsStore2,
            clock,
            ioDispatcher
        )
    }

    /**
     * databaseProvider.get() is called once per accessor. Each accessor result is null-checked
     * before TaskRepository receives it.
     */
    fun createDatabaseRepository(): TaskRepository {
        val databaseRepository = (databaseProvider.get() as StructuredDatabase).sessionDao()
        ProvisionChecks.checkNotNull(databaseRepository)
        val networkHelper = (databaseProvider.get() as StructuredDatabase).networkHelper()
        ProvisionChecks.checkNotNull(networkHelper)
        val timeOptionsProvider = (databaseProvider.get() as StructuredDatabase).timeOptionsProvider()
        ProvisionChecks.checkNotNull(timeOptionsProvider)
        val eventStore = eventStoreProvider.get() as EventStore

        val retryPolicy = RetryPolicy(
            EventQueue(eventStore),
            3
        )

        val scheduler = SchedulerFactory.create()
        val ioDispatcher = N_2.a
        ProvisionChecks.checkNotNull(ioDispatcher)

        return TaskRepository(
            databaseRepository,
            networkHelper,
            timeOptionsProvider,
            retryPolicy,
            scheduler,
            ioDispatcher
        )
    }

    /**
     * Five DateTimeProvider instances and three TaskScheduler instances come out of this one call;
     * none of them are shared.
     */
    fun createSessionManager(): SessionManager {
        val dateTimeProvider1 = createDateTimeProvider()

        val eventRepository = EventRepository(
            dateTimeProvider1,
            createSettingsStore(),
            createClock(),
            ClockProvider(
                createDateTimeProvider(),
                ClockConfig(26)
            )
        )

        val clockProvider1 = ClockProvider(
            createDateTimeProvider(),
            2
        )

        val dateTimeProvider2 = createDateTimeProvider()

        val notificationsDao = NotificationsDao(
            createClock(),
            27
        )

        val dateTimeProvider3 = createDateTimeProvider()
        val clockProvider2 = ClockProvider(
            dateTimeProvider3,
            1
        )

        // Constructed but never used
        i(26)
        val settingsCollector = createClock()
        val ioDispatcher = N_2.a
        ProvisionChecks.checkNotNull(ioDispatcher)

        // The manager is filled in by property assignment after construction, so it is incomplete
        // until this apply block returns.
        return SessionManager().apply {
            randomizedDelay = eventRepository
            timezoneId = clockProvider1
            dateTimeProvider = dateTimeProvider2
            alarmManager = notificationsDao
            multiRoleAdapter = clockProvider2
            retryDelay = settingsCollector
            defaultDispatcher = ioDispatcher
        }
    }

    fun createClock(): TaskScheduler {
        return TaskScheduler(
            ClockProvider(
                createDateTimeProvider(),
                ClockConfig(26)
            )
        )
    }
}
