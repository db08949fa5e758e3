package app.tasks

internal data class TaskItem(
    val viewEntity: InboxTaskViewEntity,
) : TabItem() {
    /**
     * A stored value, not a getter. It is read once from viewEntity at construction.
     */
    override val id: String = viewEntity.id
}
