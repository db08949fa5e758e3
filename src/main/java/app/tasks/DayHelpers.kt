package app.tasks

import app.model.Task
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.ISODateTimeFormat
import kotlin.math.roundToInt

/**
 * Hours from midnight as a time of day, in the form the callers use (ComposeHelpersKt holds the
 * same rule as an extension of Float). Values outside 0..24 wrap: -0.25 gives 23:45, 25.5 gives
 * 01:30, and 9.999 gives 10:00.
 */
fun floatToLocalTime(hours: Float): LocalTime {
    val minutes = (hours * 60f).roundToInt().mod(1440)
    return LocalTime(minutes / 60, minutes % 60)
}

/** Hours from midnight of a time of day, as toFloatHours in ComposeHelpersKt: 9:30 gives 9.5. */
fun LocalTime.toFloatHours(): Float = minuteOfHour / 60f + hourOfDay

/**
 * Rounds up to the next multiple of interval minutes within the hour, as roundTo in
 * ComposeHelpersKt: 10:07 with 15 gives 10:15, and a result past midnight gives 23:59.
 */
fun roundToInterval(time: LocalTime, interval: Int): LocalTime {
    require(interval >= 0) { "Rounding interval must be non-negative" }
    val minutesEarlier = if (interval == 0) 0 else time.minuteOfHour % interval
    if (minutesEarlier == 0) {
        return time
    }
    val result = time.plusMinutes(interval - minutesEarlier)
    return if (result.hourOfDay < time.hourOfDay) LocalTime(23, 59) else result
}

/** The day key of a moment, "yyyy-MM-dd", in the moment's own zone. */
fun formatDateTime(dateTime: DateTime): String = dateTime.toString(ISODateTimeFormat.date())

/**
 * A recurring task as it stands on [day]: dated that day, with the completion of its occurrence
 * there when the task carries one. A skipped occurrence marks the copy deleted.
 */
fun Task.regenerate(day: String): Task {
    val occurrence = occurrences.firstOrNull { it.date == day }
    return copy(
        date = day,
        completedAt = occurrence?.completedAt,
        isDeleted = isDeleted || occurrence?.isSkipped == true,
    )
}

/** The day key of a moment, as formatDateTime gives it. */
fun DateTime.toDayKey(): String = formatDateTime(this)

/** A time of day as hours from midnight, the form Task.startTime holds: 09:45 gives 9.75. */
fun LocalTime.toHours(): Float = hourOfDay + minuteOfHour / 60f

// The slot helpers below are copies of ComposeHelpersKt's, used by the timeline until that file
// compiles; drop them then.

private fun timeWithOffset(offset: Int, time: LocalTime): DateTime =
    DateTime.now(DateTimeZone.UTC).withTime(time).plusDays(offset)

/** Adds minutes to a (day offset, time) slot, carrying day changes; a result past endTimeLimit is clamped. */
fun advanceStartTime(minutes: Int, startTime: Pair<Int, LocalTime>, endTimeLimit: Pair<Int, LocalTime>): Pair<Int, LocalTime> {
    val originalTime = timeWithOffset(startTime.first, startTime.second)
    val new = originalTime.plusMinutes(minutes)
    val newOffset = Days.daysBetween(originalTime.withTimeAtStartOfDay(), new.withTimeAtStartOfDay()).days + startTime.first
    val output = Pair(newOffset, new.toLocalTime())
    return if (newOffset > endTimeLimit.first || (newOffset == endTimeLimit.first && output.second.isAfter(endTimeLimit.second))) endTimeLimit else output
}

/** The latest allowed slot is 11:59 tomorrow. */
fun advanceTimeBeforeNoon(startTime: Pair<Int, LocalTime>, minutes: Int) = advanceStartTime(minutes, startTime, Pair(1, LocalTime(11, 59)))

/** Mirror of advanceStartTime; a result before startTimeLimit is clamped. */
fun retreatEndTime(minutes: Int, endTime: Pair<Int, LocalTime>, startTimeLimit: Pair<Int, LocalTime>): Pair<Int, LocalTime> {
    val originalTime = timeWithOffset(endTime.first, endTime.second)
    val new = originalTime.minusMinutes(minutes)
    val newOffset = endTime.first - Days.daysBetween(new.withTimeAtStartOfDay(), originalTime.withTimeAtStartOfDay()).days
    val output = Pair(newOffset, new.toLocalTime())
    return if (newOffset < startTimeLimit.first || (newOffset == startTimeLimit.first && output.second.isBefore(startTimeLimit.second))) startTimeLimit else output
}

/** The earliest allowed slot is noon yesterday. */
fun retreatTimeAfterNoon(startTime: Pair<Int, LocalTime>, minutes: Int) = retreatEndTime(minutes, startTime, Pair(-1, LocalTime(12, 0)))

/** The time on one axis: yesterday negative, tomorrow above 24 (22:00 with -1 gives -2.0). */
fun LocalTime.toOffsetHours(daysOffset: Int): Float {
    require(daysOffset in -1..1) { "Offset must be -1, 0, or 1" }
    return toFloatHours() + 24f * daysOffset
}

/** Days from the "yyyy-MM-dd" [day] to this moment's day; positive when this lies after it. */
fun DateTime.daysToDate(day: String): Int =
    Days.daysBetween(LocalDate(day).toDateTimeAtStartOfDay(null), withTimeAtStartOfDay()).days
