package app.timing

import app.tasks.advanceStartTime
import app.tasks.retreatEndTime
import org.joda.time.LocalTime

/**
 * The start times the time picker offers for a task of [duration] minutes, every 5 minutes as
 * (day offset, time): from noon of the day before to the last start whose end is 11:59 of the day
 * after.
 */
fun startTimeOptions(duration: Int): List<Pair<Int, LocalTime>> {
    val latestEnd = Pair(1, LocalTime(11, 59))
    val earliestStart = Pair(-1, LocalTime(12, 0))
    val latestStart = retreatEndTime(duration, latestEnd, earliestStart)
    val options = ArrayList<Pair<Int, LocalTime>>()
    var slot = earliestStart
    while (slot.first < latestStart.first || (slot.first == latestStart.first && !slot.second.isAfter(latestStart.second))) {
        options.add(slot)
        val next = advanceStartTime(5, slot, latestEnd)
        if (next == slot) break
        slot = next
    }
    return options
}
