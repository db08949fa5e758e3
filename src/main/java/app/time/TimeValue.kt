package app.time

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/** An hour and minute as a wheel picker shows them. */
data class TimeValue(val hour: Int, val minute: Int)

/** The time as the device shows it: "08:00" with [is24Hour], else "8:00 AM". */
fun formatTime(time: LocalTime, is24Hour: Boolean): String =
    DateTimeFormat.forPattern(if (is24Hour) "HH:mm" else "h:mm a").print(time)
