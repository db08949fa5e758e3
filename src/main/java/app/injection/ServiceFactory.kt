/*
 * Supplies view models to Hilt's provider map, one ServiceFactory per view model class, with the
 * index chosen at construction deciding which class get() builds. Each branch gathers its
 * dependencies from the AppComponent, using provider get() for some and create methods for others.
 * Some branches also use the enclosing AppComponent2, reading its view model store owner, its
 * createScheduler and its static builders. When AppComponent2 builds these factories, component
 * and module.parent are the same object, so either route reaches the same AppComponent. The
 * index-to-class pairing here must stay in step with the fields and the name map in AppComponent2.
 */
package app.injection

import androidx.lifecycle.viewModelScope
import account.presentation.AccountViewModel
import app.alerts.AlertsViewModel
import app.symbols.SymbolsViewModel
import app.planner.SuggestionFactory as EventLoader
import app.planner.ConflictDetector as ScheduleBuilder
import database.DatabaseImpl
import factory.EventLocalStore
import network.NetworkStatus
import session.SessionStore
import sync.SyncQueue
import app.config.ClockConfig
import app.tracking.ClockProvider
import app.editor.EditorViewModel
import app.editor.SyncConfig
import app.feedback.FeedbackViewModel
import app.home.PlannerViewModel
import app.home2.HomeViewModel
import app.tasks.ResultMapper
import app.tasks.TaskInboxViewModel
import app.insights.InsightsViewModel
import app.intro.IntroViewModel
import app.telrovel.TelroVelViewModel
import app.config.ModuleConfig
import app.editor.OccurrenceFactory
import app.segment.debug.TaggedHolder
import work.TaskCoordinator
import app.main.SyncStatusViewModel
import app.notifications.NotificationsViewModel
import app.onboarding2.OnboardingViewModel
import app.paywall.PremiumViewModel
import app.profile.ProfileViewModel
import app.reminders.RemindersViewModel
import app.runtime.StateHolder
import app.subscription.SubscriptionStatusViewModel
import app.settings.SettingsViewModel
import app.onboarding3.OnboardingSchedule
import app.onboarding3.TimeSlotInfo
import app.data.local.AlertFactory as TaskSource
import app.subscription.AlertRepository
import app.subscription.OccurrenceResolver
import app.subscription.PurchaseLauncher
import app.subscription.SubscriptionState
import app.terms.TermsViewModel
import app.timeline3.TimelineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import modules.context

