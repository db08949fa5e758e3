package timer

/** The application component's store of the pending AI task (provider 21). */
typealias TimerController = app.flow.PendingAiTaskRepository
