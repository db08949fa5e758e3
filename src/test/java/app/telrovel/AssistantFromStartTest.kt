package app.telrovel

import aiserver.AiPlannerStandIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.awaitOnScreen
import app.R
import app.injection.AppComponent
import app.semanticsNodes
import app.startMain
import app.text
import app.windowViews
import com.obvanex.StructuredApplication
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The assistant as the program joins it: from the home screen's bar, a prompt goes to the AI stand-in on
 * the app's Supabase URL (127.0.0.1:54321), its proposals show in the chat list and accepting one saves
 * the task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class AssistantFromStartTest {

    private val server = AiPlannerStandIn.start().also { AiPlannerStandIn.plannerRequests.clear() }
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    @After
    fun stop() = server.stop(0)

    @Test
    fun aPromptFromTheAssistantTabShowsProposalsAndAcceptingOneSavesTheTask() {
        runBlocking { component.createSettingsStore().saveAiTermsDate(DateTime.now()) }
        startMain()
        val title = app.getString(R.string.assistant_title)
        awaitOnScreen { node(title) != null }
        click(node(title)!!)

        awaitOnScreen { nodes().any { SemanticsActions.SetText in it.config } }
        // The keyboard's action on the blank prompt sends nothing, as the Send button is disabled then.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("At 9 AM read the news"))
        val send = app.getString(R.string.assistant_send)
        awaitOnScreen { node(send)?.let { SemanticsProperties.Disabled !in clickable(it).config } == true }
        click(node(send)!!)
        val accept = app.getString(R.string.assistant_accept)
        awaitOnScreen { node("Read the news") != null && node(accept) != null }
        click(node(accept)!!)

        val today = DateTime.now().toLocalDate().toString()
        val repository = component.createTaskRepository()
        awaitOnScreen { runBlocking { repository.observeTasksOn(today).first() }.any { it.title == "Read the news" && it.startTime == 9f } }
        assertEquals(listOf("At 9 AM read the news"), AiPlannerStandIn.plannerRequests.map { it["query"]!!.jsonPrimitive.content })
    }

    /** The nodes of every window, as the last frame laid them out (awaitOnScreen runs the frames). */
    private fun nodes(): List<SemanticsNode> = windowViews().flatMap(::semanticsNodes)

    private fun node(text: String): SemanticsNode? = nodes().firstOrNull { it.text() == text }

    /** The node or the nearest of its parents that takes a click. */
    private fun clickable(node: SemanticsNode) = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }

    private fun click(node: SemanticsNode) = clickable(node).config[SemanticsActions.OnClick].action!!.invoke()
}
