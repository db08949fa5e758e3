package app.args

/** A day, and a task on it, that the timeline should show; consumed once applied. */
data class TimelineArgs(val date: String?, val itemId: String?, val consumeAfterSelection: Boolean)
