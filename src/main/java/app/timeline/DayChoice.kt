package app.timeline

import app.model.WeekDay

/**
 * The first day of the week the user chose: none, a given week day, or the default of the
 * locale.
 */
sealed interface DayChoice

data object LayoutNone : DayChoice

data object LayoutDefault : DayChoice

data class LayoutSelected(val option: WeekDay) : DayChoice
