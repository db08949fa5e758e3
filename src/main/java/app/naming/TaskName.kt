package app.naming

/** The title of a task: text the user typed, or a string resource (sample and suggested tasks). */
sealed interface TaskName

data class TaskNameValue(val value: String) : TaskName

data class StringResource(val resId: Int) : TaskName
