/*
 * Builds one dependency per call of get(), choosing which by the integer index fixed at
 * construction, so each factory instance stands for a single binding. Most branches construct a
 * new object from the module context, from other component providers (read through get() and cast
 * to the expected type) and from the component's create* methods. Branches 9 and 14 assemble whole
 * object graphs in one call, and 16 through 19 derive network settings and endpoints from string
 * resources. Branch 24 is the only one that can hand back an object made by an earlier call, taken
 * from a shared map. Any other index fails with AssertionError.
 */
package app.injection

import Ua.y0_2
import V.t6_2
import android.content.SharedPreferences
import api.response.AppDispatcher
import assistant.AssistantRepository
import assistant.AssistantRequestBuilder
import auth.AuthService
import com.obvanex.R
import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase
import com.obvanex.database.StructuredDatabase
import combinators.PairedFunction
import config.SupabaseEnvironment
import database.DatabaseInitializer
import database.DatabaseMigrations
import dispatchers.DispatcherModule
import eventdata.EventDataSource
import events.EventStore
import files.ContextFileFactory
import app.injection.DefaultConfigs as MultiFunction
import app.segment.debug.TaggedHolder
import initializers.LazyInitializer
import io.sentry.android.core.internal.gestures.g_2
import java.util.concurrent.TimeUnit
import logging.LocalLogger
import planner.PlannerPreferences
import planner.PlannerRemoteSource
import planner.PlannerRepository
import processing.ProcessingContext
import resources.ResourceReader
import state.AppState
import sync.SyncRunner
import sync.SyncState
import time.DateTimeSource
import timeline.TimelineClock
import timer.TimerController
import usecase.DeleteTaskUseCase
import usecase.NotificationUseCase
import usecase.SaveTaskUseCase
import usecase.TaskLookup
import usecase.UpdateTaskUseCase
import work.DatedTaskLoader
import work.TaskCoordinator
import work.TaskLoader
import V.a
import modules.context
import l8.a
import yb.w
import yb.x
import yb.y
import yb.z
import yb.f
import Cb.e
import Cb.b
import Cb.a

/**
 * The id is not checked here, so a wrong id only shows up when get() is first called, either as a
 * different object type or as an AssertionError.
 */
class ProviderFactory(component: AppComponent, id: Int) : K7.d_2<Any> {
    /**
     * Every branch reaches the context, the other providers and the create* factories through this
     * reference.
     */
    @JvmField
    val component: AppComponent = component
    @JvmField
    val index: Int = id

