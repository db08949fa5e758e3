/*
 * Serializable recurrence description whose enum fields are translated into RecurringType and
 * WeekDay values through its accessors.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class RecurrenceRule(
    val recurringType: RecurrenceType,
    val interval: Int,
    val start: String,
    val end: String? = null,
    val weekdays: List<RecurrenceDay>? = null
) {
    /**
     * The none type maps to a one-time occurrence rather than to a null value.
     */
    fun toFrequency(): RecurringType {
        return when(recurringType) {
            RecurrenceType.day -> RecurringType.Daily
            RecurrenceType.week -> RecurringType.Weekly
            RecurrenceType.month -> RecurringType.Monthly
            RecurrenceType.none -> RecurringType.Once
        }
    }

    /**
     * These plain aliases expose the raw strings unparsed.
     */
    val startDate: String get() = start
    val endDate: String? get() = end

    fun repeatType(): RecurringType = toFrequency()

    fun weekdays(): List<WeekDay>? = daysOfWeek

    /**
     * A null weekdays list yields null, and the input's order and duplicates carry through
     * unchanged.
     */
    val daysOfWeek get() = weekdays?.map {
        when(it) {
            RecurrenceDay.mon -> WeekDay.Monday
            RecurrenceDay.tue -> WeekDay.Tuesday
            RecurrenceDay.wed -> WeekDay.Wednesday
            RecurrenceDay.thu -> WeekDay.Thursday
            RecurrenceDay.fri -> WeekDay.Friday
            RecurrenceDay.sat -> WeekDay.Saturday
            RecurrenceDay.sun -> WeekDay.Sunday
        }
    }


}
