package app.dates

import app.tasks.daysToDate
import app.tasks.floatToLocalTime
import org.joda.time.DateTime
import org.joda.time.LocalTime

/** Times of a task on the axis of its day: a time of day with a day offset (-1, 0, 1 …). */
object TimeMath {
    /** Hours from midnight as a time of day. */
    fun toLocalTime(hours: Float): LocalTime = floatToLocalTime(hours)

    /** The day of [dateTime] relative to the "yyyy-MM-dd" [day]: -1 the day before, 1 the day after. */
    fun dayOffsetOf(dateTime: DateTime, day: String): Int = dateTime.daysToDate(day)

    /** A (day offset, time) slot moved by [minutes], carrying whole days into the offset. */
    fun plusMinutes(slot: Pair<Int, LocalTime>, minutes: Int): Pair<Int, LocalTime> {
        val total = slot.second.millisOfDay / 60000 + minutes
        return Pair(slot.first + Math.floorDiv(total, 1440), LocalTime(0, 0).plusMinutes(Math.floorMod(total, 1440)))
    }
}
