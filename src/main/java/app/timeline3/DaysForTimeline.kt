/*
 * Pairs the reference moment with the day strings of its three-week span.
 */
package app.timeline3

import org.joda.time.DateTime

data class DaysForTimeline(val day: DateTime, val span3Weeks: ArrayList<String>)