    /**
     * Each call reruns the selected branch, so branches that construct objects return a fresh
     * instance every time. Every cast on a provider result throws ClassCastException if that
     * provider is bound to a different type.
     */
    override fun get(): Any {
        val i: Int = this.index
        when (i) {
            0 -> {
                val context = this.component.module.context
                val corruptionHandler = TaggedHolder(MultiFunction(9), 28)
                val ioDispatcher = bb.d_2.o
                // A new job is made on every call, so each returned object gets its own job and
                // does not share one with results from earlier calls.
                val job: y0_2 = Ua.C_2.e()
                return j2.f_2.a(corruptionHandler, Ua.C_2.c(a2.l_2.D(ioDispatcher, job)), ContextFileFactory(context, 2), 2)
            }
            1 -> {
                val context = this.component.module.context
                return DateTimeSource(context)
            }
            2 -> {
                val context = component.module.context
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. Within the
                // process, the fixed name always resolves to the same preferences file.
                return context.getSharedPreferences("id_preferences", 0)
            }
            3 -> {
                val context = this.component.module.context
                // The resource reader comes from sessionProvider instead of being constructed
                // directly as index 4 does. Whether it is shared depends on that provider.
                val resourceReader = component.sessionProvider.get() as ResourceReader
                val gestures = g_2()
                val computation = Ua.N_2.a
                val dispatcher = DispatcherModule.provideDispatcher()
                return EventStore(context, resourceReader, gestures, dispatcher, computation)
            }
            4 -> {
                val context = component.module.context
                return ResourceReader(context)
            }
            5 -> {
                val context = component.module.context
                return ProcessingContext(context)
            }
            6 -> {
                val context = component.module.context
                // The database name is a constant, so every instance built here opens the same
                // on-disk file. The two builder flags are set before b() is called.
                val builder = S2.f_2.b(context, StructuredNotificationsDatabase::class.java, "structured-notifications-database").apply {
                    l_3 = false
                    m = true
                }
                return builder.b() as StructuredNotificationsDatabase
            }
            7 -> {
                // The factory passes itself, so AddTimeAlert gets access to this component and
                // index.
                return AddTimeAlert(this)
            }
            8 -> {
                val context = component.module.context
                // Unlike index 6, DatabaseMigrations.migration is registered on this builder
                // before it is built.
                val builder = S2.f_2.b(context, StructuredDatabase::class.java, "structured-database").apply {
                    a(DatabaseMigrations.migration)
                    l_3 = false
                    m = true
                }
                return builder.b() as StructuredDatabase
            }
            9 -> {
                val supabaseClient = component.cacheProvider.get() as M7.b_2
                val gestures = g_2()
                val dispatcher = DispatcherModule.provideDispatcher()
                val plannerRemoteSource = PlannerRemoteSource(supabaseClient, gestures, dispatcher)
                val authService = component.loggerProvider.get() as AuthService
                val preferences = component.preferencesProvider.get() as SharedPreferences
                // The preferences provider is read twice. One result goes straight to
                // PlannerRepository and the other is wrapped in PlannerPreferences, so they are
                // the same object only if the provider returns a shared instance.
                val preferences1 = component.preferencesProvider.get() as SharedPreferences
                val plannerPreferences = PlannerPreferences(preferences1)
                // Each create* call below is a separate request to the component. The use cases
                // receive their own results, not the values handed directly to PlannerRepository.
                val dateTimeProvider = component.createDateTimeProvider()
                val eventProcessor = component.createEventProcessor()
                val gestures1 = g_2()
                val context = component.module.context
                val contextHolder = TaggedHolder(context)
                val settingsStore = component.createSettingsStore()
                val databaseRepository = component.createDatabaseRepository()
                val dateTimeProvider1 = component.createDateTimeProvider()
                val dateTimeProvider2 = component.createDateTimeProvider()
                val databaseRepository1 = component.createDatabaseRepository()
                val computation = Ua.N_2.a
                val datedTaskLoader = DatedTaskLoader(dateTimeProvider2, databaseRepository1, computation)
                val hints = io.sentry.hints.i(26)
                val syncRunner = SyncRunner(hints, computation)
                val databaseRepository2 = component.createDatabaseRepository()
                val taskLoader = TaskLoader(databaseRepository2, computation)
                val eventStore = component.eventStoreProvider.get() as EventStore
                val eventDataSource = EventDataSource(eventStore)
                val eventProcessor1 = component.createEventProcessor()
                // The save path combines databaseRepository and dateTimeProvider1 with loaders
                // built over other repository and clock requests, plus its own sync runner and
                // event source.
                val saveTaskUseCase = SaveTaskUseCase(databaseRepository, dateTimeProvider1, datedTaskLoader, syncRunner, taskLoader, eventDataSource, eventProcessor1)
                val databaseRepository3 = component.createDatabaseRepository()
                val dateTimeProvider3 = component.createDateTimeProvider()
                val dateTimeProvider4 = component.createDateTimeProvider()
                val databaseRepository4 = component.createDatabaseRepository()
                // The two TaskLookup instances are built the same way and differ only in the final
                // argument: 0 for the update path and 1 for the delete path.
                val taskLookup = TaskLookup(dateTimeProvider4, databaseRepository4, computation, 0)
                val hints1 = io.sentry.hints.i(26)
                val syncRunner1 = SyncRunner(hints1, computation)
                val eventProcessor2 = component.createEventProcessor()
                val eventStore1 = component.eventStoreProvider.get() as EventStore
                val eventDataSource1 = EventDataSource(eventStore1)
                val updateTaskUseCase = UpdateTaskUseCase(databaseRepository3, dateTimeProvider3, taskLookup, syncRunner1, eventProcessor2, eventDataSource1)
                val databaseRepository5 = component.createDatabaseRepository()
                val dateTimeProvider5 = component.createDateTimeProvider()
                val dateTimeProvider6 = component.createDateTimeProvider()
                val databaseRepository6 = component.createDatabaseRepository()
                val taskLookup1 = TaskLookup(dateTimeProvider6, databaseRepository6, computation, 1)
                val deleteTaskUseCase = DeleteTaskUseCase(databaseRepository5, dateTimeProvider5, taskLookup1)
                val notificationsDao = component.createNotificationsDao()
                val dateTimeProvider7 = component.createDateTimeProvider()
                val notificationUseCase = NotificationUseCase(notificationsDao, dateTimeProvider7)

                // Arguments are passed by position, so their order has to match
                // PlannerRepository's constructor.
                return PlannerRepository(
                    plannerRemoteSource,
                    authService,
                    preferences,
                    plannerPreferences,
                    dateTimeProvider,
                    eventProcessor,
                    gestures1,
                    contextHolder,
                    settingsStore,
                    saveTaskUseCase,
                    updateTaskUseCase,
                    deleteTaskUseCase,
                    notificationUseCase
                )
            }
            10 -> {
                val context = this.component.module.context
                val json = component.workerProvider.get() as ub.d_2
                val supabaseUrl = context.getString(R.string.gemini_api_key)
                val supabaseKey = context.getString(R.string.openai_chat_api_key)
                val clientBuilder = M7.d_2(supabaseUrl, supabaseKey)
                // This writes a static field, so the level is not limited to this client. It is
                // read back below when the configuration is assembled.
                M7.a.b = T7.a.INFO
                clientBuilder.d = TaggedHolder(json, 24)
                val engineConfig = l8.b_2()
                engineConfig.a = PairedFunction(22, MultiFunction(18), LocalLogger(8))
                clientBuilder.b = l8.f_2(engineConfig)
                clientBuilder.a(W7.c_2.b, M7.c_2(1))
                clientBuilder.a(N7.c_2.a_2, LocalLogger(6))
                // The client configuration takes the URL without its scheme
                val host = supabaseUrl.split("//").last()
                // These fields are read only after every setter above has run, so the network
                // settings and config see the engine, serializer and plugins configured on
                // clientBuilder.
                val logLevel = M7.a.b
                val engine = clientBuilder.b
                val configOverrides = clientBuilder.e
                val requestTimeout = clientBuilder.c
                val useHttps = clientBuilder.a_2
                val networkSettings = M7.g_2(useHttps, engine, configOverrides, requestTimeout)
                val serializer = clientBuilder.d
                val plugins = clientBuilder.f
                val clientConfig = M7.e_2(host, supabaseKey, logLevel, networkSettings, serializer, plugins)
                return M7.f_2(clientConfig)
            }
            11 -> {
                return z8.h_2.a(LocalLogger(7))
            }
            12 -> {
                // Every call creates a new AuthService, whereas branch 9 takes its AuthService
                // from loggerProvider.
                return AuthService(component.cacheProvider.get() as M7.b_2, g_2(), DispatcherModule.provideDispatcher())
            }
            13 -> {
                return AppState()
            }
            14 -> {
                val gestures = g_2()
                val databaseRepository = component.createDatabaseRepository()
                val dateTimeProvider = component.createDateTimeProvider()
                io.sentry.hints.i(26)
                // The coordinator gets its repository and clock by assignment after construction,
                // so both are set before it reaches AssistantRepository.
                val taskCoordinator = TaskCoordinator()
                taskCoordinator.databaseRepository = databaseRepository
                taskCoordinator.dateTimeProvider = dateTimeProvider
                val json = component.workerProvider.get() as ub.d_2
                val env = component.retryProvider.get() as SupabaseEnvironment
                val httpClient = component.encoderProvider.get() as yb.s_2
                val plannerUrl = component.decoderProvider.get() as yb.o_2
                val feedbackUrl = component.schedulerProvider.get() as yb.o_2
                val hints = io.sentry.hints.i(26)
                val requestJson = component.workerProvider.get() as ub.d_2
                val databaseRepository1 = component.createDatabaseRepository()
                val computation = Ua.N_2.a
                val syncRunner = SyncRunner(computation, 1)
                val coordinator = AppDispatcher(computation)
                val workerFactory = component.createWorkerFactory()
                val dateTimeProvider1 = component.createDateTimeProvider()
                val settingsStore = component.createSettingsStore()
                val gestures1 = g_2()
                // The request builder gets its own read of workerProvider (requestJson) and its
                // own repository and clock, separate from the ones passed to AssistantRepository.
                val requestBuilder = AssistantRequestBuilder(requestJson, databaseRepository1, coordinator, workerFactory, dateTimeProvider1, settingsStore, gestures1)
                val dateTimeProvider2 = component.createDateTimeProvider()
                val dispatcher = DispatcherModule.provideDispatcher()
                // plannerUrl and feedbackUrl share a type, so swapping them in this argument list
                // would still compile.
                return AssistantRepository(gestures, taskCoordinator, json, env, httpClient, plannerUrl, feedbackUrl, hints, requestBuilder, dateTimeProvider2, dispatcher)
            }
            15 -> {
                return z8.h_2.a(M7.c_2(12))
            }
            16 -> {
                val context = this.component.module.context
                val url = context.getString(R.string.gemini_api_key)
                val key = context.getString(R.string.openai_chat_api_key)
                return SupabaseEnvironment(url, key)
            }
            17 -> {
                // All four builder fields get the same value, computed from 120 seconds, before
                // the client is built. Changing one limit means editing its own line.
                val builder = yb.r_2()
                val unit = TimeUnit.SECONDS
                builder.w = zb.b_2.b(120L, unit)
                builder.x = zb.b_2.b(120L, unit)
                builder.y = zb.b_2.b(120L, unit)
                builder.z = zb.b_2.b(120L, unit)

                return yb.s_2(builder)
            }
            18 -> {
                // An IllegalArgumentException from building the base URL is caught, so both a
                // failure and a null result lead to the single exception below, which includes the
                // URL text.
                val env = this.component.retryProvider.get() as SupabaseEnvironment
                val url = env.url
                var baseUrl: yb.o_2? = null
                try {
                    val urlBuilder = Cb.p_2()
                    urlBuilder.e(null, url)
                    baseUrl = urlBuilder.b()
                } catch (e: IllegalArgumentException) {
                    // An unparsable URL is reported below
                }
                if (baseUrl == null) {
                    throw IllegalArgumentException("Invalid Supabase URL: " + url)
                }
                // The three strings are passed to the builder in this order. Branch 19 differs
                // only in the last string.
                val builder = baseUrl.f()
                builder.a("functions")
                builder.a("v1")
                builder.a("gpt-planner-v5")
                return builder.b()
            }
            19 -> {
                // This branch matches branch 18 except for the final string, so any change to the
                // base-URL handling has to be made in both.
                val env = this.component.retryProvider.get() as SupabaseEnvironment
                val url = env.url
                var baseUrl: yb.o_2? = null
                try {
                    val urlBuilder = Cb.p_2()
                    urlBuilder.e(null, url)
                    baseUrl = urlBuilder.b()
                } catch (e: IllegalArgumentException) {
                    // An unparsable URL is reported below
                }
                if (baseUrl == null) {
                    throw IllegalArgumentException("Invalid Supabase URL: " + url)
                }
                val builder = baseUrl.f()
                builder.a("functions")
                builder.a("v1")
                builder.a("ai-feedback")
                return builder.b()
            }
            20 -> {
                return DatabaseInitializer()
            }
            21 -> {
                return TimerController()
            }
            22 -> {
                return SyncState()
            }
            23 -> {
                return TimelineClock(component.createDateTimeProvider())
            }
            24 -> {
                val context = this.component.module.context
                val apiKey = context.getString(R.string.configcat_sdk_api_key)
                i4.d_2.i

                val options = i4.h_2()
                // Fields c and f are each assigned twice below. The later assignments, ERROR and
                // the LazyInitializer, are the values the client receives.
                options.a = io.sentry.config.a.L(30, Ra.d_2.SECONDS)
                options.b = ga.l_2(21, 0.toByte())
                options.c = k4.b_2.WARNING
                options.d = i4.B_2()
                options.e = i4.u_2.GLOBAL
                options.f = lazy(MultiFunction(14))
                val hooks = t6_2()
                options.g = hooks
                options.c = k4.b_2.ERROR
                options.f = lazy(LazyInitializer(18))

                // The empty key is rejected before the format check. In both rejections the hook
                // is told first and the exception is thrown afterwards, so no client is
                // registered.
                if (apiKey.length == 0) {
                    hooks.a(i4.e_2.NO_FLAG_DATA)
                    throw IllegalArgumentException("SDK Key cannot be empty.")
                }

                // Accepts either "<22 chars>/<22 chars>" or "configcat-sdk-1/<22 chars>/<22 chars>"
                val parts = apiKey.split("/").toTypedArray()
                // For example, a key split into 22 and 22 characters passes the first clause. A
                // split of 22 and 21, or a four-part key, fails both clauses and is rejected.
                if ((parts.size != 2 || parts[0].length != 22 || parts[1].length != 22) && (parts.size != 3 || parts[0] != "configcat-sdk-1" || parts[1].length != 22 || parts[2].length != 22)) {
                    hooks.a(i4.e_2.NO_FLAG_DATA)
                    throw IllegalArgumentException("SDK Key '" + apiKey + "' is invalid.")
                }

                // The lock is taken before the lookup and released in finally. This keeps the
                // check-then-insert atomic across threads and frees the lock even if constructing
                // the client throws.
                val lock = i4.d_2.j
                lock.lock()
                return try {
                    val clients = i4.d_2.i
                    // Reuse an existing client for the same SDK key
                    var client = clients[apiKey]
                    if (client != null) {
                        // When a client already exists for the key, the options built above are
                        // discarded and the existing instance is returned after the log message.
                        // Only the first call for each key decides its options.
                        client.e.I0(3000, "There is an existing client instance for the specified SDK Key. No new client instance will be created and the specified options callback is ignored. Returning the existing client instance. SDK Key: '" + apiKey + "'.")
                    } else {
                        client = i4.d_2(apiKey, options)
                        // The client is stored under the exact key string, so the map holds at
                        // most one client per key for the life of the process.
                        clients[apiKey] = client
                    }
                    client
                } finally {
                    lock.unlock()
                }
            }
            else -> {
                // An index with no branch fails with the index as the message instead of returning
                // null.
                throw AssertionError(i)
            }
        }
    }
}
