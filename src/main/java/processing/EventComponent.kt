package processing

import notifier.TaskNotificationReceiverInjector

/** The application component's role of injecting the task reminder receiver. */
interface EventComponent : TaskNotificationReceiverInjector
