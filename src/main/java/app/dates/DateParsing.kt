package app.dates

import app.time.DateTimeProvider
import app.util.parseDay
import org.joda.time.DateTime

object DateParsing {
    /** The start of a "yyyy-MM-dd" day. */
    fun parse(dateTimeProvider: DateTimeProvider, day: String): DateTime = parseDay(dateTimeProvider, day)
}

/** The day key ("yyyy-MM-dd") of a date. */
fun DateTime.toDayKey(): String = app.tasks.formatDateTime(this)