// Creates the view model selected by index.
class ServiceFactory(
    val component: AppComponent,
    val module: AppComponent2,
    val index: Int,
) : K7.d_2<Any> {

    /**
     * Each call builds a new view model and keeps no reference to it, so retaining it across
     * configuration changes is left to the caller's view model store. An index outside 0 to 21
     * reaches the else branch and throws an AssertionError carrying that index.
     */
    override fun get(): Any = when (index) {
        0 -> SyncStatusViewModel(component.uploadProvider.get())
        // createSyncConfig(module) runs on every call, so each AccountViewModel receives its own
        // SyncConfig with freshly gathered dependencies.
        1 -> AccountViewModel(
            component.uploadProvider.get(),
            component.loggerProvider.get(),
            AppComponent2.createSyncConfig(module),
            component.createDateTimeProvider(),
            component.eventRepositoryProvider.get(),
            io.sentry.android.core.internal.gestures.g_2(),
            component.createSettingsStore(),
        )
        // HomeViewModel also gets a SyncConfig from createSyncConfig, built independently of any
        // one made for AccountViewModel.
        2 -> HomeViewModel(
            component.loggerProvider.get(),
            component.createTaskRepository(),
            component.createSettingsStore(),
            component.createDateTimeProvider(),
            AppComponent2.createSyncConfig(module),
            io.sentry.android.core.internal.gestures.g_2(),
            component.createGestureProcessor(),
        )
        // TelroVelViewModel takes fifteen dependencies, gathered into locals first; their order in
        // the call below must match its constructor positions.
        3 -> {
            val sink = component.sinkProvider.get()
            val preferences = component.createSettingsStore()
            val parent = module.parent
            val syncDateTimeProvider = parent.createDateTimeProvider()
            val taskScheduler = parent.createTaskScheduler()
            // TaskCoordinator is built empty and then given its date-time provider and repository
            // through properties, so both assignments must stay before it is handed to the view
            // model.
            val synchronizer = TaskCoordinator()
            synchronizer.dateTimeProvider = syncDateTimeProvider
            synchronizer.databaseRepository = component.createTaskRepository()
            val taskRepository = component.createTaskRepository()
            val syncConfig = OccurrenceFactory(component.createDateTimeProvider())
            val eventProcessor = component.createEventProcessor()
            val dateTimeProvider = component.createDateTimeProvider()
            val syncQueue = component.queueProvider.get()
            val hint = io.sentry.hints.i(26)
            val workerFactory = component.createWorkerFactory()
            val eventStore = component.eventStoreProvider.get()
            val analytics = component.createGestureProcessor()
            // The context is read twice, once through module.parent and once through component;
            // when AppComponent2 builds the factory both reach the same AppComponent, and
            // ModuleConfig and TaggedHolder each wrap that context.
            val parentContext = module.parent.module.context
            B9.a.A(parentContext)
            val moduleConfig = ModuleConfig(parentContext)
            val subscriptionManager = component.resolverProvider.get()
            val context = component.module.context
            B9.a.A(context)
            val contextHolder = TaggedHolder(context)
            TelroVelViewModel(
                sink,
                preferences,
                synchronizer,
                taskRepository,
                syncConfig,
                eventProcessor,
                dateTimeProvider,
                syncQueue,
                hint,
                workerFactory,
                eventStore,
                analytics,
                moduleConfig,
                subscriptionManager,
                contextHolder,
            )
        }
        4 -> FeedbackViewModel(component.sinkProvider.get())
        5 -> IntroViewModel(component.createSettingsStore())
        6 -> RemindersViewModel(
            component.createSettingsStore(),
            component.notificationsDatabaseProvider.get(),
        )
        // The view model is created before its state so that its viewModelScope exists to host
        // stateIn. The state is assigned before the view model is returned, so no caller sees it
        // without a state.
        7 -> {
            val subscriptionManager = component.resolverProvider.get()
            val viewModel = SubscriptionStatusViewModel()
            val scope = viewModel.viewModelScope
            // WhileSubscribed(5000L) keeps collecting proState until 5 seconds after the last
            // subscriber leaves, then stops until a new subscriber arrives; until proState emits,
            // readers see initialState.
            val started = SharingStarted.WhileSubscribed(5000L)
            val initialState = SubscriptionState(false, true, null, 13)
            viewModel.state = subscriptionManager.proState.stateIn(scope, started, initialState)
            viewModel
        }
        // EditorViewModel is the largest branch. Its SyncConfig, its EventLoader and the view
        // model itself each receive separately built dependencies rather than shared ones.
        8 -> {
            val owner = module.viewModelStoreOwner
            val loaderHint = io.sentry.hints.i(26)
            // loaderTimeFinder, configTimeFinder and timeFinder come from three separate
            // createScheduler calls, so the EventLoader, the SyncConfig and the view model never
            // share one.
            val loaderTimeFinder = module.createScheduler()
            val parent = module.parent
            val loaderDateTimeProvider = parent.createDateTimeProvider()
            val loaderStateStore = parent.stateStoreProvider.get()
            val eventLoader = EventLoader(loaderHint, loaderTimeFinder, loaderDateTimeProvider, loaderStateStore)
            val taskRepository = component.createTaskRepository()
            val configDateTimeProvider = parent.createDateTimeProvider()
            io.sentry.hints.i(26)
            val configTimeFinder = module.createScheduler()
            val configAlertRepository = AppComponent2.createIoDispatcher()
            val resourceReader = parent.factoryProvider.get()
            val configPreferences = parent.createSettingsStore()
            val configTaskSource = TaskSource(
                parent.createSettingsStore(),
                io.sentry.hints.i(26),
                parent.createDateTimeProvider(),
                AppComponent2.createIoDispatcher(),
            )
            val configScheduleBuilder = ScheduleBuilder(
                parent.createTaskScheduler(),
                parent.createDateTimeProvider(),
                ClockProvider(parent.createDateTimeProvider(), ClockConfig(26)),
            )
            // This SyncConfig is assembled by hand from the locals above rather than through
            // AppComponent2.createSyncConfig, so it carries different objects from the one
            // AccountViewModel and HomeViewModel receive.
            val syncConfig = SyncConfig()
            syncConfig.dateTimeProvider = configDateTimeProvider
            syncConfig.taskRepository = configTimeFinder
            syncConfig.authManager = configAlertRepository
            syncConfig.syncManager = resourceReader
            syncConfig.preferences = configPreferences
            syncConfig.eventProcessor = configTaskSource
            syncConfig.databaseRepository = configScheduleBuilder
            val hint = io.sentry.hints.i(26)
            val dateTimeProvider = component.createDateTimeProvider()
            val preferences = component.createSettingsStore()
            val timeFinder = module.createScheduler()
            val eventProcessor = component.createEventProcessor()
            val sharedPreferences = component.preferencesProvider.get()
            val stateStore = component.stateStoreProvider.get()
            // taskSource and scheduleBuilder are built exactly as configTaskSource and
            // configScheduleBuilder are, but as separate instances: one set sits inside the
            // SyncConfig and the other goes straight to the view model.
            val taskSource = TaskSource(
                parent.createSettingsStore(),
                io.sentry.hints.i(26),
                parent.createDateTimeProvider(),
                AppComponent2.createIoDispatcher(),
            )
            val scheduleBuilder = ScheduleBuilder(
                parent.createTaskScheduler(),
                parent.createDateTimeProvider(),
                ClockProvider(parent.createDateTimeProvider(), ClockConfig(26)),
            )
            val syncQueue = component.queueProvider.get()
            val batchStore = component.batchProvider.get()
            val subscriptionManager = component.resolverProvider.get()
            val analytics = component.createGestureProcessor()
            val gestures = io.sentry.android.core.internal.gestures.g_2()
            // EditorViewModel takes eighteen arguments, led by the view model store owner of the
            // enclosing AppComponent2; their order must match its constructor positions.
            EditorViewModel(
                owner,
                eventLoader,
                taskRepository,
                syncConfig,
                hint,
                dateTimeProvider,
                preferences,
                timeFinder,
                eventProcessor,
                sharedPreferences,
                stateStore,
                taskSource,
                scheduleBuilder,
                syncQueue,
                batchStore,
                subscriptionManager,
                analytics,
                gestures,
            )
        }
        // Indices 9 and 10 each need only a settings store.
        9 -> InsightsViewModel(component.createSettingsStore())
        10 -> SettingsViewModel(component.createSettingsStore())
        // PlannerViewModel ends up with two AlertRepository instances, one wrapped in
        // PremiumRepository together with the parent's preferences and one passed directly,
        // because each createIoDispatcher call constructs a new one.
        11 -> PlannerViewModel(
            module.viewModelStoreOwner,
            component.createTaskRepository(),
            component.createSettingsStore(),
            component.batchProvider.get(),
            component.eventStoreProvider.get(),
            component.eventRepositoryProvider.get(),
            component.createDateTimeProvider(),
            premium.PremiumRepository(
                AppComponent2.createIoDispatcher(),
                module.parent.preferencesProvider.get(),
            ),
            AppComponent2.createIoDispatcher(),
            component.resolverProvider.get(),
        )
        // TaskInboxViewModel receives one task repository from component and another inside
        // StateHolder from module.parent, plus Dispatchers.IO as its dispatcher.
        12 -> {
            val taskRepository = component.createTaskRepository()
            val resultMapper = ResultMapper(module.parent.createSettingsStore(), 0)
            val dateTimeProvider = component.createDateTimeProvider()
            val eventProcessor = component.createEventProcessor()
            val batchStore = component.batchProvider.get()
            val timeFinder = module.createScheduler()
            val parent = module.parent
            val stateHolder = StateHolder(
                parent.createTaskRepository(),
                io.sentry.hints.i(26),
                parent.createDateTimeProvider(),
            )
            val analytics = component.createGestureProcessor()
            val dispatcher = Dispatchers.IO
            B9.a.A(dispatcher)
            TaskInboxViewModel(
                taskRepository,
                resultMapper,
                dateTimeProvider,
                eventProcessor,
                batchStore,
                timeFinder,
                stateHolder,
                analytics,
                dispatcher,
            )
        }
        // UserSessionViewModel is referenced without an import, so it resolves from this package,
        // matching its app.injection entry in the name map.
        13 -> UserSessionViewModel(
            component.createSettingsStore(),
            component.createTaskRepository(),
            component.createDateTimeProvider(),
            component.uploadProvider.get(),
            component.createGestureProcessor(),
            io.sentry.android.core.internal.gestures.g_2(),
        )
        14 -> AlertsViewModel(
            component.createSettingsStore(),
            component.resolverProvider.get(),
            component.createDateTimeProvider(),
        )
        // OnboardingSchedule and TimeSlotInfo each request the parent's date-time provider and
        // factoryProvider value separately; only OnboardingSchedule is also given Dispatchers.IO.
        15 -> {
            val owner = module.viewModelStoreOwner
            val taskRepository = component.createTaskRepository()
            val parent = module.parent
            val scheduleDateTimeProvider = parent.createDateTimeProvider()
            val scheduleResourceReader = parent.factoryProvider.get()
            val scheduleHint = io.sentry.hints.i(26)
            val dispatcher = Dispatchers.IO
            B9.a.A(dispatcher)
            val onboardingSchedule = OnboardingSchedule(
                scheduleDateTimeProvider,
                scheduleResourceReader,
                scheduleHint,
                dispatcher,
            )
            val preferences = component.createSettingsStore()
            val dateTimeProvider = component.createDateTimeProvider()
            val timeSlotInfo = TimeSlotInfo(
                parent.createDateTimeProvider(),
                parent.factoryProvider.get(),
                io.sentry.hints.i(26),
            )
            OnboardingViewModel(
                owner,
                taskRepository,
                onboardingSchedule,
                preferences,
                dateTimeProvider,
                timeSlotInfo,
                AppComponent2.createIoDispatcher(),
                component.createGestureProcessor(),
            )
        }
        // PremiumViewModel and ProfileViewModel each build their own DataSource through
        // createDataSource and their own PurchaseLauncher, so neither object is shared between the
        // two.
        16 -> PremiumViewModel(
            module.viewModelStoreOwner,
            AppComponent2.createIoDispatcher(),
            AppComponent2.createDataSource(module),
            component.factoryProvider.get(),
            component.createDateTimeProvider(),
            PurchaseLauncher(),
            component.createSettingsStore(),
            component.createGestureProcessor(),
            io.sentry.android.core.internal.gestures.g_2(),
        )
        17 -> TermsViewModel(
            component.createSettingsStore(),
            component.createDateTimeProvider(),
        )
        // NotificationsViewModel reads the notifications DAO through createNotificationsDao, while
        // RemindersViewModel at index 6 uses notificationsDatabaseProvider.
        18 -> NotificationsViewModel(
            component.createNotificationsDao(),
            component.createSettingsStore(),
            component.createDateTimeProvider(),
        )
        19 -> ProfileViewModel(
            component.createSettingsStore(),
            component.resolverProvider.get(),
            AppComponent2.createDataSource(module),
            PurchaseLauncher(),
            component.createGestureProcessor(),
            io.sentry.android.core.internal.gestures.g_2(),
            component.factoryProvider.get(),
        )
        // SymbolsViewModel gets the owner of the enclosing AppComponent2 and a fresh
        // AlertRepository from createIoDispatcher.
        20 -> SymbolsViewModel(
            module.viewModelStoreOwner,
            component.stateStoreProvider.get(),
            AppComponent2.createIoDispatcher(),
            component.resolverProvider.get(),
        )
        // TimelineViewModel takes sixteen arguments, with Dispatchers.IO passed last as its
        // dispatcher; their order must match its constructor positions.
        21 -> {
            val taskRepository = component.createTaskRepository()
            val preferences = component.createSettingsStore()
            // syncConfig and the EventLocalStore inside SyncQueue are two separate instances, each
            // built with its own date-time provider.
            val syncConfig = EventLocalStore(component.createDateTimeProvider())
            val dispatcher = Dispatchers.IO
            B9.a.A(dispatcher)
            // The recurrence resolver, the same as in createScheduler, whereas createIoDispatcher
            // builds an AlertRepository.
            val alertRepository = OccurrenceResolver(dispatcher)
            // NetworkStatus is given the context held by the component's module.
            val synchronizer = NetworkStatus(component.module.context)
            val dateTimeProvider = component.createDateTimeProvider()
            val eventProcessor = component.createEventProcessor()
            val parent = module.parent
            // A new DatabaseImpl named "timeline" is constructed on every call, so each
            // TimelineViewModel gets its own SessionStore over its own database object.
            val snapshotBuilder = SessionStore(DatabaseImpl("timeline", null))
            val ioAlertRepository = AppComponent2.createIoDispatcher()
            val eventStore = component.eventStoreProvider.get()
            val stateHolder = SyncQueue(
                parent.createTaskRepository(),
                EventLocalStore(parent.createDateTimeProvider()),
                parent.createDateTimeProvider(),
            )
            val batchStore = component.batchProvider.get()
            val timeFinder = module.createScheduler()
            val hint = io.sentry.hints.i(26)
            val analytics = component.createGestureProcessor()
            val gestures = io.sentry.android.core.internal.gestures.g_2()
            B9.a.A(dispatcher)
            TimelineViewModel(
                taskRepository,
                preferences,
                syncConfig,
                synchronizer,
                dateTimeProvider,
                eventProcessor,
                snapshotBuilder,
                ioAlertRepository,
                eventStore,
                stateHolder,
                batchStore,
                timeFinder,
                hint,
                analytics,
                gestures,
                dispatcher,
            )
        }
        else -> throw AssertionError(index)
    }
}
