package planner

import app.tasks.formatDateTime
import org.joda.time.DateTime

/** The day key (yyyy-MM-dd) of a date. */
fun formatDay(date: DateTime): String = formatDateTime(date)
