package app.alert

import app.model.RecurringType
import app.subscription.OccurrenceResolver

/**
 * The check whether a recurring task falls on [day], handed to the resolver that holds the
 * recurrence rule: the task's type, start, end and interval, and its week days as ordinals.
 */
class AlertBlock(
    private val type: RecurringType,
    private val start: String,
    private val day: String,
    private val resolver: OccurrenceResolver,
    private val end: String,
    private val interval: Int,
    private val weekDays: List<Int>,
) {

    fun allow(): Boolean = resolver.occursOn(type, start, day, end, interval, weekDays)
}
