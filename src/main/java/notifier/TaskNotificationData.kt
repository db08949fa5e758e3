package notifier

/** A task reminder as its alarm delivers it; action is the id of the scheduled notification. */
data class TaskNotificationData(
    val id: String,
    val title: String,
    val text: String,
    val day: String,
    val triggerAtMillis: Long,
    val action: String,
)
