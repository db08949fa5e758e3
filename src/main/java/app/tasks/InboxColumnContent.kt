/*
 * Fills a lazy list with the inbox in a fixed order: the uncompleted header, one row per
 * uncompleted task, the uncompleted footer, then an optional completed header and the completed
 * rows. The headers and footer are InboxSection variants chosen by index and share the theme map.
 * Rows come from InboxTaskRows, with kind 0 for open tasks and 1 for completed ones. Each row is
 * keyed by what ItemFunctions(29) returns for its entry.
 */
package app.tasks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import app.ui.ItemFunctions

class InboxColumnContent(
    private val items: List<Any?>,
    private val hasCompleted: Boolean,
    private val completedItems: List<Any?>,
    private val theme: SnapshotStateMap<String, Rect>,
    private val showAvatars: Boolean,
    private val title: String,
    private val onClick: (Any?) -> Unit,
    private val onLongClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        var taskListState =
            InboxSection(theme, 0)

        // Fixed string keys keep the section rows apart from task keys. A task key equal to one of
        // these strings would make the lazy list throw on the duplicate.
        p1.item(
            key = "INBOX_UNCOMPLETED_HEADER_ID",
            content = taskListState
        )

        val keySelector = ItemFunctions(29)

        // Show the uncompleted tasks if there are any.
        p1.items(
            count = items.size,
            key = { index -> keySelector(items[index])!! },
            contentType = { null },
            itemContent = InboxTaskRows(
                items,
                theme,
                showAvatars,
                title,
                onClick,
                onLongClick,
                0
            )
        )

        taskListState = InboxSection(
            theme,
            1
        )

        p1.item(
            key = "INBOX_UNCOMPLETED_FOOTER_ID",
            content = taskListState
        )

        // Only the header depends on hasCompleted. The completed rows below are emitted from
        // completedItems regardless, so an empty list adds nothing after the footer.
        if (hasCompleted) {
            taskListState = InboxSection(
                theme,
                2
            )

            p1.item(
                key = "INBOX_COMPLETED_HEADER_ID",
                content = taskListState
            )
        }

        val componentGroup =
            ItemFunctions(
                29
            )

        // ItemFunctions(29) casts each entry to TabItem, so completedItems may only hold
        // TabItem values.
        p1.items(
            count = completedItems.size,
            key = { index -> componentGroup(completedItems[index])!! },
            contentType = { null },
            itemContent = InboxTaskRows(
                completedItems,
                theme,
                showAvatars,
                title,
                onClick,
                onLongClick,
                1
            )
        )
    }
}
