package app.reminders

/** The reminder scheduler is the EventProcessor, which the DI graph hands to the editor. */
typealias ReminderScheduler = processing.EventProcessor
