package account.presentation

import androidx.lifecycle.SavedStateHandle
import app.awaitLooper
import app.runStartupInitializers
import app.energy.EnergyLevel
import app.injection.AppComponent
import app.injection.AppComponent2
import app.injection.ComponentHolder
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import com.obvanex.StructuredApplication
import com.posthog.PostHog
import com.sun.net.httpserver.HttpServer
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import supabaseserver.SupabaseStandIn

/**
 * The account's jobs as the program joins them: the account view model from the application's
 * component, its Supabase client on the app's URL (127.0.0.1:54321), where the test runs the
 * sign-in and REST stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class AccountViewModelTest {

    /**
     * Started in the property initializer, so it is listening before the view model below is
     * built; `stop` shuts it after each test, and JUnit's next test instance starts a fresh one on
     * the same port.
     */
    private val server: HttpServer = SupabaseStandIn.start(54321)

    init {
        // The stand-in's users, codes and rows outlive a test: each test starts with none.
        SupabaseStandIn.run { users.clear(); codes.clear(); tables.clear() }
    }
    private val app = RuntimeEnvironment.getApplication()

    init {
        // The manifest's start-up initializers (Robolectric does not run its provider).
        runStartupInitializers()
    }

    /**
     * The Robolectric application is the Hilt application, so its generated component can be cast
     * to `AppComponent`.
     */
    private val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * The view model is looked up in the Hilt view model map by its class name, with an empty
     * `SavedStateHandle`; `!!` fails the test at construction if that key is absent.
     */
    private val viewModel = AppComponent2(component, ComponentHolder(component), SavedStateHandle())
        .getHiltViewModelMap()["account.presentation.AccountViewModel"]!!.get() as AccountViewModel
    /**
     * The repository comes from the same component as the view model, and tests save tasks through
     * it before a sync.
     */
    private val repository = component.createTaskRepository()
    /**
     * The main dispatcher runs on Robolectric's main looper, so these collectors update `shown`
     * and `lastSynced` only while `await` idles the looper.
     */
    private val collectors = CoroutineScope(Dispatchers.Main)
    /**
     * Null until the first UI state is collected; tests cast it, so they read it only after an
     * `await`.
     */
    private var shown: AccountUiState? = null
    /**
     * Empty until the view model reports a sync time; tests treat a non-empty value as a finished
     * sync.
     */
    private var lastSynced = ""

    init {
        // Launched after `viewModel` is assigned; an init block placed above that property would
        // see it null.
        collectors.launch { viewModel.accountUiState.collect { shown = it } }
        collectors.launch { viewModel.lastSyncedAt.collect { lastSynced = it } }
    }

    @After
    fun stop() {
        // Cancelling ends both collections, so nothing from this instance writes to `shown` or
        // `lastSynced` afterwards.
        collectors.cancel()
        // The session's storage outlives the application: a session left there would be the next test's.
        runBlocking { viewModel.authManager.signOut() }
        server.stop(0)
        // The application set up the analytics SDK, which outlives the test.
        PostHog.close()
    }

    @Test
    fun signsInWithTheLoggedCodeAndShowsTheSession() {
        val email = signIn()
        assertEquals(email, (shown as ValidSession).email)
        assertEquals(email, viewModel.authManager.currentUser()!!.email)

        // A wrong code stays on the code entry with an error.
        viewModel.signOut()
        await { shown is InitialSetup }
        viewModel.requestCodeForEmail(email)
        await { viewModel.uiState.value == RequestCode(email) }
        viewModel.verifyCode(email, "x" + SupabaseStandIn.codes.getValue(email))
        // The cast throws, and so fails the test, if the state has left `RequestCode`; passing
        // means the state kept the email and set the error flag.
        await { (viewModel.uiState.value as RequestCode).isError }
        await { shown is RequestCode }
    }

    @Test
    fun syncSendsDeviceTasksAndBringsBackChangedRows() {
        signIn()
        // Sync is switched on with `onSyncToggled`, without the cloud terms accepted; `toggleSync`
        // in the next test instead waits on them.
        viewModel.onSyncToggled(true)
        runBlocking { repository.saveTask(task("t1", "Read")) }

        viewModel.start()
        // The row appearing shows the push; a non-empty `lastSynced` shows the view model finished
        // that sync.
        await { SupabaseStandIn.table("tasks")["t1"] != null && lastSynced.isNotEmpty() }
        assertEquals("Read", SupabaseStandIn.table("tasks").getValue("t1")["title"]!!.jsonPrimitive.content)

        val row = SupabaseStandIn.table("tasks").getValue("t1")
        // The server copy gets a new title and a `modified_at` one minute past now in UTC, so it
        // is newer than the device's copy; the second `start` must bring the title back into the
        // repository.
        SupabaseStandIn.table("tasks")["t1"] = JsonObject(
            row + mapOf("title" to JsonPrimitive("Read the news"), "modified_at" to JsonPrimitive(DateTime.now(DateTimeZone.UTC).plusMinutes(1).toString())),
        )
        viewModel.start()
        // `runBlocking` inside the predicate reads the repository again on every round.
        await { runBlocking { repository.getTask("t1")?.title } == "Read the news" }
    }

    @Test
    fun syncSwitchGoesOnOnlyOnceTheCloudTermsAreAccepted() {
        signIn()
        var termsOpened = 0
        // With the terms not accepted, the lambda runs once to open them and the switch stays off.
        viewModel.toggleSync(true) { termsOpened++ }
        await { termsOpened == 1 }
        assertFalse((shown as ValidSession).syncEnabled)

        // After acceptance is stored, the same call turns sync on and syncs, and the counter stays
        // at 1.
        runBlocking { component.createSettingsStore().setCloudPrivacyPolicyAccepted(true) }
        viewModel.toggleSync(true) { termsOpened++ }
        await { (shown as ValidSession).syncEnabled && lastSynced.isNotEmpty() }
        assertEquals(1, termsOpened)
    }

    @Test
    fun signOutAndAccountDeletionEndTheSession() {
        signIn()
        viewModel.signOut()
        await { shown is InitialSetup }
        assertNull(viewModel.authManager.currentUser())

        val email = signIn()
        // The user id is kept to check, after deletion, that neither the user nor any task row
        // with that `user_id` is left on the server.
        val id = viewModel.authManager.currentUser()!!.id
        viewModel.onSyncToggled(true)
        runBlocking { repository.saveTask(task("t2", "Walk")) }
        viewModel.start()
        await { SupabaseStandIn.table("tasks")["t2"] != null }

        // Deletion must also clear the local `syncEnabled` setting, as the assertions below check.
        viewModel.deleteAccount()
        await { shown is InitialSetup }
        assertFalse(SupabaseStandIn.users.containsKey(id))
        assertTrue(SupabaseStandIn.table("tasks").values.none { it["user_id"]!!.jsonPrimitive.content == id })
        assertFalse(runBlocking { component.createSettingsStore().syncEnabled.first() })
        assertTrue(SupabaseStandIn.users.values.none { it.email == email })
    }

    /** Asks for a code, enters the one the stand-in logged, and waits for the session. */
    private fun signIn(): String {
        // The same email is used on each call, and the second call inside one test signs in again
        // after sign-out.
        val email = "someone@example.com"
        // Removing the code first leaves no code from an earlier sign-in in this test; `getValue`
        // then throws if the request logged none.
        SupabaseStandIn.codes.remove(email)
        viewModel.requestCodeForEmail(email)
        await { viewModel.uiState.value == RequestCode(email) }
        viewModel.verifyCode(email, SupabaseStandIn.codes.getValue(email))
        await { shown is ValidSession }
        return email
    }

    /**
     * Only `id` and `title` vary between calls; the other positional arguments are fixed, with
     * today's local date passed as a string.
     */
    private fun task(id: String, title: String) = Task(
        id, DateTime.now(), null, false, null, "", TaskType.Normal, title, TaskSymbol("sun.max", "sunny"), false, 9.5f, null,
        30, DateTime.now().toLocalDate().toString(), false, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0,
        emptyList(), null, false, emptyList(), EnergyLevel.Light, null, null, false, false, null, emptyList(), emptyList(), emptyList(),
        TaskMetadata(emptyMap()),
    )

    /**
     * Up to 2000 rounds, each idling the looper 20 ms and sleeping 20 ms; on timeout the error
     * names the current `shown` and `uiState`.
     */
    private fun await(done: () -> Boolean) = awaitLooper(2000, { "shown $shown, ui ${viewModel.uiState.value}" }, done)
}
