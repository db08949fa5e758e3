/*
 * One weekday option with its display label and selection flag.
 */
package app.editor

import app.model.WeekDay

data class WeekDayViewEntity(
    val weekDay: WeekDay,
    val label: String,
    val isSelected: Boolean
)
