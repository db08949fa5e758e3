package alarms

/** The alarms of the task reminders are kept by the StateHolder the DI graph builds. */
typealias AlarmScheduler = app.runtime.StateHolder
