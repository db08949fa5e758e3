/*
 * Pairs the timeline's task view entities with the days shown on the timeline.
 */
package app.timeline3

data class TimelineBundle(val tasks: List<TimelineTaskViewEntity>, val days: DaysForTimeline)
