package app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.startup.AppInitializer
import app.config.ClockConfig
import app.flow.TaskRepository
import app.forecast.testPreferenceStore
import app.runtime.StateHolder
import app.task2.TaskScheduler
import app.time.DateTimeProvider
import app.tracking.ClockProvider
import com.obvanex.MainActivity
import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase
import com.obvanex.database.StructuredDatabase
import com.russhwolf.settings.SettingsInitializer
import io.github.jan.supabase.auth.SupabaseInitializer
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import notifications.NotificationsDao
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import processing.EventProcessor
import time.DateTimeSource
import java.time.Duration

/**
 * The task database and the notifications database in memory, the task repository over them and the
 * reminder processor, wired as the app wires them; the tests share it. [close] after each test.
 */
class TestGraph(val context: Context = RuntimeEnvironment.getApplication()) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val database = Room.inMemoryDatabaseBuilder(context, StructuredDatabase::class.java).allowMainThreadQueries().buildOpened()
    private val notificationsDatabase = Room.inMemoryDatabaseBuilder(context, StructuredNotificationsDatabase::class.java).buildOpened()
    val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    val preferences = testPreferenceStore(context, scope, dateTimeProvider)
    val repository = TaskRepository(database.sessionDao(), null, null, null, Dispatchers.Default, Dispatchers.IO)
    val notifications = NotificationsDao(notificationsDatabase.notificationsDatabase(), 13)
    val scheduler = TaskScheduler(ClockProvider(dateTimeProvider, ClockConfig(26)))
    val processor = EventProcessor(
        dateTimeProvider, StateHolder(context, dateTimeProvider, notifications, g_2()), scheduler, repository, preferences, i(26),
        Dispatchers.IO,
    )

    fun close() {
        database.close()
        notificationsDatabase.close()
        scope.cancel()
    }
}

/**
 * Builds the database and opens it at once: Room's close waits for the lock that a first open on another thread holds,
 * and that open waits for the close, so a test that ended while a background query first opened a database hung in close.
 */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.buildOpened(): T = build().also { it.openHelper.writableDatabase }

/**
 * Compose's main-thread dispatcher lives as long as the JVM, but Robolectric clears the main looper and the
 * choreographer after each test: a dispatch or frame that it had scheduled then never runs, its flags stay set,
 * and the next test's compositions wait forever. The work that it still queues when a test begins is the earlier
 * tests' (their screens' recomposers, animations and flows), which would run on, and pile up, in this one: it goes,
 * as the looper's did, but for the global snapshot loop, which Compose starts once a process. Call before a test
 * shows a screen.
 */
fun freshComposeDispatcher() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
    fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
    // Under the dispatcher's own lock: other threads' coroutines dispatch to it meanwhile.
    synchronized(field(dispatcher, "lock").get(dispatcher)) {
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(dispatcher, it).setBoolean(dispatcher, false) }
        if (dispatcherTest === RuntimeEnvironment.getApplication()) return
        dispatcherTest = RuntimeEnvironment.getApplication()
        (field(dispatcher, "toRunTrampolined").get(dispatcher) as MutableCollection<*>).removeAll { "GlobalSnapshotManager" !in it.toString() }
        (field(dispatcher, "toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
    }
}

/** The application of the test that [freshComposeDispatcher] last cleared the dispatcher for. */
private var dispatcherTest: Any? = null

/** The Compose views under [view]. */
fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every semantics node of the Compose views under [view], each root's nodes depth first. */
fun semanticsNodes(view: View): List<SemanticsNode> =
    composeRoots(view).flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::allNodes)

/** The root views of every window on screen: the activities' and their dialogs' and bottom sheets'. */
fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
}

/** The node tagged [tag] in any window on screen. */
fun taggedNode(tag: String): SemanticsNode? =
    windowViews().flatMap(::semanticsNodes).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

/** Taps [node], or the nearest of its parents that takes a click. */
fun clickNearest(node: SemanticsNode) =
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

/** A node's text, its parts joined. */
fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

/** The texts of the Compose views under [view], each part on its own, in order. */
fun textsIn(view: View): List<String> =
    semanticsNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/**
 * Runs the main looper (its clock too) for 50 ms, then measures and lays out the Compose views that wait for it, as
 * a frame's draw does: a Compose view whose content changes inside a fixed size only invalidates itself and measures
 * when it next draws, and Robolectric's legacy graphics draws no window. Content composed while it measures (a
 * LazyColumn's items, a Scaffold's body) that comes in after the window's layout would stay empty otherwise.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun runFrame() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    windowViews().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
}

/** Runs frames until the texts under [root] satisfy [done], for up to 20 s. */
fun awaitTexts(root: View, done: (List<String>) -> Boolean): List<String> {
    var texts = emptyList<String>()
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline && !done(texts)) {
        runFrame()
        texts = textsIn(root)
        Thread.sleep(20)
    }
    return texts
}

/** The texts of every window on screen. */
fun onScreen(): List<String> = windowViews().flatMap(::textsIn)

/** Runs frames until [done], for up to 20 s; a timeout names the texts of every window. */
fun awaitOnScreen(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out; on screen: ${onScreen()}" }
        runFrame()
        Thread.sleep(20)
    }
}

/**
 * Runs the main looper, where view models' work resumes, 20 ms at a time until [done], for up to [rounds] rounds,
 * each giving other threads (the database's, the widgets' drawing) 20 ms more.
 */
fun awaitLooper(rounds: Int, done: () -> Boolean) = awaitLooper(rounds, { null }, done)

/** [awaitLooper]; a timeout names what [shown] gives. */
fun awaitLooper(rounds: Int, shown: () -> Any?, done: () -> Boolean) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError(listOfNotNull("timed out", shown()).joinToString("; "))
}

/**
 * Runs the start-up initializers of the manifest's InitializationProvider (which keep the settings and the Auth
 * session), as the provider would: Robolectric does not run it. WorkManager starts on demand through the application.
 * The manifest's widget providers are listed as installed, as a device lists them: Glance keeps the widget receivers
 * it finds there in one store for the whole process, and an empty list that an earlier test left would hide this
 * test's widgets from the activity's refresh.
 */
fun runStartupInitializers() {
    val app = RuntimeEnvironment.getApplication()
    val initializer = AppInitializer.getInstance(app)
    initializer.initializeComponent(SettingsInitializer::class.java)
    initializer.initializeComponent(SupabaseInitializer::class.java)
    app.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0)
        .forEach { shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(AppWidgetProviderInfo().apply { provider = ComponentName(app, it.activityInfo.name) }) }
}

/** Starts the program as a launcher would, or with [intent]: the start-up initializers, then the main activity, resumed. */
fun startMain(intent: Intent? = null): ActivityController<MainActivity> {
    runStartupInitializers()
    return Robolectric.buildActivity(MainActivity::class.java, intent).also { freshComposeDispatcher() }.setup()
}

/** [startMain], then frames until the home screen's timeline shows. */
fun startHome(): ActivityController<MainActivity> = startMain().also { awaitOnScreen { "Timeline" in onScreen() } }
