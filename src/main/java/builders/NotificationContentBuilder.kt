package builders

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import notifier.TaskNotificationData
import java.util.UUID

/**
 * Fills a task notification (kind 3, the only one): the task's title and text, and a tap that opens
 * the timeline at the task in MainActivity and dismisses the notification. The same content as
 * app.tasks2.x0_2 kind 3, which cannot be built yet.
 */
class NotificationContentBuilder(
    val kind: Int,
    val content: TaskNotificationData,
    val context: Context,
) : (NotificationCompat.Builder) -> Unit {
    override fun invoke(builder: NotificationCompat.Builder) {
        builder.setContentTitle(content.title)
        builder.setContentText(content.text)
        builder.setSmallIcon(2131232731)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        val intent = Intent("android.intent.action.VIEW")
        intent.setData(Uri.parse("https://planner.example?source=TaskNotification&action=OpenTimeline&id=" + content.id))
        intent.setComponent(ComponentName(context.getPackageName(), "com.obvanex.MainActivity"))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A random request code keeps each notification's intent from replacing another's.
        val requestCode = UUID.randomUUID().hashCode()
        builder.setContentIntent(
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        builder.setAutoCancel(true)
    }
}
