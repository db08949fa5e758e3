package app.tasks

import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * The time-slot helpers of ComposeHelpersKt.kt under the name the onboarding calls them by, as
 * members of one object; the onboarding also reaches UiHelpers' and AppHelpers' helpers here
 * while those merged holders don't compile.
 */
object ComposeHelpersKt {

    /**
     * The slots in chronological order: yesterday from the start limit, all of today, and
     * tomorrow up to the end limit (included), interval minutes apart.
     */
    fun generateTimeSlots(
        interval: Int,
        startTimeLimit: Pair<Int, LocalTime>,
        endTimeLimit: Pair<Int, LocalTime>,
    ): ArrayList<Pair<Int, LocalTime>> {
        val l = ArrayList<Pair<Int, LocalTime>>()
        val start = roundToInterval(startTimeLimit.second, interval)
        if (startTimeLimit.first < 0) {
            for (hour in start.hourOfDay..23) {
                val first = if (hour == start.hourOfDay) start.minuteOfHour else 0
                for (minute in first..59 step interval) {
                    l.add(Pair(startTimeLimit.first, LocalTime(hour, minute)))
                }
            }
        }
        for (hour in 0..23) {
            for (minute in 0..59 step interval) {
                l.add(Pair(0, LocalTime(hour, minute)))
            }
        }
        if (endTimeLimit.first > 0) {
            for (hour in 0..endTimeLimit.second.hourOfDay) {
                val last = if (hour == endTimeLimit.second.hourOfDay) endTimeLimit.second.minuteOfHour else 59
                for (minute in 0..last step interval) {
                    l.add(Pair(1, LocalTime(hour, minute)))
                }
            }
        }
        return l
    }

    fun roundToInterval(time: LocalTime, interval: Int): LocalTime = app.tasks.roundToInterval(time, interval)

    fun toFloatHours(time: LocalTime): Float = time.toFloatHours()

    fun formatDateTime(dateTime: DateTime): String = app.tasks.formatDateTime(dateTime)

    /** The slot interval in minutes for a slot step, as UiHelpers.pickMaxItems. */
    fun pickMaxItems(i: Int) = if (i > 5) 15 else 5

    /** The elements as a list, as AppHelpers.listOfElements. */
    fun <T> listOfElements(vararg elements: T): List<T> = listOf(*elements)

    /** Minutes as "45m", "1h 30m" or "2h", as ComposeHelpersKt.kt's formatMinutes (the reminder sheet). */
    fun formatMinutes(minutes: Int): String =
        if (minutes < 60) "${minutes}m" else if (minutes % 60 > 0) "${minutes / 60}h ${minutes % 60}m" else "${minutes / 60}h"
}
