package account.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import app.allNodes
import app.freshComposeDispatcher
import app.semanticsNodes
import app.text
import app.textsIn
import com.obvanex.MainActivity
import com.obvanex.StructuredApplication
import com.russhwolf.settings.SettingsInitializer
import io.github.jan.supabase.auth.SupabaseInitializer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import supabaseserver.SupabaseStandIn
import java.time.Duration

/** The account screen as the program opens it from the settings, against the sign-in stand-in on the app's URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class AccountScreenTest {

    private val server = SupabaseStandIn.start(54321)

    init {
        SupabaseStandIn.run { users.clear(); codes.clear(); tables.clear() }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun signsInWithTheLoggedCodeShowsTheEmailAndSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.getInstance(app).run {
            initializeComponent(SettingsInitializer::class.java)
            initializeComponent(SupabaseInitializer::class.java)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { freshComposeDispatcher() }.setup()
        await { "Timeline" in texts() }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.obvanex://login-callback?code=123456")))
        await { "account" in texts() }
        click("account")
        await { "Send code" in texts() }

        val email = "someone@example.com"
        type("E-mail", email)
        click("Send code")
        await { "Code sent to $email" in texts() }
        type("Code", SupabaseStandIn.codes.getValue(email))
        click("Sign in")
        await { email in texts() && "Sign out" in texts() }

        click("Sign out")
        await { "OK" in texts() }
        click("OK")
        await { "Send code" in texts() && email !in texts() }
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out; on screen: ${texts()}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Taps the enabled button that shows [label] once there is one. */
    private fun click(label: String) {
        var node: SemanticsNode? = null
        await {
            node = nodes().lastOrNull { n ->
                SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config && allNodes(n).any { it.text() == label }
            }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Enters [value] into the text field labelled [label]. */
    private fun type(label: String, value: String) {
        val field = nodes().first { SemanticsActions.SetText in it.config && allNodes(it).any { n -> n.text() == label } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    private fun nodes(): List<SemanticsNode> = windows().flatMap(::semanticsNodes)

    private fun texts(): List<String> = windows().flatMap(::textsIn)

    /** The activity's window and a dialog's. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }
}
