package app.screens.calendar

import org.joda.time.DateTime
import org.joda.time.LocalDate

/** The calendar day of a time, in its own zone. */
fun toLocalDate(dateTime: DateTime): LocalDate = dateTime.toLocalDate()

/** The key of a day as the tasks store it ("yyyy-MM-dd"). */
fun toDateKey(date: LocalDate): String = date.toString()
