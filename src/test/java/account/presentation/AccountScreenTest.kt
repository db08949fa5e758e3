package account.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import app.allNodes
import app.awaitOnScreen
import app.freshComposeDispatcher
import app.onScreen
import app.semanticsNodes
import app.text
import app.windowViews
import com.obvanex.MainActivity
import com.obvanex.StructuredApplication
import com.russhwolf.settings.SettingsInitializer
import io.github.jan.supabase.auth.SupabaseInitializer
import org.junit.After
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
        awaitOnScreen { "Timeline" in texts() }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.obvanex://login-callback?code=123456")))
        awaitOnScreen { "account" in texts() }
        click("account")
        awaitOnScreen { "Send code" in texts() }

        val email = "someone@example.com"
        type("E-mail", email)
        click("Send code")
        awaitOnScreen { "Code sent to $email" in texts() }
        type("Code", SupabaseStandIn.codes.getValue(email))
        click("Sign in")
        awaitOnScreen { email in texts() && "Sign out" in texts() }

        click("Sign out")
        awaitOnScreen { "OK" in texts() }
        click("OK")
        awaitOnScreen { "Send code" in texts() && email !in texts() }
    }

    /** Taps the enabled button that shows [label] once there is one. */
    private fun click(label: String) {
        var node: SemanticsNode? = null
        awaitOnScreen {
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

    private fun nodes(): List<SemanticsNode> = windowViews().flatMap(::semanticsNodes)

    private fun texts(): List<String> = onScreen()
}
