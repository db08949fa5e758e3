/*
 * Collects whatever savedStateHandle.b yields for "fromEditor", handing each value to a
 * StateCollector built from the handle and view model.
 */
package app.home

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import tasks.StateCollector

class FromEditorCollector(val savedStateHandle: SavedStateHandle, val viewModel: PlannerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        savedStateHandle.b("fromEditor").collect(StateCollector(11, savedStateHandle, viewModel))
    }
}
