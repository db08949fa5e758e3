package app.util

import app.model.Task
import app.tasks.floatToLocalTime
import app.tasks.formatDateTime
import app.time.DateTimeProvider
import org.joda.time.DateTime
import org.joda.time.LocalTime

/** The task dated on one of its days; a blank day leaves it as it is. */
fun applyOccurrenceDate(task: Task, date: String): Task = if (date.isBlank()) task else task.copy(date = date)

/** The "yyyy-MM-dd" key of a day. */
fun formatDate(date: DateTime): String = formatDateTime(date)

/** The start of a "yyyy-MM-dd" day. */
fun parseDay(dateTimeProvider: DateTimeProvider, day: String): DateTime = dateTimeProvider.parse(day)

/** A task's start (hours from midnight) as a time of day. */
fun parseLocalTime(hours: Float): LocalTime = floatToLocalTime(hours)
