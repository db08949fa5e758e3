/*
 * Shows the notification troubleshooting screen in Compose from a NotificationsViewModel. Both
 * state flows are collected as state, so the list and the last-update text redraw whenever the
 * view model emits. The two permission checks are read again from the system on every
 * recomposition. A permission row can be tapped only while its check fails, and a tap opens the
 * matching system settings screen as a new task.
 */
package app.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvanex.R

/**
 * The notification troubleshooting screen: whether notifications and exact alarms are allowed (a
 * tap on a disallowed one opens its system setting), when the reminders were last scheduled, and the
 * task notifications that are scheduled or went off.
 */
@Composable
fun ScheduledNotificationsScreen(viewModel: NotificationsViewModel, onBack: () -> Unit) {
    val notifications by viewModel.notifications.collectAsState()
    val lastUpdate by viewModel.lastUpdate.collectAsState()
    val context = LocalContext.current
    val notificationsAllowed = notificationsAllowed(context)
    // Below API 31 exact alarms need no grant and canScheduleExactAlarms is not available, so they
    // count as allowed there.
    val exactAlarmsAllowed = Build.VERSION.SDK_INT < 31 || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
    LazyColumn(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).systemBarsPadding()) {
        item {
            TextButton(onClick = onBack) { Text(stringResource(R.string.cancel)) }
            Text(
                stringResource(R.string.scheduled_notifications),
                Modifier.padding(16.dp),
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        item {
            // Opens this app's own page of the notification settings; the package extra selects
            // the app.
            PermissionRow(stringResource(R.string.notifications_allowed), notificationsAllowed) {
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            PermissionRow(stringResource(R.string.exact_alarms_allowed), exactAlarmsAllowed) {
                // The row can fail its check, and so be tapped, only from API 31; the guard keeps
                // the API 31 intent action off older versions.
                if (Build.VERSION.SDK_INT >= 31) {
                    context.startActivity(
                        Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // Shows "-" until the hourly job has run once and lastUpdate holds a value.
            Text(
                stringResource(R.string.notifications_last_update, lastUpdate ?: "-"),
                Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The empty-list message is a separate item, added before the items call, which adds
        // nothing when the list is empty.
        if (notifications.isEmpty()) {
            item { Text(stringResource(R.string.no_items), Modifier.padding(16.dp)) }
        }
        // Notification ids are the keys, so they must be unique within the list; Compose throws on
        // duplicate keys.
        items(notifications, key = { it.id }) { notification ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(notification.name, style = MaterialTheme.typography.titleMedium)
                Text(notification.content, style = MaterialTheme.typography.bodyMedium)
                // A delivered notification gets a check mark after its time, for example "Mar 5,
                // 2024 9:30 ✓".
                val delivered = if (viewModel.isDelivered(notification)) " ✓" else ""
                Text(viewModel.format(notification.triggerAtMillis) + delivered, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun PermissionRow(label: String, allowed: Boolean, openSetting: () -> Unit) {
    // Disabling the click once a permission is allowed stops a tap on a granted permission from
    // opening its setting.
    Row(Modifier.fillMaxWidth().clickable(enabled = !allowed, onClick = openSetting).padding(16.dp)) {
        Text(label + if (allowed) " ✓" else " ✗", style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The checks of app.util.BaseHelper.notificationsAllowed (that class stays out of the build): from API
 * 33 the POST_NOTIFICATIONS permission, below it the app's switch and the task channel.
 */
private fun notificationsAllowed(context: Context): Boolean {
    // From API 33 the runtime permission alone decides, and the channel is not checked.
    if (Build.VERSION.SDK_INT >= 33) {
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
    }
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Below API 33, if the app-wide switch is off, notifications count as disallowed whatever the
    // channel says.
    if (!notificationManager.areNotificationsEnabled()) return false
    val channel = notificationManager.getNotificationChannel("task-notifications-channel")
    // A channel that has not been created yet counts as allowed; only a channel the user set to no
    // importance blocks task notifications.
    return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
}
