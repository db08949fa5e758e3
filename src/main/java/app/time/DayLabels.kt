package app.time

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

// The parts of a day the editor keeps (app.task.model.Day): its end and three labels, under the
// names the mapper and the event handlers call them by.

fun DateTimeProvider.startOfDay(date: DateTime): DateTime = date.withTimeAtStartOfDay()

fun DateTimeProvider.endOfDay(date: DateTime): DateTime = date.withTimeAtStartOfDay().plusDays(1).minusMillis(1)

/** The short week day, for example Tue. */
fun DateTimeProvider.weekdayLabel(date: DateTime): String = formatWeekday(date)

fun DateTimeProvider.formatLong(date: DateTime): String = formatWeekday(date)

/** The day of the month, for example 5. */
fun DateTimeProvider.dayLabel(date: DateTime): String = formatDayOfMonth(date)

fun DateTimeProvider.formatMedium(date: DateTime): String = formatDayOfMonth(date)

/** The month, for example March. */
fun DateTimeProvider.monthLabel(date: DateTime): String = formatMonth(date)

fun DateTimeProvider.formatShort(date: DateTime): String = formatMonth(date)

/** A date picker's selection (UTC milliseconds of the day's start) as the start of that day here. */
fun DateTimeProvider.fromPickerDate(millis: Long): DateTime =
    LocalDate(millis, DateTimeZone.UTC).toDateTimeAtStartOfDay(now(null).zone)

/** The start of the "yyyy-MM-dd" day. */
fun DateTimeProvider.parseDate(day: String): DateTime = parse(day)
