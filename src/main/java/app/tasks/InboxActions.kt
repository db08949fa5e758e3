package app.tasks

import app.callbacks.CustomColorSelected
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.tracking.DropSource

/**
 * The inbox rows' callbacks. Kind 0 completes or reopens the task it is given. Kind 1 opens the
 * details of the task it is given; from the empty state, which hands over the selected day, it
 * opens the editor for a new inbox task.
 */
class InboxRowAction(
    private val viewModel: TaskInboxViewModel,
    private val kind: Int,
    private val onOpenEditor: (EditorScreenBundle) -> Unit = {},
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when {
            kind == 0 -> {
                val task = p1 as InboxTaskViewEntity
                TaskCallbackLambda(viewModel)(task, !task.hasCompletedAt())
            }
            p1 is InboxTaskViewEntity -> viewModel.stateFlow.value = ShowTaskDetails(
                InboxTaskDetailsAndActions(
                    p1,
                    TabUpdateAction(viewModel, p1, 0),
                    TabUpdateAction(viewModel, p1, 1),
                    TaskCallbackLambda(viewModel),
                    CustomColorSelected(viewModel),
                )
            )
            else -> onOpenEditor(
                EditorScreenBundle(null, EditorMode.INBOX, DropSource.INBOX_EMPTY, p1 as? String ?: viewModel.combinedState.value.title)
            )
        }
    }
}

/**
 * The end of an inbox drag. Kind 0 drops the task (id, whether it is a new task, whether it went to
 * the selected day); kind 1 is a press without a move, which asks for the task's options.
 */
class InboxDrop(private val viewModel: TaskInboxViewModel, private val kind: Int) : (Any?, Any?, Any?) -> Unit, (Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        viewModel.dispatchAction(ReorderTask(p1 as String, p2 as Boolean, p3 as Boolean))
    }

    override fun invoke(p1: Any?) {
        // The held row already gave its place to the placeholder, so the task is looked up in the state.
        val task = viewModel.combinedState.value.items
            .firstNotNullOfOrNull { (it as? TaskItem)?.viewEntity?.takeIf { entity -> entity.id == p1 } } ?: return
        viewModel.dispatchAction(OpenTaskDetails(task))
    }
}

/**
 * Moves the slot of the dragged task (first argument) to the row it is held over (second): the
 * placeholder takes that row's place, before it when coming from below and after it when coming
 * from above (or from outside the lists), in the list of open or of completed tasks the row is in.
 */
class InboxDragMove(private val viewModel: TaskInboxViewModel) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val open = viewModel.inboxTasks.value
        val done = viewModel.pendingTasks.value
        val all = open + done
        val from = all.indexOfFirst { it is PlaceholderTab || it.id == p1 }
        val over = all.indexOfFirst { it.id == p2 && it !is PlaceholderTab }
        if (over < 0) return
        val inOpen = over < open.size || (from == over && from < open.size)
        val target = if (inOpen) open else done
        val slot = if (from == over) target.indexOfFirst { it.id == p2 } else target.indexOfFirst { it.id == p2 } + if (over > from) 1 else 0
        val placed = target.toMutableList().apply { add(slot, PlaceholderTab.INSTANCE) }
            .filterIndexed { index, item -> index == slot || !(item is PlaceholderTab || item.id == p1) }
        viewModel.inboxTasks.value = if (inOpen) placed else open.filterNot { it is PlaceholderTab || it.id == p1 }
        viewModel.pendingTasks.value = if (inOpen) done.filterNot { it is PlaceholderTab || it.id == p1 } else placed
    }
}
