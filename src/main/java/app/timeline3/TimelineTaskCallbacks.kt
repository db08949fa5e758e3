/*
 * Supplies task-related callbacks for the timeline. Checking a task and changing daily energy
 * points go through the view model's dispatch as actions. Mandatory-event updates instead call the
 * view model directly inside its coroutine scope.
 */
package app.timeline3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TimelineTaskCallbacks(
    private val viewModel: TimelineViewModel,
) {
    val onTaskChecked: (TimelineTask, Boolean) -> Unit = { task, isChecked ->
        viewModel.dispatch(CompleteTask(task, isChecked))
    }

    /**
     * Lets an instance be called like onTaskChecked.
     */
    operator fun invoke(task: TimelineTask, isChecked: Boolean) = onTaskChecked(task, isChecked)

    val updateEnergyPoints: (String, Int) -> Unit = { daily, points ->
        viewModel.dispatch(UpdateDailyEnergyPoints(viewModel.dateTimeProvider.parseLocalDate(daily), points))
    }

    val updateDayMandatoryEvents: (TimelineTask, Boolean) -> Unit = { taskEntity, value ->
        viewModel.viewModelScope.launch {
            viewModel.updateDayMandatoryEvents(taskEntity, value)
        }
    }
}
