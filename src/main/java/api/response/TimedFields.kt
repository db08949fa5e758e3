/*
 * Optional day, start and end LocalTime and time zone, with date returning day.
 */
package api.response

import org.joda.time.LocalTime

data class TimedFields(
    val day: String?,
    val start: LocalTime?,
    val end: LocalTime?,
    val timeZone: String?
) {
    val date: String? get() = day
}
