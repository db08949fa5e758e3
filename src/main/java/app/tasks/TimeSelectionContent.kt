/*
 * Draws one of three small composables, chosen by variant, from a single captured value that is
 * cast to the type its branch needs: a tinted task icon, a timeline sample of hour and sub-hour
 * points, or a settings-style list row. The is24Hour flag is passed through as given, and each
 * branch reads it differently. It is a tint argument for the icon, the 24-hour or AM/PM switch for
 * the sample labels, and the divider switch for the row. A variant that does not match the
 * captured value fails with a ClassCastException at the cast that starts the branch.
 */
package app.tasks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badges.ItemBadgeContent
import app.content.TimePointsContent
import app.items.ListItemData
import app.theme.taskTint
import app.timeline.TimelineLayout
import app.timepoints.TaskTimePoint
import app.timepoints.TimePointUI

/** 时间选择列表内容实现 */
class TimeSelectionContent(
    val variant: Int,
    val captured: Any?,
    val is24Hour: Boolean
) {

    /**
     * Constructor for list rows: it fixes variant at 2, which reaches the else branch, and stores
     * the item as the captured value.
     */
    constructor(is24Hour: Boolean, item: ListItemData) : this(2, item, is24Hour)

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Variant 0 expects an InboxTaskViewEntity, and the icon's tint comes from the
                // task's color key together with the flag.
                val task = captured as InboxTaskViewEntity
                Icon(
                    painter = painterResource(2131230870),
                    contentDescription = stringResource(2131821010),
                    tint = taskTint(task.colorKey, is24Hour)
                )
            }

            1 -> {
                // Variant 1 expects a TimelineLayout, which is passed to every sample point and
                // decides whether the extra points below appear.
                val timeUnitToUse = captured as TimelineLayout

                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // 小时选项
                    TaskTimePoint(
                        timeUnitToUse,
                        if (is24Hour) "13:00" else "1:00 PM",
                        2131231599
                    )
                    // 子时点
                    TimePointUI(timeUnitToUse, "")
                    // Quarter-hour point, labelled 13:15 or 1:15 PM, so both clock formats show
                    // the same times.
                    TaskTimePoint(
                        timeUnitToUse,
                        if (is24Hour) "13:15" else "1:15 PM",
                        2131233744
                    )
                    // 子时点
                    TimePointUI(
                        timeUnitToUse,
                        if (is24Hour) "13:30" else "1:30 PM",
                        2131821041,
                        when (timeUnitToUse) {
                            // The number falls from 90 to 45 to 15 as the layout goes from
                            // Expanded to Compact to Full, and because this when has no else it
                            // must cover every TimelineLayout value to compile.
                            TimelineLayout.Expanded -> 90f
                            TimelineLayout.Compact -> 45f
                            TimelineLayout.Full -> 15f
                        }
                    )
                    TaskTimePoint(
                        timeUnitToUse,
                        if (is24Hour) "14:00" else "2:00 PM",
                        2131231343
                    )

                    // 扩展模式下显示额外的时间点
                    AnimatedVisibility(
                        visible = timeUnitToUse != TimelineLayout.Full
                    ) {
                        // The extra points appear only for Expanded and Compact, and
                        // TimePointsContent is built with 5 and invoked with the
                        // AnimatedVisibility scope.
                        TimePointsContent(5, timeUnitToUse, is24Hour)(this)
                    }
                }
            }

            else -> {
                // Any variant other than 0 or 1 expects a ListItemData, which the secondary
                // constructor supplies.
                val item = captured as ListItemData

                Box {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 54.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Image icons are drawn untinted at 34 dp, while plain icons are 24 dp and
                        // take the item's tint.
                        if (item.iconIsImage) {
                            Image(
                                painter = painterResource(item.icon),
                                contentDescription = null,
                                modifier = Modifier.size(34.dp)
                            )
                        } else {
                            Icon(
                                painter = painterResource(item.icon),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = item.iconTint
                            )
                        }

                        // The weighted inner row takes the space left over, which pushes the
                        // label, action and trailing icons to the end of the row.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp)
                        ) {
                            Text(
                                text = item.title,
                                color = item.titleColor,
                                fontSize = 16.sp,
                                fontWeight = item.titleWeight,
                                textDecoration = item.titleDecoration,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // The badge follows the title only when it is present, on a small
                            // rounded surface in the primary color.
                            if (item.badge != null) {
                                Surface(
                                    modifier = Modifier
                                        .padding(start = 8.dp)
                                        .align(Alignment.CenterVertically),
                                    shape = RoundedCornerShape(4.dp),
                                    color = MaterialTheme.colorScheme.primary
                                ) {
                                    ItemBadgeContent(item, 17)()
                                }
                            }
                        }

                        // Labels longer than 15 characters drop to 12 sp, so a 16-character label
                        // uses 12 sp while a 15-character one keeps 14 sp.
                        item.label?.let { label ->
                            // 较长的标签使用更小的字号
                            Text(
                                text = label,
                                modifier = Modifier.padding(end = 8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = if (label.length > 15) 12.sp else 14.sp,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }

                        // The action and trailing icons are each drawn only when their resource is
                        // non-null, and only the trailing icon uses the item's own tint.
                        item.actionIcon?.let { actionIcon ->
                            Icon(
                                painter = painterResource(actionIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(24.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }

                        item.trailingIcon?.let { trailingIcon ->
                            Icon(
                                painter = painterResource(trailingIcon),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = item.trailingIconTint
                            )
                        }
                    }

                    // In this branch the flag decides whether a divider, inset 16 dp on each side,
                    // is drawn in the box along with the row.
                    if (is24Hour) {
                        // 分隔线
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = MaterialTheme.colorScheme.onBackground
                        )
                    }
                }
            }
        }
    }
}
