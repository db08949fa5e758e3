/*
 * One week day with its display label and whether it is the selected day.
 */
package app.home2

import app.model.WeekDay

data class WeekDayViewEntity(
    val weekDay: WeekDay,
    val label: String,
    val isSelected: Boolean
)
