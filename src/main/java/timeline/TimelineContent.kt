package timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.data.TaskDataStore
import app.task.DragAndDropCoordinator
import app.task.DragState
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.PlannerNavigator
import app.navigation.EditorScreenBundle
import app.timeline3.TimelineBlock
import app.timeline3.TimelineViewModel

/**
 * The "timeline" route of the planner graph: the timeline tab with its view model, dragging with the
 * home's drag state and drop targets; the task editor opens through [navigateToEditor].
 */
class TimelineContent(
    val appState: W.f_2,
    val dragState: Any?,
    val dataStore: Any?,
    val coordinator: Any?,
    val navigateToEditor: (Any?) -> Unit,
    val navigator: PlannerNavigator,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            TimelineBlock(
                hiltViewModel<TimelineViewModel>(), appState, dragState as MutableState<DragState>,
                coordinator as? DragAndDropCoordinator ?: (dataStore as TaskDataStore).coordinator, { navigator.openTab("inbox") },
            ) { bundle: EditorScreenBundle -> navigateToEditor(bundle) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }
}
