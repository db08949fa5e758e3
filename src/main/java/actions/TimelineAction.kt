package actions

import app.timeline3.TimelineViewModel

/** Something the timeline asks its view model to do; onEvent runs it in the view model's scope. */
interface TimelineAction {
    suspend fun perform(viewModel: TimelineViewModel)
}
