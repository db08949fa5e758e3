/*
 * Editor event carrying a list of WeekDayViewEntity values; equality compares the list.
 */
package app.editor

import app.model.WeekDay

data class RecurringDaysOfWeekSelected(val list: List<WeekDayViewEntity>) : EditorEvent
