package app.task.state

/** A task duration in minutes, as the duration slider and picker select it. */
data class DurationTick(val minutes: Int)
