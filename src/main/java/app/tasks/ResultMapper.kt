package app.tasks

import app.forecast.PreferenceStore
import app.model.Task

/** The task a long press on an inbox row acts on, as its dialogs show it. */
data class TaskResult(val taskId: String, val title: String = "", val isRecurring: Boolean = false)

class ResultMapper(val preferences: PreferenceStore, val kind: Int) {

    fun resolve(task: Task): TaskResult = TaskResult(task.id, task.title, task.isRecurring())
}
