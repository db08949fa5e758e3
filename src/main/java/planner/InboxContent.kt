package planner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.TaskDataStore
import app.navigation.EditorScreenBundle
import app.task.DragState
import app.tasks.AppHelpers
import app.tasks.TaskInboxViewModel

/**
 * The "inbox" route of the planner graph (kind 0): the inbox tab with its view model, the home
 * screen's drag state and drag registration, the editor opener, and what runs when a dragged task
 * is first held over the selected day's target.
 */
class InboxContent(
    val appState: W.f_2,
    val dragState: MutableState<Any?>,
    val dataStore: TaskDataStore,
    val onOpenEditor: (Any?) -> Unit,
    val onDayTarget: () -> Unit,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable () -> Unit = {
            AppHelpers.renderTaskScreen(
                Modifier,
                hiltViewModel<TaskInboxViewModel>(),
                appState,
                dragState as MutableState<DragState>,
                dataStore,
                onOpenEditor as (EditorScreenBundle) -> Unit,
                onDayTarget,
            )
        }
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }
}
