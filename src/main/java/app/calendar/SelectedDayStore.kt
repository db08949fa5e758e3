package app.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.joda.time.DateTime

/**
 * The day the user has selected, shared by the timeline, the inbox and the editor. It is Compose
 * state, so snapshotFlow and composables follow its changes. It starts at the start of today.
 */
class SelectedDayStore {

    val selectedDay: MutableState<DateTime> = mutableStateOf(DateTime.now().withTimeAtStartOfDay())

    fun selectedDay(): DateTime = selectedDay.value

    fun current(): DateTime = selectedDay.value

    fun currentDay(): DateTime = selectedDay.value

    fun get(): DateTime = selectedDay.value
}
