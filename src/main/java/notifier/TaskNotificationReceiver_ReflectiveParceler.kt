package notifier

import android.content.Intent
import com.obvanex.core.notifications.TaskNotificationReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The receiver's follow-up: records the notification of the intent's action as delivered. */
class TaskNotificationReceiver_ReflectiveParceler(
    private val receiver: TaskNotificationReceiver,
    private val intent: Intent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = intent.action ?: return
        receiver.entryPoint?.markDelivered(id)
    }
}
