package app.tasks

import app.model.Task
import org.joda.time.DateTime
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
