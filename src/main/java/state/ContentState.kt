package state

/** Where a formatted text inserts its separators: before firstBreak and secondBreak, up to maxLength. */
data class ContentState(val firstBreak: Int, val secondBreak: Int, val maxLength: Int)
