/*
 * Tab source for a loaded day; getItems returns allTasks, never the separate uncompleted or
 * completed lists.
 */
package app.tasks

internal data class LoadedTaskList(
    val selectedDay: String,
    val allTasks: List<TabItem>,
    val uncompletedItems: ArrayList<TaskItem>,
    val completedItems: ArrayList<TaskItem>,
) : TabSource() {
    override fun getTitle(): String = selectedDay

    override fun getItems(): List<TabItem> = allTasks
}
