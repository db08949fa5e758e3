/*
 * Tab source titled by selectedDay; it overrides no item list.
 */
package app.tasks

internal data class EmptyTaskList(
    val selectedDay: String,
) : TabSource() {
    override fun getTitle(): String = selectedDay
}
