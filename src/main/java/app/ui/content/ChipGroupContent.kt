/*
 * Renders one inbox task as a horizontal row: a rounded square badge holding the task's symbol,
 * then a text column with an optional duration label, the title, and an optional row of subtask,
 * note and energy indicators. A caller builds ChipGroupContent from a task entity, an enabled flag
 * and a content color, then calls the instance inside a composition. The instance holds no state
 * of its own, so each call reads the entity's current fields. The enabled flag only feeds the
 * badge background through taskBackgroundColor, and contentColor only tints the badge icon; every
 * text and indicator color comes from the Material theme.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.tasks.InboxTaskViewEntity
import app.ui.icons.energyIconRes
import app.ui.resources.iconResId
import app.ui.theme.taskBackgroundColor

class ChipGroupContent(
    val state: InboxTaskViewEntity,
    val enabled: Boolean,
    val contentColor: Color,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * ChipGroupContent(task, true, color)(). It must run in a composition because it reads
     * MaterialTheme and resources.
     */
    @Composable
    operator fun invoke() {
        Row {
            // This box fills the height the row allows and centers the fixed 60 dp badge in it, so
            // the badge stays vertically centered beside a taller text column.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // Rounded task icon badge
                Box(
                    modifier = Modifier
                        .width(60.dp)
                        .height(60.dp)
                        .clip(RoundedCornerShape(30))
                        .background(taskBackgroundColor(state.color, enabled)),
                    contentAlignment = Alignment.Center,
                ) {
                    // RoundedCornerShape(30) is a percentage of the badge size, so the 60 dp
                    // square gets 18 dp corners. This column only serves to center the one icon
                    // horizontally.
                    Column {
                        val icon = state.symbol
                        // The symbol's name both picks the drawable through iconResId and serves
                        // as the accessibility description.
                        Icon(
                            painter = painterResource(iconResId(icon.name)),
                            contentDescription = icon.name,
                            modifier = Modifier.size(26.dp).align(Alignment.CenterHorizontally),
                            tint = contentColor,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The column is capped at 200 dp wide, so long titles and labels ellipsize at that
            // width rather than widening the row.
            Column(modifier = Modifier.fillMaxHeight().widthIn(max = 200.dp)) {
                // The duration label appears only for durations above 1, so a duration of 0 or 1
                // shows no label.
                if (state.duration > 1) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = state.formatDuration(),
                            modifier = Modifier.padding(end = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // This 2 dp gap is placed whether or not the duration label was shown, so a task
                // without a label still has a small gap above the title.
                Spacer(modifier = Modifier.height(2.dp))
                // Completed tasks are struck through and dimmed.
                val decoration = if (state.hasCompletedAt()) TextDecoration.LineThrough else TextDecoration.None
                val titleColor = if (state.hasCompletedAt()) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                Text(
                    text = state.title,
                    color = titleColor,
                    textDecoration = decoration,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
                val subtasks = state.subtasks
                val energyMonitor = state.energyMonitor
                val note = state.note
                // The metadata row and its 2 dp gap are composed only if at least one indicator
                // condition holds. An enabled energy monitor with blank energyPoints still creates
                // the row and gap but draws nothing in it.
                if (subtasks.isNotEmpty() || note.length > 0 || energyMonitor.isEnabled) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (subtasks.isNotEmpty()) {
                            // Progress reads as completed over total, for example 2 of 5 subtasks
                            // done gives 2/5; total is at least 1 here because the list is
                            // non-empty.
                            val completedSubtasks = subtasks.count { it.isCompleted }
                            val total = subtasks.size
                            val completedStr = completedSubtasks.toString()
                            val totalStr = total.toString()
                            Icon(
                                painter = painterResource(R.drawable.ic_subtasks),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "$completedStr/$totalStr",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Each indicator ends with a 12 dp spacer separating it from the next
                            // one; the spacer after the last shown indicator just trails in the
                            // row.
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        // Any non-empty note shows the icon, including a note of only spaces,
                        // since this check has no blank test as energyPoints has.
                        if (note.length > 0) {
                            Icon(
                                painter = painterResource(R.drawable.ic_note),
                                contentDescription = stringResource(R.string.note),
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        if (energyMonitor.isEnabled) {
                            // The energy icon is chosen from energyLevel by energyIconRes, and the
                            // points string is displayed verbatim beside it.
                            if (energyMonitor.energyPoints.isNotBlank()) {
                                Icon(
                                    painter = painterResource(energyIconRes(energyMonitor.energyLevel)),
                                    contentDescription = "",
                                    modifier = Modifier.size(16.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = energyMonitor.energyPoints,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 12.sp,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
