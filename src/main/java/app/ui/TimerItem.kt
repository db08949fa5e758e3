/*
 * Renders a timeline gap as an icon plus a short message, plus a task-creation button for long
 * upcoming gaps in the full layout. The message is chosen by the gap's state and the layout mode.
 * Four lists supply ten string variants each, and TimerItem picks one per gap with a Random seeded
 * from the gap id. It fills in the duration label where the string takes one and turns the raw
 * text into styled text through htmlToAnnotatedString. Both the message text and the button call
 * createTask.
 */
package app.ui

import android.text.SpannableStringBuilder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.icons.iconResourceId
import app.timeline.TimelineLayout
import app.text.htmlToAnnotatedString
import app.timeline3.GapViewEntity
import app.timeline3.durationLabel
import app.timeline3.durationMinutes
import kotlin.random.Random

/**
 * Variants used for past gaps in the Full layout; these strings are read without a duration
 * argument.
 */
val hourglassMessageIds = listOf(
    R.string.chat_timer_idle_1,
    R.string.chat_timer_idle_2,
    R.string.chat_timer_idle_3,
    R.string.chat_timer_idle_4,
    R.string.chat_timer_idle_5,
    R.string.chat_timer_idle_6,
    R.string.chat_timer_idle_7,
    R.string.chat_timer_idle_8,
    R.string.chat_timer_idle_9,
    R.string.chat_timer_idle_10
)

/**
 * Variants used for gaps in progress, each formatted with the gap's duration label.
 */
val reminderMessageIds = listOf(
    R.string.chat_timer_in_progress_1,
    R.string.chat_timer_in_progress_2,
    R.string.chat_timer_in_progress_3,
    R.string.chat_timer_in_progress_4,
    R.string.chat_timer_in_progress_5,
    R.string.chat_timer_in_progress_6,
    R.string.chat_timer_in_progress_7,
    R.string.chat_timer_in_progress_8,
    R.string.chat_timer_in_progress_9,
    R.string.chat_timer_in_progress_10
)

/**
 * Variants used for upcoming gaps longer than 60 minutes, formatted with the duration label.
 */
val overdueMessageIds = listOf(
    R.string.chat_timer_in_progress_overdue_1,
    R.string.chat_timer_in_progress_overdue_2,
    R.string.chat_timer_in_progress_overdue_3,
    R.string.chat_timer_in_progress_overdue_4,
    R.string.chat_timer_in_progress_overdue_5,
    R.string.chat_timer_in_progress_overdue_6,
    R.string.chat_timer_in_progress_overdue_7,
    R.string.chat_timer_in_progress_overdue_8,
    R.string.chat_timer_in_progress_overdue_9,
    R.string.chat_timer_in_progress_overdue_10
)
/**
 * Variants used for upcoming gaps of 60 minutes or less, formatted with the duration label.
 */
val idleMessageIds = listOf(
    R.string.chat_timer_done_1,
    R.string.chat_timer_done_2,
    R.string.chat_timer_done_3,
    R.string.chat_timer_done_4,
    R.string.chat_timer_done_5,
    R.string.chat_timer_done_6,
    R.string.chat_timer_done_7,
    R.string.chat_timer_done_8,
    R.string.chat_timer_done_9,
    R.string.chat_timer_done_10
)

/**
 * Icon and message describing a gap; long upcoming gaps in the full layout also get a button
 * to create a task.
 */
@Composable
internal fun TimerItem(
    modifier: Modifier = Modifier,
    item: GapViewEntity,
    timelineLayout: TimelineLayout,
    createTask: () -> Unit
) {

    // Seeded by the item so the same gap always picks the same message
    val random = Random(item.id.hashCode())
    val isOverlap = item.isOverlap
    val isPast = item.isPast

    // The branch order sets precedence: an overlap wins over the layout, Compact shows only the
    // emphasised duration, and only then are past, in-progress and upcoming gaps told apart. For
    // example, in the Full layout a future 90-minute gap takes an overdueMessageIds entry, and a
    // 45-minute one an idleMessageIds entry.
    val text = if (isOverlap) {
        // SpannableStringBuilder followed by toString yields the same characters as a plain
        // String, which htmlToAnnotatedString then parses.
        val raw = SpannableStringBuilder(stringResource(id = R.string.chat_timer_overlapping)).toString()
        htmlToAnnotatedString(raw)
    } else if (timelineLayout == TimelineLayout.Compact) {
        val raw = SpannableStringBuilder("<em>${item.durationLabel}</em>").toString()
        htmlToAnnotatedString(raw)
    } else if (isPast) {
        // nextInt(size) returns 0 through size minus 1, so any of the ten ids can be picked. Only
        // one draw is made per composition, so the seed alone decides the choice.
        val id = hourglassMessageIds[random.nextInt(hourglassMessageIds.size)]
        val raw = SpannableStringBuilder(stringResource(id = id)).toString()
        htmlToAnnotatedString(raw)
    } else {
        if (item.isInProgress) {
            val id = reminderMessageIds[random.nextInt(reminderMessageIds.size)]
            val raw = SpannableStringBuilder(stringResource(id, item.durationLabel)).toString()
            htmlToAnnotatedString(raw)
        } else {
            if (item.durationMinutes > 60) {
                val id = overdueMessageIds[random.nextInt(overdueMessageIds.size)]
                val raw = SpannableStringBuilder(stringResource(id, item.durationLabel)).toString()
                htmlToAnnotatedString(raw)
            } else {
                val id = idleMessageIds[random.nextInt(idleMessageIds.size)]
                val raw = SpannableStringBuilder(stringResource(id, item.durationLabel)).toString()
                htmlToAnnotatedString(raw)
            }
        }
    }

    // The icon is resolved by name through iconResourceId, and the same name serves as the content
    // description. An overlap gets join even when the gap is also past.
    val iconName = if (isOverlap) "join" else if (isPast) "hourglass_bottom" else "timer"

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            Icon(
                painter = painterResource(iconResourceId(iconName)),
                contentDescription = iconName,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Only past gaps ignore the tap; overlapping gaps and Compact-layout gaps
                        // still call createTask.
                        if (!item.isPast) createTask()
                    },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Uses the same 60-minute threshold as the overdueMessageIds choice, but only in the Full
        // layout and never for past or overlapping gaps. In-progress gaps over 60 minutes also get
        // the button.
        if (item.durationMinutes > 60 && !isPast && !isOverlap && timelineLayout == TimelineLayout.Full) {
            Spacer(modifier = Modifier.height(4.dp))
            Button(
                onClick = { createTask() },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                content = SlotContent.buttonSlot
            )
        }
    }
}
