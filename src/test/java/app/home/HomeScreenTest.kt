package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import app.awaitTexts
import app.freshComposeDispatcher
import app.semanticsNodes
import app.text
import com.obvanex.MainActivity
import com.obvanex.StructuredApplication
import com.russhwolf.settings.SettingsInitializer
import io.github.jan.supabase.auth.SupabaseInitializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home screen's planner graph, as the program starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class HomeScreenTest {

    @Test
    fun theAssistantOpensFromTheHomeBar() {
        val initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
        initializer.initializeComponent(SettingsInitializer::class.java)
        initializer.initializeComponent(SupabaseInitializer::class.java)
        val root = Robolectric.buildActivity(MainActivity::class.java).also { freshComposeDispatcher() }.setup().get().window.decorView
        // The bar's item and the assistant screen's title share one text.
        val title = root.context.getString(app.R.string.assistant_title)
        awaitTexts(root) { title in it }
        semanticsNodes(root).first { it.text() == title }
            .let { found -> generateSequence(found) { it.parent }.first { SemanticsActions.OnClick in it.config } }
            .config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        val texts = awaitTexts(root) { it.count(title::equals) == 2 }
        assertTrue(texts.toString(), texts.count(title::equals) == 2)
    }
}
