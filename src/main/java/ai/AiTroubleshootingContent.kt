/*
 * Supplies a destination's content as a four-argument function. invoke builds a composable body
 * and calls it with the Composer that arrives as the third argument, then returns Unit. The body
 * shows a title, a help button that opens a page through LinkUtils.openUrl with a remembered scope
 * and snackbar host, and a back button that pops the navigator's back stack.
 */
package ai

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.PlannerNavigator
import app.links.LinkUtils

/**
 * The "ai_troubleshooting" route of the assistant's graph (kind 2): the help pages for when the
 * assistant does not answer, and back to the assistant.
 */
class AiTroubleshootingContent(val navigator: PlannerNavigator, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The cast depends on a composable lambda being callable as (Composer, Int) -> Unit. p1, p2
     * and p4 are ignored, and p3 must be a Composer or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The remembered values live in this body's composition, so they are kept across
        // recompositions of this destination.
        val body: @Composable () -> Unit = {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val snackbarHost = remember { SnackbarHostState() }
            Column(Modifier.padding(16.dp)) {
                Text("ai_troubleshooting")
                TextButton(onClick = { LinkUtils.openUrl(context, "https://help.planner.example/", "help", scope, snackbarHost) }) { Text("help") }
                // Pops only the top entry of the navigator's controller, returning to whatever
                // destination lies beneath.
                TextButton(onClick = { navigator.navController.popBackStack() }) { Text("back") }
            }
        }
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        // The result is always Unit, whatever the arguments.
        return Unit
    }
}
