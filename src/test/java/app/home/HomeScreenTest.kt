/*
 * Starts the main activity and checks that tapping the assistant item on the home bar opens the
 * assistant screen.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.awaitTexts
import app.semanticsNodes
import app.startMain
import app.text
import com.obvanex.StructuredApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen's planner graph, as the program starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class HomeScreenTest {

    @Test
    fun theAssistantOpensFromTheHomeBar() {
        val root = startMain().get().window.decorView
        // The bar's item and the assistant screen's title share one text.
        val title = root.context.getString(app.R.string.assistant_title)
        awaitTexts(root) { title in it }
        // The node that shows the title may not take a click itself, so the walk climbs its
        // parents to the first one with a click action and invokes that action directly.
        semanticsNodes(root).first { it.text() == title }
            .let { found -> generateSequence(found) { it.parent }.first { SemanticsActions.OnClick in it.config } }
            .config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        // Two copies of the title, the bar item and the screen's title, show that the screen
        // opened.
        val texts = awaitTexts(root) { it.count(title::equals) == 2 }
        assertTrue(texts.toString(), texts.count(title::equals) == 2)
    }
}
