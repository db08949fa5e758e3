package app.events

/** The application component's task mapper of the AI planner. */
typealias WorkerFactory = ChatGptTaskMapper
