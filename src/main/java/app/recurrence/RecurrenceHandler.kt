package app.recurrence

/** The inbox's completion of one day of a recurring task: StateHolder's task-repository role, as the DI builds it. */
typealias RecurrenceHandler = app.runtime.StateHolder
