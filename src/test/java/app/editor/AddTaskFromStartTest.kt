package app.editor

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.allNodes
import app.awaitOnScreen
import app.onScreen
import app.runFrame
import app.semanticsNodes
import app.startHome
import app.taggedNode
import app.text
import app.windowViews
import android.os.SystemClock
import android.view.MotionEvent
import com.obvanex.StructuredApplication
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start: the timeline's add button opens the editor, a task named and put on
 * another day there is saved, and the home comes back on that day's timeline with the task; a task
 * gets a symbol and a new colour there; on the pro plan a task is made to repeat weekly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class AddTaskFromStartTest {

    @Test
    fun aTaskAddedInTheEditorShowsOnTheTimelineOfItsDay() {
        newTask("Swim")
        // A day of the month the date picker opens on, other than today.
        val today = LocalDate.now()
        val day = if (today.dayOfMonth == 1) today.plusDays(1) else today.withDayOfMonth(1)
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_day" }
        awaitOnScreen { "OK" in onScreen() }
        val label = day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        click { it.text()?.contains(label) == true }
        click { it.text() == "OK" }
        awaitOnScreen { allNodes(taggedNode("editor_day")!!).any { it.text()?.contains(" ${day.dayOfMonth} ") == true } }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_save" }
        awaitOnScreen { taggedNode("editor") == null && "Swim" in onScreen() && "Timeline" in onScreen() }
    }

    @Test
    @Config(qualifiers = "w480dp-h3000dp") // the whole edit list in view, the palette included
    fun aTaskKeepsTheSymbolAndTheNewColourPickedInTheEditor() {
        newTask("Cook")
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_symbol" }
        awaitOnScreen { taggedNode("symbol_fork.knife") != null }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "symbol_fork.knife" }
        awaitOnScreen { symbolShown("fork.knife") }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "choice_+" }
        awaitOnScreen { taggedNode("editor_color_palette") != null }
        val palette = taggedNode("editor_color_palette")!!.boundsInWindow
        val (x, y) = palette.center.x + palette.width / 4 to palette.center.y
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            windowViews().first().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            runFrame()
        }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_save" }
        awaitOnScreen { taggedNode("editor") == null && "Cook" in onScreen() }
        // Opened again, the task has the symbol, and its new colour is offered and selected.
        reopen("Cook")
        awaitOnScreen { symbolShown("fork.knife") && customColor()?.config?.getOrNull(SemanticsProperties.Selected) == true }
        assertTrue(Regex("choice_#[0-9A-F]{6}").matches(customColor()!!.config[SemanticsProperties.TestTag]))
    }

    @Test
    @Config(qualifiers = "w480dp-h3000dp")
    fun onTheProPlanTheRepeatRowMakesATaskRepeatWeekly() {
        Purchases.sharedInstance.entitlements["pro"] = EntitlementInfo("pro", isActive = true)
        newTask("Run")
        click { it.text() == "id_2131820765" } // the repeat row's title
        awaitOnScreen { taggedNode("choice_weekly") != null }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "choice_weekly" }
        awaitOnScreen { taggedNode("editor_interval") != null }
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_save" }
        awaitOnScreen { taggedNode("editor") == null && "Run" in onScreen() }
        reopen("Run")
        awaitOnScreen { taggedNode("choice_weekly")?.config?.getOrNull(SemanticsProperties.Selected) == true }
    }

    /** Starts the program and names a new task in the editor that its add button opens, up to the edit screen. */
    private fun newTask(name: String) {
        val activity = startHome().get()
        val add = activity.getString(app.R.string.timeline_add_task)
        click { add in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        awaitOnScreen { taggedNode("editor_continue") != null }
        taggedNode("editor_title")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_continue" }
        awaitOnScreen { taggedNode("editor_day") != null }
    }

    /** Opens the task [name] again from the timeline: its sheet, then Edit. */
    private fun reopen(name: String) {
        click { it.text() == name }
        awaitOnScreen { "Edit" in onScreen() }
        click { it.text() == "Edit" }
    }

    private fun symbolShown(name: String) = taggedNode("editor_symbol")?.let { allNodes(it).any { node -> node.text() == name } } == true

    /** The chip of a custom colour, in the editor's colour row. */
    private fun customColor() = windowViews().flatMap(::semanticsNodes)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("choice_#") == true }

    /** Clicks the first node on screen that [which] picks, or the nearest clickable around it. */
    private fun click(which: (SemanticsNode) -> Boolean) {
        val node = windowViews().flatMap(::semanticsNodes).first(which)
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
