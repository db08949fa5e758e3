package notifier

/** Marks the application component that injects TaskNotificationReceiver. */
interface TaskNotificationReceiverInjector
