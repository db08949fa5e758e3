package util

import app.model.WeekDay
import app.tasks.formatDateTime
import app.time.DateTimeProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Minutes
import java.util.Calendar
import java.util.Locale

/** The moment [millis] in the device's zone. */
fun dateTimeOf(dateTimeProvider: DateTimeProvider, millis: Long): DateTime = DateTime(millis, dateTimeProvider.now(null).zone)

/** The "yyyy-MM-dd" key of the day of [dateTime]. */
fun dayKeyOf(dateTime: DateTime): String = formatDateTime(dateTime)

/** Minutes from the start of [day] to [dateTime]; negative before it, 1440 or more on a later day. */
fun minutesSinceDayStart(dateTime: DateTime, day: String): Int =
    Minutes.minutesBetween(LocalDate.parse(day).toDateTimeAtStartOfDay(dateTime.zone), dateTime).minutes

/** The Joda day of the week (Monday 1 … Sunday 7) of [weekDay]. */
fun dayOfWeekOf(weekDay: WeekDay): Int = weekDay.ordinal + 1

/** The first day of the week of the device's locale. */
fun defaultWeekStart(): WeekDay {
    val first = Calendar.getInstance(Locale.getDefault()).firstDayOfWeek
    // Calendar counts Sunday as 1 and Saturday as 7.
    return WeekDay.entries[(first + 5) % 7]
}

/** [transform] applied to every element at the same time; the results keep the order of [items]. */
suspend fun <T, R> parallelMap(items: Iterable<T>, transform: suspend (T) -> R): List<R> = coroutineScope {
    items.map { async { transform(it) } }.awaitAll()
}
