package app.task.model

import org.joda.time.DateTime

/**
 * A day as the editor shows it: the date, the end of that day, its "yyyy-MM-dd" key and three
 * labels (week day, day of month, month).
 */
data class Day(
    val date: DateTime,
    val endOfDay: DateTime,
    val key: String,
    val weekday: String,
    val day: String,
    val month: String,
) {
    val dayKey: String get() = key
    val isoDate: String get() = key
}
