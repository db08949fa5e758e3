package app.subscription

import app.model.RecurringType
import kotlinx.coroutines.CoroutineDispatcher
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Months
import org.joda.time.Weeks

/**
 * Decides on which days a recurring task falls; callers run the check on its dispatcher.
 */
class OccurrenceResolver(val dispatcher: CoroutineDispatcher) {

    /**
     * Whether a recurring task falls on [day] ("yyyy-MM-dd"): on or after its start, not after its
     * end (when set), every interval days, weeks (on its week days, Monday 0, or its start's) or
     * months (on its start's day of the month). Once falls only on its start.
     */
    fun occursOn(type: RecurringType, start: String, day: String, end: String, interval: Int, weekDays: List<Int>): Boolean {
        if (start.isEmpty() || day < start || (end.isNotEmpty() && day > end)) return false
        val first = LocalDate.parse(start)
        val target = LocalDate.parse(day)
        val every = maxOf(interval, 1)
        return when (type) {
            RecurringType.Daily -> Days.daysBetween(first, target).days % every == 0
            RecurringType.Weekly ->
                (target.dayOfWeek - 1) in weekDays.ifEmpty { listOf(first.dayOfWeek - 1) } &&
                    Weeks.weeksBetween(first.withDayOfWeek(1), target.withDayOfWeek(1)).weeks % every == 0
            RecurringType.Monthly ->
                target.dayOfMonth == first.dayOfMonth && Months.monthsBetween(first, target).months % every == 0
            RecurringType.Once -> day == start
        }
    }
}
