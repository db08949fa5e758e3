package timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import app.data.TaskDataStore
import app.task.DragAndDropCoordinator
import app.task.DragState
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.PlannerNavigator
import app.home.PlannerNavigatorAction
import app.navigation.EditorScreenBundle
import app.timeline3.TimelineBlock
import app.timeline3.TimelineViewModel
import app.timeline3.timelineDragGestures
import layout.isExpanded
import planner.InboxContent

/**
 * The "timeline" route of the planner graph: the timeline tab with its view model, dragging with the
 * home's drag state and drop targets, and in the expanded layout the inbox beside it; the task editor
 * opens through [navigateToEditor].
 */
class TimelineContent(
    val appState: W.f_2,
    val dragState: Any?,
    val dataStore: Any?,
    val coordinator: Any?,
    val navigateToEditor: (Any?) -> Unit,
    val navigator: PlannerNavigator,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable () -> Unit = {
            val drops = coordinator as? DragAndDropCoordinator ?: (dataStore as TaskDataStore).coordinator
            Row {
                // The expanded layout shows the inbox beside the timeline; its bounds go to the drop targets, and
                // its drags to the timeline's, which hands them to the inbox while they are over it.
                if (isExpanded(appState)) Box(
                    Modifier.weight(1f).onGloballyPositioned { drops.inboxContainerBounds.value = it.boundsInWindow() }
                        .timelineDragGestures(drops, remember { mutableStateOf(Offset.Zero) }),
                ) {
                    InboxContent(appState, dragState as MutableState<Any?>, dataStore as TaskDataStore, navigateToEditor, PlannerNavigatorAction(navigator, 2), 0)
                        .invoke(null, null, currentComposer, 0)
                }
                Box(Modifier.weight(2f)) {
                    TimelineBlock(
                        hiltViewModel<TimelineViewModel>(), appState, dragState as MutableState<DragState>, drops, { navigator.openTab("inbox") },
                    ) { bundle: EditorScreenBundle -> navigateToEditor(bundle) }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }
}
