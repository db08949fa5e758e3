/*
 * Draws the onboarding from the OnboardingViewModel's state, and draws nothing until that state is
 * Data. It shows the chosen span, two slot rows that write the schedule's start and end, the
 * timeline items with check boxes, and a finishing button. Each pick, tick or finish changes the
 * view model and then continues in a coroutine launched in the screen's scope. SlotRow is the slot
 * picker both rows share; the rows differ only in which schedule field a pick writes.
 */
package app.screens.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.naming.StringResource
import app.naming.TaskNameValue
import app.onboarding2.LoadStateLambda
import app.onboarding2.OnboardingUiState
import app.onboarding2.OnboardingViewModel
import app.onboarding2.UpdateOnboardingStateEffect
import app.tasks.toFloatHours
import app.timeline3.GapItem
import app.timeline3.TimedTaskItem
import app.timeslot.TimeRange
import kotlinx.coroutines.launch

/**
 * The onboarding: the day's start and end to pick from the offered slots, the demo timeline whose
 * tasks can be ticked off, and the button that ends it. Ending it writes the setup tasks (not when
 * it is only shown again from the settings) and then runs onDone.
 */
@Composable
internal fun InfoScreen(modifier: Modifier?, onDone: () -> Any?) {
    val viewModel: OnboardingViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Any state other than Data ends the composable early, so nothing is drawn while loading.
    val data = state as? OnboardingUiState.Data ?: return
    // A passed modifier replaces the default 16 dp padding rather than adding to it.
    Column(modifier ?: Modifier.padding(16.dp)) {
        Text("${data.startTimeString} – ${data.endTimeString}", style = MaterialTheme.typography.titleMedium)
        // A pick stores the slot's currentTime as float hours (9:30 gives 9.5) into the schedule's
        // start, then launches UpdateOnboardingStateEffect.
        SlotRow(data.slotsInfo) { range ->
            viewModel.schedule.startTime = range.currentTime.toFloatHours()
            scope.launch { UpdateOnboardingStateEffect(viewModel) }
        }
        // Same slots as the start row; only the end time is written here.
        SlotRow(data.slotsInfo) { range ->
            viewModel.schedule.endTime = range.currentTime.toFloatHours()
            scope.launch { UpdateOnboardingStateEffect(viewModel) }
        }
        data.timeSlots.forEach { item ->
            when (item) {
                is TimedTaskItem -> Row {
                    // Checked means completedAt is set; a toggle builds LoadStateLambda with the
                    // task id and the new value and runs it in a coroutine.
                    Checkbox(
                        checked = item.task.completedAt != null,
                        onCheckedChange = { done -> scope.launch { LoadStateLambda(viewModel, item.task.id, done)() } },
                    )
                    // A title is either a string resource, resolved here, or a plain text value.
                    val title = item.task.title
                    Text(
                        when (title) {
                            is StringResource -> stringResource(title.resId)
                            is TaskNameValue -> title.value
                        },
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
                is GapItem -> Text(item.task.currentTimeText, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        Button(onClick = {
            scope.launch {
                // Setup cards are loaded only outside showcase mode. onDone runs after that call
                // because both run in order in one coroutine.
                if (!viewModel.showcase) viewModel.loadSetupCards()
                onDone()
            }
        }) {
            Text(stringResource(android.R.string.ok))
        }
    }
}

/**
 * A horizontal strip of slot labels. Each label shows the slot's start time, and a tap reports the
 * whole range; the padding lies inside the clickable area.
 */
@Composable
private fun SlotRow(slots: List<TimeRange>, onPick: (TimeRange) -> Unit) {
    LazyRow {
        items(slots) { range ->
            Text(range.startTime, modifier = Modifier.clickable { onPick(range) }.padding(8.dp))
        }
    }
}
