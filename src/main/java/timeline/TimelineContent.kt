package timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.PlannerNavigator
import app.navigation.EditorScreenBundle
import app.timeline3.TimelineBlock
import app.timeline3.TimelineViewModel

/**
 * The "timeline" route of the planner graph: the timeline tab with its view model; the task editor
 * opens through [navigateToEditor].
 */
class TimelineContent(
    val appState: W.f_2,
    val dragState: Any?,
    val dataStore: Any?,
    val timelineTheme: Any?,
    val navigateToEditor: (Any?) -> Unit,
    val navigator: PlannerNavigator,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable () -> Unit = {
            TimelineBlock(hiltViewModel<TimelineViewModel>()) { bundle: EditorScreenBundle -> navigateToEditor(bundle) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }
}
