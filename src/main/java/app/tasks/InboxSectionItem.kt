/*
 * Renders one of three fixed inbox section rows inside a lazy list item, chosen by variant, and
 * gives each the same fade and spring item animation. The imported helper draws the row from an id
 * string, the shared map of item rects and a composable content singleton.
 */
package app.tasks

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.tasks.AppHelpers.renderTabItem as InboxSection

/** 收件箱界面相关 */
class InboxSectionItem(
    val itemState: SnapshotStateMap<String, Rect>,
    val variant: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            val modifier = Modifier.animateItem(
                fadeInSpec = tween(durationMillis = 200),
                placementSpec = spring(
                    dampingRatio = 0.75f,
                    stiffness = 200f
                ),
                fadeOutSpec = tween(durationMillis = 200)
            )
            // Only 0 and 1 map to the uncompleted header and footer, and every other value,
            // negatives included, falls through to the completed header.
            when (variant) {
                0 -> InboxSection(
                    modifier,
                    "INBOX_UNCOMPLETED_HEADER_ID",
                    itemState,
                    ComposableSingletons.tabContentC
                )

                1 -> InboxSection(
                    modifier,
                    "INBOX_UNCOMPLETED_FOOTER_ID",
                    itemState,
                    ComposableSingletons.tabContentD
                )

                else -> InboxSection(
                    modifier,
                    "INBOX_COMPLETED_HEADER_ID",
                    itemState,
                    ComposableSingletons.tabContentE
                )
            }
        }
    }
}
