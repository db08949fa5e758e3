/*
 * Tab source titled by selectedDay that, unlike LoadedTaskList, overrides no items.
 */
package app.tasks

internal data class LoadingTaskList(
    val selectedDay: String,
) : TabSource() {
    override fun getTitle(): String = selectedDay
}
