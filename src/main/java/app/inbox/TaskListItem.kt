/*
 * Renders one lazy-list row by turning an index into a TaskRow for the task at that index, passing
 * through the click handler and the compact flag.
 */
package app.inbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.glance.appwidget.lazy.LazyItemScope
import app.tasks.InboxTaskViewEntity

/**
 * Row of the task list at a given index.
 */
class TaskListItem(
    private val tasks: List<InboxTaskViewEntity>,
    private val compactMode: Boolean,
    private val onTaskClick: (InboxTaskViewEntity) -> Unit,
    private val listState: State<List<InboxTaskViewEntity>>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val task = tasks[index]
        // The last-row check reads listState's current value, not tasks, so the two lists must
        // have the same length for the last row to be flagged.
        TaskRow(
            task = task,
            isLastRow = (index == listState.value.lastIndex),
            onTaskRowClicked = onTaskClick,
            compactMode = compactMode,
        )
    }
}
