package dragdrop

/** Where a dragged task was dropped, relative to where it came from. */
enum class DropType {
    TimedToTimed,
    TimedToAllDay,
    AllDayToTimed,
    AllDayReorder,
    TimelineToInbox,
    Delete,
}
