/*
 * Builds the view models for one view model store owner from the dependencies held by a parent
 * AppComponent. It holds twenty-two ServiceFactory providers, each tied to the parent, to this
 * component and to a fixed index, and hands them to Hilt as a map keyed by view model class name.
 * Lookup goes from a class name in that map to its factory, then to ServiceFactory.get, which
 * switches on the index. The helpers below and in the companion object build fresh objects from
 * the parent's providers and factory methods on every call. Nothing here caches what it builds.
 */
package app.injection

import app.common.DataSource
import app.config.ClockConfig
import app.editor.AvailableTimeFinder
import app.subscription.AlertDataSource
import app.subscription.AlertRepository
import app.subscription.OccurrenceResolver
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel

/**
 * Each instance is bound to one view model store owner; ServiceFactory branches read it through
 * module.viewModelStoreOwner, while parent supplies every shared dependency.
 */
class AppComponent2(
    val parent: AppComponent,
    componentHolder: ComponentHolder,
    val viewModelStoreOwner: androidx.lifecycle.O_2,
) : G7.e_2, J7.a, components.ComponentMarker {

    /**
     * The third argument is the index that ServiceFactory.get switches on, so each field's number
     * must match the branch that builds the intended view model; for example index 8 builds
     * EditorViewModel and index 21 builds TimelineViewModel. Each field is created once per
     * component, while every get() on it constructs a new view model.
     */
    val syncStatusFactory: ServiceFactory = ServiceFactory(parent, this, 0)
    val sessionFactory: ServiceFactory = ServiceFactory(parent, this, 1)
    val subscriptionFactory: ServiceFactory = ServiceFactory(parent, this, 2)
    val mainFactory: ServiceFactory = ServiceFactory(parent, this, 3)
    val navigationFactory: ServiceFactory = ServiceFactory(parent, this, 4)
    val dateTimeFactory: ServiceFactory = ServiceFactory(parent, this, 5)
    val preferencesFactory: ServiceFactory = ServiceFactory(parent, this, 6)
    val premiumViewModelFactory: ServiceFactory = ServiceFactory(parent, this, 7)
    val importerFactory: ServiceFactory = ServiceFactory(parent, this, 8)
    val analyticsFactory: ServiceFactory = ServiceFactory(parent, this, 9)
    val eventFactory: ServiceFactory = ServiceFactory(parent, this, 10)
    val permissionsFactory: ServiceFactory = ServiceFactory(parent, this, 11)
    val debugMetaFactory: ServiceFactory = ServiceFactory(parent, this, 12)
    val reviewFactory: ServiceFactory = ServiceFactory(parent, this, 13)
    val billingFactory: ServiceFactory = ServiceFactory(parent, this, 14)
    val billingViewModelFactory: ServiceFactory = ServiceFactory(parent, this, 15)
    val gestureFactory: ServiceFactory = ServiceFactory(parent, this, 16)
    val notificationFactory: ServiceFactory = ServiceFactory(parent, this, 17)
    val syncWorkerFactory: ServiceFactory = ServiceFactory(parent, this, 18)
    val debugFactory: ServiceFactory = ServiceFactory(parent, this, 19)
    val subscriptionStatusFactory: ServiceFactory = ServiceFactory(parent, this, 20)
    val mainViewModelFactory: ServiceFactory = ServiceFactory(parent, this, 21)

    /** The view model factories by the class name of the view model, in index order. */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, javax.inject.Provider<ViewModel>> = mapOf(
        "app.main.SyncStatusViewModel" to syncStatusFactory,
        "account.presentation.AccountViewModel" to sessionFactory,
        "app.home2.HomeViewModel" to subscriptionFactory,
        "app.telrovel.TelroVelViewModel" to mainFactory,
        "app.feedback.FeedbackViewModel" to navigationFactory,
        "app.intro.IntroViewModel" to dateTimeFactory,
        "app.reminders.RemindersViewModel" to preferencesFactory,
        "app.subscription.SubscriptionStatusViewModel" to premiumViewModelFactory,
        "app.editor.EditorViewModel" to importerFactory,
        "app.settings.appearance.AppearanceViewModel" to analyticsFactory,
        "app.settings.SettingsViewModel" to eventFactory,
        "app.home.PlannerViewModel" to permissionsFactory,
        "app.tasks.TaskInboxViewModel" to debugMetaFactory,
        "app.injection.UserSessionViewModel" to reviewFactory,
        "app.alerts.AlertsViewModel" to billingFactory,
        "app.onboarding2.OnboardingViewModel" to billingViewModelFactory,
        "app.paywall.PremiumViewModel" to gestureFactory,
        "app.terms.TermsViewModel" to notificationFactory,
        "app.notifications.NotificationsViewModel" to syncWorkerFactory,
        "app.profile.ProfileViewModel" to debugFactory,
        "app.symbols.SymbolsViewModel" to subscriptionStatusFactory,
        "app.timeline3.TimelineViewModel" to mainViewModelFactory,
    ) as Map<String, javax.inject.Provider<ViewModel>>

    /**
     * With an empty map, no view model is created through assisted injection; every one goes
     * through the provider map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()

    /**
     * Returns a new AvailableTimeFinder on every call, each with its own OccurrenceResolver.
     */
    fun createScheduler(): AvailableTimeFinder {
        // The task repository, date-time provider and task scheduler are requested from the parent
        // on each call, while the OccurrenceResolver is built here on Dispatchers.IO and passed in
        // the slot named alertRepository.
        val component = parent
        val taskRepository = component.createTaskRepository()
        val dispatcher = Dispatchers.IO
        B9.a.A(dispatcher)
        val alertRepository = OccurrenceResolver(dispatcher)
        val dateTimeProvider = component.createDateTimeProvider()
        val taskScheduler = component.createTaskScheduler()
        return AvailableTimeFinder(taskRepository, alertRepository, dateTimeProvider, taskScheduler)
    }

    companion object {

        /**
         * Builds a DataSource on Dispatchers.IO around an AlertDataSource that pairs the parent's
         * factoryProvider value with a new ClockConfig; PremiumViewModel and ProfileViewModel each
         * call this and so get separate instances.
         */
        @JvmStatic
        fun createDataSource(appComponent: AppComponent2): DataSource {
            val dispatcher = Dispatchers.IO
            B9.a.A(dispatcher)
            val resourceReader = appComponent.parent.factoryProvider.get()
            val clockConfig = ClockConfig(26)
            val alertDataSource = AlertDataSource(resourceReader, clockConfig)
            return DataSource(dispatcher, alertDataSource)
        }

        /**
         * Gathers seven dependencies from the parent first and then assigns them to a SyncConfig
         * made with the no-argument constructor; since they are set as properties rather than
         * passed in, every assignment below must happen before the object is returned.
         */
        @JvmStatic
        fun createSyncConfig(appComponent: AppComponent2): SyncConfig {
            val component = appComponent.parent
            val preferences = component.createSettingsStore()
            val taskRepository = component.createTaskRepository()
            val authManager = component.loggerProvider.get()
            val syncManager = component.uploadProvider.get()
            val eventProcessor = component.createEventProcessor()
            val dateTimeProvider = component.createDateTimeProvider()
            val databaseRepository = component.createDatabaseRepository()
            val syncConfig = SyncConfig()
            syncConfig.preferences = preferences
            syncConfig.taskRepository = taskRepository
            syncConfig.authManager = authManager
            syncConfig.syncManager = syncManager
            syncConfig.eventProcessor = eventProcessor
            syncConfig.dateTimeProvider = dateTimeProvider
            syncConfig.databaseRepository = databaseRepository
            return syncConfig
        }

        /**
         * Returns a new AlertRepository running on Dispatchers.IO on every call; the
         * PlannerViewModel branch calls it twice and so holds two distinct repositories.
         */
        @JvmStatic
        fun createIoDispatcher(): AlertRepository {
            val dispatcher = Dispatchers.IO
            B9.a.A(dispatcher)
            return AlertRepository(dispatcher)
        }
    }
}
