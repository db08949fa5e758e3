package app.tasks

internal data class EmptyTaskList(
    val selectedDay: String,
) : TabSource() {
    /**
     * The title is the selected day. This class does not override items.
     */
    override val title: String
        get() = selectedDay
}
