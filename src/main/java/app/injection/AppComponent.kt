/*
 * Acts as the application-wide dependency graph. Each provider field takes its value once, at
 * construction, from ProviderFactory.provide (or a LazyProvider for key 7), keyed by this
 * component and an integer. The create methods build new object graphs on every call: they pull
 * shared values from those fields through get() and a cast, and construct everything else afresh.
 * The overrides of the six implemented component interfaces delegate to those create methods.
 * Fields initialise top to bottom, so the create methods rely on all provider fields being set
 * first.
 */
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
import javax.inject.Provider
import dependencies.LazyProvider
import editor.PreferencesEditor
import session.TimelineItemBuilder as EventRepository
import flow.OccurrenceResolution as MultiRoleAdapter
import app.events.WorkerFactory
import flow.TaskRepository
import modules.context
import forecast.ForecastComponent
import app.analytics.PostHogIntegration
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import dagger.hilt.android.internal.modules.ApplicationContextModule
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
import storage.defaultDispatcher
import storage.editor
import storage.preferenceStore
import storage.scheduler
import events.EventStore
import app.subscription.AlertRepository
import app.subscription.OccurrenceResolver
import sync.SyncComponent
import app.tasks.ResultMapper
import app.tracking.ClockProvider
import app.time.DateTimeProvider
import time.DateTimeSource
import assistant.AssistantRepository
import auth.AuthService
import config.SupabaseEnvironment
import database.DatabaseInitializer
import planner.PlannerRepository
import processing.ProcessingContext
import resources.ResourceReader
import state.AppState
import sync.SyncState
import timeline.TimelineClock
import timer.TimerController
import app.tracking.SettingsCollector
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The module's context is read only by createEventProcessor, which checks it for null before
 * building a StateHolder.
 */
