package app.alerts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import alerts.Alert
import app.model.AlertType

/**
 * The task's alerts with the button to add one, as the editor's details section shows them
 * (the list of UiHelpers.AlertsList, which stays out of the build with the rest of UiHelpers).
 * [isScheduled] is the pro plan: without it only the start alert and the last time alert are
 * active. [isAllDay] lists the time alerts (at most 5), else the other kinds (at most 3 offset
 * alerts). A row's click goes to [onAdd] (update that alert) or, for a locked one, to [onBack]
 * (the paywall); the add button goes to [onRemove] (the add-alert sheet) on pro, else to [onBack].
 */
@Composable
fun AlertsList(
    modifier: Modifier,
    color: Color,
    alerts: List<Alert>,
    isScheduled: Boolean,
    isAllDay: Boolean,
    onAdd: (Alert) -> Unit,
    onRemove: () -> Unit,
    onBack: () -> Unit,
) {
    Column(modifier) {
        val shown = alerts.filter { if (isAllDay) it.type == AlertType.Time else it.type != AlertType.Time }
        for (alert in shown) {
            val isLastTime = isAllDay && alerts.lastOrNull() == alert
            val free = alert.type == AlertType.Start || isLastTime
            val active = alert.enabled && (free || isScheduled)
            Row(
                Modifier.padding(top = 16.dp).fillMaxWidth().testTag("editor_alert"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(alert.iconRes), stringResource(alert.descriptionRes),
                    Modifier.padding(start = 16.dp).size(24.dp),
                    tint = if (isScheduled) color else MaterialTheme.colorScheme.onSurfaceVariant,
                )
                val text = when (alert.type) {
                    AlertType.Offset -> stringResource(alert.textRes, alert.minutes ?: 5)
                    AlertType.Time -> alert.customText
                    else -> stringResource(alert.textRes)
                }
                Text(
                    text, Modifier.weight(1f).padding(start = 16.dp), fontSize = 16.sp,
                    color = if (active) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                    textDecoration = if (active) TextDecoration.None else TextDecoration.LineThrough,
                )
                IconButton(onClick = { if (isScheduled || free) onAdd(alert) else onBack() }, Modifier.testTag("editor_alert_toggle")) {
                    Icon(
                        painterResource(alert.actionIconRes), stringResource(alert.actionRes),
                        tint = if (active) MaterialTheme.colorScheme.onSurfaceVariant else color,
                    )
                }
            }
        }
        val offsets = alerts.count { it.type == AlertType.Offset }
        val times = alerts.count { it.type == AlertType.Time }
        if (isAllDay && times < 5 || !isAllDay && offsets < 3) {
            Card(
                onClick = { if (isScheduled) onRemove() else onBack() },
                modifier = Modifier.padding(top = 16.dp).testTag("editor_add_alert"),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            ) {
                Icon(Icons.Default.Add, null, Modifier.padding(8.dp), tint = color)
            }
        } else {
            Text(
                stringResource(2131820744), Modifier.padding(top = 16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
