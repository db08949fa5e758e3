package app.time

import app.config.ClockConfig
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import time.DateTimeSource

/**
 * The clock, and the texts and day keys made from it. A day key is "yyyy-MM-dd"; shown texts
 * follow the current locale and the device's 12/24-hour setting.
 */
class DateTimeProvider(
    private val clockConfig: ClockConfig,
    private val source: DateTimeSource
) {

    /**
     * Now in the given zone; null means the device's zone.
     */
    fun now(zone: DateTimeZone?): DateTime = DateTime.now(zone ?: DateTimeZone.forTimeZone(java.util.TimeZone.getDefault()))

    /**
     * The day key as the start of that day in the device's zone.
     */
    fun parse(date: String): DateTime = parseLocalDate(date).toDateTimeAtStartOfDay(now(null).zone)

    fun parseLocalDate(date: String): LocalDate = LocalDate.parse(date, ISODateTimeFormat.date())

    fun isToday(date: DateTime): Boolean = date.toLocalDate() == now(date.zone).toLocalDate()

    /** Full ISO form with offset, for example 2024-03-05T09:00:00.000+01:00. */
    fun formatIso(dateTime: DateTime): String = ISODateTimeFormat.dateTime().print(dateTime)

    /** The stored form of a moment: the ISO form, as formatIso. */
    fun format(dateTime: DateTime): String = formatIso(dateTime)

    /** 09:30 or 9:30 AM, as the device is set. */
    fun formatTime(time: LocalTime): String = timeFormatter().print(time)

    fun formatTime(time: DateTime): String = timeFormatter().print(time)

    /**
     * A time on the day axis of a task: -1 is the day before and 1 the day after, marked as
     * "-1" / "+1" behind the time.
     */
    fun formatTime(time: LocalTime, dayOffset: Int): String = when {
        dayOffset < 0 -> "${formatTime(time)} -1"
        dayOffset > 0 -> "${formatTime(time)} +1"
        else -> formatTime(time)
    }

    /** A time on the day axis given as minutes from the start of the day: 1440 and more is the day after. */
    fun formatTime(time: DateTime, minutesSinceDayStart: Int): String =
        formatTime(time.toLocalTime(), Math.floorDiv(minutesSinceDayStart, 1440))

    /** The medium date, for example Mar 5, 2024. */
    fun formatDate(date: DateTime): String = DateTimeFormat.mediumDate().withLocale(clockConfig.locale()).print(date)

    /** The name of the week day, for example Tuesday. */
    fun formatDay(date: DateTime): String = pattern("EEEE").print(date)

    fun formatWeekday(date: DateTime): String = pattern("EEE").print(date)

    fun formatDayOfMonth(date: DateTime): String = pattern("d").print(date)

    fun formatMonth(date: DateTime): String = pattern("MMMM").print(date)

    fun formatYear(date: DateTime): String = pattern("yyyy").print(date)

    private fun pattern(pattern: String): DateTimeFormatter =
        DateTimeFormat.forPattern(pattern).withLocale(clockConfig.locale())

    private fun timeFormatter(): DateTimeFormatter =
        pattern(if (source.is24HourFormat()) "HH:mm" else "h:mm a")
}
