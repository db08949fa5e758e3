/*
 * Robolectric tests drive the app's Compose screens only through semantics nodes. A test starts
 * the home screen, delivers a view intent and waits for the "account" entry. The click, type and
 * scrollTo helpers then find nodes by the text in their subtree and invoke their semantics
 * actions. awaitOnScreen polls between steps. The SupabaseStandIn server and its shared users,
 * codes and tables back sign-in and cloud rows; each test starts with them empty, and stop() signs
 * out and shuts the server down.
 */
package account.presentation

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.provider.CalendarContract
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.allNodes
import app.awaitOnScreen
import app.onScreen
import app.semanticsNodes
import app.startHome
import app.text
import app.windowViews
import app.injection.AppComponent
import com.obvanex.MainActivity
import com.obvanex.StructuredApplication
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import io.github.jan.supabase.exceptions.RestException
import org.robolectric.shadows.ShadowLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import supabaseserver.SupabaseStandIn

/** The account screen as the program opens it from the settings, against the sign-in stand-in on the app's URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class AccountScreenTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server here,
     * and stop() ends it.
     */
    private val server = SupabaseStandIn.start(54321)

    init {
        // The maps live on the SupabaseStandIn object and outlive test instances. This runs after
        // the server starts, because property initializers and init blocks run in declaration
        // order.
        SupabaseStandIn.run { users.clear(); codes.clear(); tables.clear() }
    }

    /**
     * This is a getter, so every use reads the component of the current test's application.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    @After
    fun stop() {
        // The session's storage outlives the application: a session left there would be the next test's.
        runBlocking { component.loggerProvider.get().signOut() }
        server.stop(0)
    }

    @Test
    fun signsInWithTheLoggedCodeShowsTheEmailCopiesTheUserIdAndSignsOut() {
        openSettings()
        click("account")
        awaitOnScreen { "Send code" in texts() }

        val email = "someone@example.com"
        type("E-mail", email)
        click("Send code")
        awaitOnScreen { "Code sent to $email" in texts() }
        // The code the server recorded for this address is typed in. getValue throws if "Send
        // code" never reached the server.
        type("Code", SupabaseStandIn.codes.getValue(email))
        click("Sign in")
        awaitOnScreen { email in texts() && "Sign out" in texts() }

        // single() fails unless exactly one user exists, which holds because init cleared the
        // users.
        val id = SupabaseStandIn.users.keys.single()
        // click only finds nodes that exist on screen, so the list is scrolled before the tap.
        scrollTo(11)
        click("id_2131821251")
        // This checks that the tap copied exactly the server's user id as the clipboard's first
        // item.
        assertEquals(id, RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        awaitOnScreen { "User ID: $id" in texts() }

        // Signing out asks for confirmation with "OK". The list is then scrolled back to its top,
        // where the sign-in form reappears.
        click("Sign out")
        awaitOnScreen { "OK" in texts() }
        click("OK")
        scrollTo(0)
        awaitOnScreen { "Send code" in texts() && email !in texts() }
    }

    @Test
    fun theSyncSourcesAreLockedForTheFreePlanAndOpenThePaywall() {
        // Calendar queries under CalendarContract.AUTHORITY now reach the Calendars provider
        // below.
        Robolectric.setupContentProvider(Calendars::class.java, CalendarContract.AUTHORITY)
        openSettings()
        click("account")
        scrollTo(9)
        click("id_2131821270")
        // Two calendars of one account: three locked rows, each list with its add row and the free plan's footer.
        awaitOnScreen { texts().count { it == "id_2131821274" } == 3 }
        awaitOnScreen { texts().count { it == "id_2131821256" } == 2 && "id_2131821269" in texts() && "id_2131821258" in texts() }
        click("id_2131821260")
        awaitOnScreen { "Pro (yearly)" in texts() }
    }

    @Test
    fun advancedSettingsSetTheWeekStartAndClearAndResetTheCloudDataOfTheSignedInUserOnly() {
        val activity = openSettings()
        click("advanced")
        awaitOnScreen { "Monday" in texts() }
        // The "Monday" text node is not tapped itself. Its parent's first child must carry the
        // click action, or the !! throws.
        nodes().first { it.text() == "Monday" }.parent!!.children.first().config[SemanticsActions.OnClick].action!!.invoke()
        // Signed out, the cloud refuses the reset: the failure is reported and the app goes on.
        click("reset_everywhere")
        // This waits for a RestException with status 401 logged under the "Error" tag.
        awaitOnScreen { ShadowLog.getLogsForTag("Error").any { (it.throwable as? RestException)?.statusCode == 401 } }
        click("back")
        click("account")
        awaitOnScreen { "Send code" in texts() }
        type("E-mail", "someone@example.com")
        click("Send code")
        awaitOnScreen { "Code sent to someone@example.com" in texts() }
        type("Code", SupabaseStandIn.codes.getValue("someone@example.com"))
        click("Sign in")
        awaitOnScreen { "Sign out" in texts() }
        // This back press leaves the account screen so that the settings entries can be clicked
        // again.
        activity.onBackPressedDispatcher.onBackPressed()

        // A task in the signed-in user's cloud rows comes to the device with clear cache, and reset everywhere deletes it.
        runBlocking { (activity.application as StructuredApplication).userPreferences.saveSyncEnabled(true) }
        // The row carries the signed-in user's id and today's ISO date, so it belongs to that user
        // and the current day.
        val row = """{"id":"t1","user_id":"${SupabaseStandIn.users.keys.single()}","title":"Swim","day":"${LocalDate.now()}","_deleted":false}"""
        SupabaseStandIn.table("tasks")["t1"] = Json.parseToJsonElement(row).jsonObject
        click("advanced")
        click("clear_cache")
        val tasks = component.createTaskRepository()
        // Each poll reads the repository anew inside runBlocking, so the wait ends once the sync
        // has stored t1.
        awaitOnScreen { runBlocking { tasks.getTask("t1") } != null }
        click("reset_everywhere")
        // The cloud row is kept with "_deleted" set to true while the local task disappears. A
        // JSON boolean's toString is "true".
        awaitOnScreen { runBlocking { tasks.getTask("t1") } == null && "true" == SupabaseStandIn.table("tasks").getValue("t1")["_deleted"].toString() }
        awaitOnScreen { "resetting" !in texts() }

        // The timeline's week strip starts on Monday.
        click("back")
        awaitOnScreen { "cloud_terms" in texts() }
        click("back")
        awaitOnScreen { "Today" in texts() }
        // The first weekday label on screen shows that the Monday choice made at the start of the
        // test still holds.
        assertEquals("Mon", texts().first { it in listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun") })
    }

    /** The device's calendar provider with two calendars of one account. */
    class Calendars : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every row has two values. MatrixCursor.addRow throws unless the projection has exactly
         * two columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("Work", "me@example.com")); addRow(arrayOf("Home", "me@example.com")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun openSettings(): MainActivity {
        val controller = startHome()
        // The intent reaches the already running activity through newIntent, the way onNewIntent
        // gets it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.obvanex://login-callback?code=123456")))
        awaitOnScreen { "account" in texts() }
        // The activity is returned so that tests can press back and reach the application.
        return controller.get()
    }

    /** Scrolls the account list to its item [index] (the rows after AccountScreenContent's nine sections). */
    private fun scrollTo(index: Int) {
        var list: SemanticsNode? = null
        awaitOnScreen {
            // The scrollable list is recognised by the "id_2131821270" text in its subtree. It is
            // looked up again on every poll until it appears.
            list = nodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config && allNodes(it).any { n -> n.text() == "id_2131821270" } }
            list != null
        }
        list!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    /** Taps the enabled button that shows [label] once there is one. */
    private fun click(label: String) {
        var node: SemanticsNode? = null
        awaitOnScreen {
            // lastOrNull picks the last match across all window views. A label anywhere in a
            // node's subtree counts, and disabled nodes are skipped.
            node = nodes().lastOrNull { n ->
                SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config && allNodes(n).any { it.text() == label }
            }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Enters [value] into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        // This does not wait. first() throws if no matching field exists yet, so callers wait for
        // the screen before typing.
        val field = nodes().first { SemanticsActions.SetText in it.config && allNodes(it).any { n -> n.text() == label } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    private fun nodes(): List<SemanticsNode> = windowViews().flatMap(::semanticsNodes)

    private fun texts(): List<String> = onScreen()
}
