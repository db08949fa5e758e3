/*
 * Holds reusable composable content lambdas as fields of a singleton object, so callers can pass
 * them wherever a slot is expected. reportedSlot takes the caller's modifier, while buttonSlot and
 * cardSlot are written for Row and Column receivers. TimerItem passes buttonSlot as its button's
 * content. Each lambda reads colours and typography from MaterialTheme when composed, so it
 * follows the current theme.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

object SlotContent {

    // Placeholder: a round avatar with a short bar beneath it
    val reportedSlot: @Composable (Modifier) -> Unit = { reportedModifier ->
        Column(
            modifier = reportedModifier
                .padding(start = 8.dp, bottom = 20.dp)
                .width(84.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 60.dp circle clips before drawing the background, so the fill is drawn round
            // rather than square.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center
            ) {}
            // A bar in the same surfaceVariant colour at 35% opacity, rounded through the
            // background's shape argument instead of a clip.
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .width(48.dp)
                    .height(16.dp)
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f),
                        RoundedCornerShape(8.dp)
                    )
            )
        }
    }

    /**
     * The RowScope receiver matches a Button's content parameter. The icon's content description
     * reuses the same reset string that is shown as the label.
     */
    val buttonSlot: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add_task),
            contentDescription = stringResource(R.string.action_reset),
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
        Text(
            text = stringResource(R.string.action_reset),
            fontSize = 16.sp,
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * A small reminder icon and its label side by side, both tinted primary, usable wherever
     * ColumnScope content is expected.
     */
    val cardSlot: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_reminder),
                contentDescription = stringResource(R.string.chat_reminder),
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.chat_reminder),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
