/*
 * Task event that carries the week-day key of the day to select.
 */
package app.timeline3

import app.glance.util.TaskEvent

data class SelectDay(val weekDayViewEntity: WeekDayKey) : TaskEvent()
