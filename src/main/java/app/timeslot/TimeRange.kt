package app.timeslot

import org.joda.time.LocalTime

/**
 * A time slot the onboarding offers for the day's start or end: its start, its end slotStep later,
 * both formatted, and the distances from the start in slots.
 */
data class TimeRange(
    val currentTime: LocalTime,
    val startDistance: Int,
    val endAbsolute: LocalTime,
    val slotStep: Int,
    val startTime: String,
    val endTime: String,
    val endDistance: Int,
)
