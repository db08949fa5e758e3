package app.editor

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.allNodes
import app.awaitOnScreen
import app.onScreen
import app.semanticsNodes
import app.startHome
import app.taggedNode
import app.text
import app.windowViews
import com.obvanex.StructuredApplication
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start: the timeline's add button opens the editor, a task named and put on
 * another day there is saved, and the home comes back on that day's timeline with the task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class AddTaskFromStartTest {

    @Test
    fun aTaskAddedInTheEditorShowsOnTheTimelineOfItsDay() {
        val activity = startHome().get()
        val add = activity.getString(app.R.string.timeline_add_task)
        click { add in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        awaitOnScreen { taggedNode("editor_continue") != null }
        taggedNode("editor_title")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Swim"))
        click { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_continue" }
        awaitOnScreen { taggedNode("editor_day") != null }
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

    /** Clicks the first node on screen that [which] picks, or the nearest clickable around it. */
    private fun click(which: (SemanticsNode) -> Boolean) {
        val node = windowViews().flatMap(::semanticsNodes).first(which)
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
