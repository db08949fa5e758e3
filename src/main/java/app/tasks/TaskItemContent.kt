/*
 * Draws one lazy list entry: a task row for TaskItem content, a loading container for
 * PlaceholderTab, and nothing for any other TabItem.
 */
package app.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tasks.AppHelpers.renderTaskItemList as InboxTaskRow

/** 内容项渲染类 */
class TaskItemContent(
    val content: TabItem,
    val selected: Boolean,
    val label: String?,
    val onPrimaryAction: Function1<Any?, Unit>,
    val onSecondaryAction: Function1<Any?, Unit>,
    val itemScope: LazyItemScope,
    /** 调用位置标识，两种取值渲染结果相同 */
    val variant: Int
) {

    @Composable
    operator fun invoke(reportedModifier: Modifier) {
        when (val item = content) {
            is TaskItem -> {
                InboxTaskRow(
                    reportedModifier,
                    selected,
                    item.viewEntity,
                    label,
                    onPrimaryAction,
                    onSecondaryAction
                )
            }

            is PlaceholderTab -> {
                // The placeholder ignores the passed modifier and builds its own default item
                // animation from the stored item scope, so the caller's modifier has no effect
                // here.
                renderLoadingContainer(
                    with(itemScope) { Modifier.animateItem() }
                )
            }

            else -> {}
        }
    }
}
