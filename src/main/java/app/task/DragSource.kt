package app.task

/** Where a dragged task was picked up. */
enum class DragSource {
    TIMELINE,
    INBOX,
}
