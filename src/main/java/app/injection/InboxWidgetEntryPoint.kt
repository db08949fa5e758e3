package app.injection

import app.flow.TaskRepository

/** What the inbox widget reads from the application component. */
interface InboxWidgetEntryPoint {
    fun taskRepository(): TaskRepository
}