class AppComponent(
    val module: ApplicationContextModule
) : DataComponent, EventComponent, ScheduleComponent,
    ForecastComponent, AnalyticsComponent, SyncComponent {

    val self: AppComponent = this

    /**
     * Keys 0 through 24 each appear exactly once across the provider fields and the key-7
     * switching provider. They are not in declaration order: key 4 is declared before key 3, for
     * example. The two alias fields reuse existing providers rather than taking keys of their own.
     */
    val storageProvider: K7.d_2<StorageEngine> = ProviderFactory.provide(this, 0)
    val clockProvider: K7.d_2<DateTimeSource> = ProviderFactory.provide(this, 1)
    val preferencesProvider: K7.d_2<SharedPreferences> = ProviderFactory.provide(this, 2)
    val sessionProvider: K7.d_2<ResourceReader> = ProviderFactory.provide(this, 4)
    @JvmField
    val eventStoreProvider: K7.d_2<EventStore> = ProviderFactory.provide(this, 3)
    val networkProvider: K7.d_2<ProcessingContext> = ProviderFactory.provide(this, 5)
    val notificationsDatabaseProvider: K7.d_2<StructuredNotificationsDatabase> = ProviderFactory.provide(this, 6)
    val databaseProvider: K7.d_2<StructuredDatabase> = ProviderFactory.provide(this, 8)
    /**
     * Unlike its neighbours, this field does not come from ProviderFactory. A LazyProvider starts
     * with the UNINITIALIZED marker as its instance and a key-7 SwitchingProvider as its source.
     */
    val lazyProvider: Provider<Any> = run {
        val switchingProvider = SwitchingProvider(this, 7)
        LazyProvider().apply {
            instance = LazyProvider.UNINITIALIZED
            provider = switchingProvider
        }
    }
    val workerProvider: K7.d_2<ub.d_2> = ProviderFactory.provide(this, 11)
    val cacheProvider: K7.d_2<M7.b_2> = ProviderFactory.provide(this, 10)
    val loggerProvider: K7.d_2<AuthService> = ProviderFactory.provide(this, 12)
    val uploadProvider: K7.d_2<PlannerRepository> = ProviderFactory.provide(this, 9)
    val sinkProvider: K7.d_2<AssistantRepository> = ProviderFactory.provide(this, 14)
    val queueProvider: K7.d_2<TimerController> = ProviderFactory.provide(this, 21)
    val retryProvider: K7.d_2<SupabaseEnvironment> = ProviderFactory.provide(this, 16)
    val batchProvider: K7.d_2<DatabaseInitializer> = ProviderFactory.provide(this, 20)
    val timerProvider: K7.d_2<ub.d_2> = ProviderFactory.provide(this, 15)
    val schedulerProvider: K7.d_2<yb.o_2> = ProviderFactory.provide(this, 19)
    val pathProvider: K7.d_2<AppState> = ProviderFactory.provide(this, 13)
    val encoderProvider: K7.d_2<yb.s_2> = ProviderFactory.provide(this, 17)
    val decoderProvider: K7.d_2<yb.o_2> = ProviderFactory.provide(this, 18)
    val resolverProvider: K7.d_2<SyncState> = ProviderFactory.provide(this, 22)
    /**
     * This is an alias, not a new provider, so it shares the key-4 provider with sessionProvider.
     */
    val factoryProvider: K7.d_2<ResourceReader> = sessionProvider
    val callbackProvider: K7.d_2<i4.d_2> = ProviderFactory.provide(this, 24)
    val eventRepositoryProvider: K7.d_2<TimelineClock> = ProviderFactory.provide(this, 23)
    /**
     * This is an alias of eventStoreProvider, so both names resolve the key-3 provider.
     */
    val stateStoreProvider: K7.d_2<EventStore> = eventStoreProvider

    fun createWorkerFactory(): WorkerFactory {
        return WorkerFactory(createDateTimeProvider())
    }


    /**
     * Nearly every factory method calls this, so each call yields a new DateTimeProvider around
     * the same key-1 DateTimeSource.
     */
    fun createDateTimeProvider(): DateTimeProvider {
        return DateTimeProvider(
            ClockConfig(26),
            clockProvider.get() as DateTimeSource
        )
    }

    /**
     * The returned TaskRepository is the imported flow type, not app.flow. It receives two
     * distinct PreferenceStore instances, one wrapped in ResultMapper and one passed directly,
     * along with its own database repository and session manager.
     */
    fun createEventRepository(): TaskRepository {
        val databaseRepository = createDatabaseRepository()
        val sessionManager = createSessionManager()
        val settingsStore = createSettingsStore()
        val resultMapper = ResultMapper(settingsStore, 1)

        // N_2.a is checked before it is handed to any constructor. The same value then feeds both
        // OccurrenceResolver and the MultiRoleAdapter built from it.
        val ioDispatcher = N_2.a
        ProvisionChecks.checkNotNull(ioDispatcher)
        val alertRepository = OccurrenceResolver(ioDispatcher)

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

    /**
     * This reads the key-6 database, asks it for its notifications database, checks that for null,
     * and wraps it together with 13.
     */
    fun createNotificationsDao(): NotificationsDao {
        val database = notificationsDatabaseProvider.get() as StructuredNotificationsDatabase
        val notificationsDatabase = database.notificationsDatabase()
        ProvisionChecks.checkNotNull(notificationsDatabase)
        return NotificationsDao(notificationsDatabase, 13)
    }

    /**
     * PostHogIntegration receives two separate PreferenceStore instances, one directly and one
     * inside SettingsCollector, plus a newly constructed g_2.
     */
    fun createGestureProcessor(): PostHogIntegration {
        return PostHogIntegration(
            createSettingsStore(),
            SettingsCollector(
                createSettingsStore()
            ),
            g_2()
        )
    }

    /**
     * The result is assembled by property assignment after a no-argument constructor, not through
     * constructor arguments. The PreferencesEditor is configured the same way, with the key-2
     * SharedPreferences and a fresh DateTimeProvider.
     */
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
     * A PreferenceStore combines the key-0 StorageEngine, a new DateTimeProvider and a
     * PreferencesSource over the key-2 SharedPreferences. Callers often build several per graph;
     * createEventRepository, for instance, calls this twice directly and more times through
     * createSessionManager.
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
     * The returned processor gets the first DateTimeProvider, a StateHolder built from the
     * module's context and a notifications DAO, a TaskScheduler from createClock, a database
     * repository, a settings store, an i(26) value and the checked dispatcher.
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
        val alertRepository = OccurrenceResolver(ioDispatcher)
        val dateTimeProvider2 = createDateTimeProvider()
        val settingsStore = createSettingsStore()
        val errorHandler = i(26)
        // This TaskScheduler is the same instance that is passed to the returned EventProcessor.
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
        // This checks the ioDispatcher already fetched and checked above; it is the same value
        // passed to EventProcessor.
        ProvisionChecks.checkNotNull(ioDispatcher)

        return EventProcessor(
            dateTimeProvider,
            stateHolder,
            scheduler,
            databaseRepository2,
            settingsStore2,
            clock,
            ioDispatcher
        )
    }

    /**
     * The result is fully qualified as app.flow.TaskRepository to keep it apart from the imported
     * flow.TaskRepository. Three components come from the key-8 StructuredDatabase, calling get()
     * once for each, and every one is null-checked. The key-3 EventStore is wrapped in an
     * EventQueue inside a RetryPolicy with 3.
     */
    fun createDatabaseRepository(): app.flow.TaskRepository {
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

        return app.flow.TaskRepository(
            databaseRepository,
            networkHelper,
            timeOptionsProvider,
            retryPolicy,
            scheduler,
            ioDispatcher
        )
    }

    /**
     * One call builds nine DateTimeProvider instances: five direct calls, three through
     * createClock and one inside createSettingsStore. None of them are shared. The result is
     * filled by property assignment rather than constructor arguments.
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

        // ClockProvider is built here with a plain integer, whereas other call sites pass a
        // ClockConfig.
        val clockProvider1 = ClockProvider(
            createDateTimeProvider(),
            2
        )

        val dateTimeProvider2 = createDateTimeProvider()

        // This NotificationsDao is built from a TaskScheduler and 27, not from the notifications
        // database used by createNotificationsDao.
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
        // The field is named like a settings collector but holds a TaskScheduler from createClock,
        // and is assigned to retryDelay below.
        val settingsCollector = createClock()
        val ioDispatcher = N_2.a
        ProvisionChecks.checkNotNull(ioDispatcher)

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

    /**
     * Returns a TaskScheduler around a ClockProvider made from a new DateTimeProvider and
     * ClockConfig(26), so each call yields a separate clock chain.
     */
    fun createClock(): TaskScheduler {
        return TaskScheduler(
            ClockProvider(
                createDateTimeProvider(),
                ClockConfig(26)
            )
        )
    }

    /**
     * Both this method and the taskRepository override delegate to createDatabaseRepository, so
     * every call returns a new repository over the same provider values.
     */
    fun createTaskRepository(): app.flow.TaskRepository = createDatabaseRepository()

    fun createTaskScheduler(): TaskScheduler = createClock()

    /**
     * The four interface overrides route to the same create methods as the public helpers, so
     * callers through either path get equally fresh instances.
     */
    override fun taskRepository(): app.flow.TaskRepository = createDatabaseRepository()

    override fun settingsStore(): PreferenceStore = createSettingsStore()

    override fun dateTimeProvider(): DateTimeProvider = createDateTimeProvider()

    override fun taskScheduler(): TaskScheduler = createClock()

    /** Builds the activity-retained component of an activity, a child of this component. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder argument is ignored, and the same builder is returned so calls can be
        // chained.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

        // Each build wraps this component in a new ComponentHolder, making the application graph
        // the parent of every activity-retained component.
        override fun build(): ActivityRetainedComponent = ComponentHolder(this@AppComponent)
    }
}
