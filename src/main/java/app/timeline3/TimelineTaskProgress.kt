/*
 * Pairs a percentage-to-finish value with the task color shown alongside it.
 */
package app.timeline3

import app.model.TaskColor

data class TimelineTaskProgress(val percentageToFinish: Float, val color: TaskColor)
