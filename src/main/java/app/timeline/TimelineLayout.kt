package app.timeline

/** How much of the timeline's rows shows: the full rows, or compact or expanded ones. */
enum class TimelineLayout {
    Expanded,
    Compact,
    Full,
}
