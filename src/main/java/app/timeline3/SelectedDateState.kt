/*
 * Holds the chosen date in local and UTC form with its day, month and year text and an inbox task
 * count.
 */
package app.timeline3

import org.joda.time.DateTime

internal data class SelectedDateState(
    val selectedDateTime: DateTime,
    val selectedDateTimeUTC: DateTime,
    val selectedDay: String,
    val month: String,
    val year: String,
    val inboxTasks: Int,
) : SelectedDateUiState() {
    /**
     * Prints under the name Data, not SelectedDateState.
     */
    override fun toString(): String {
        return "Data(selectedDateTime=$selectedDateTime, selectedDateTimeUTC=$selectedDateTimeUTC, selectedDay=$selectedDay, month=$month, year=$year, inboxTasks=$inboxTasks)"
    }
}
