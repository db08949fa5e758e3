package app.timeline3

import color.TaskColor

/**
 * Pairs a task's progress toward finishing with the colour used to show it.
 */
internal data class TimelineTaskProgress(val percentageToFinish: Float, val color: TaskColor)
