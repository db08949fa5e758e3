package app.tasks

internal data class TaskItem(
    val viewEntity: InboxTaskViewEntity,
) : TabItem() {
    /**
     * The id of viewEntity.
     */
    override fun getId(): String = viewEntity.id
}
