package app.task

/** A place outside the timeline a dragged task can be held over: the inbox tab or a week day. */
enum class DropTarget {
    InboxTab,
    WeekDay,
}

typealias ActiveTarget = DropTarget
