package app.glance.util

import actions.TimelineAction
import app.timeline3.TimelineActionHandler
import app.timeline3.TimelineViewModel

/** An event of the timeline screen; TimelineActionHandler applies it to the view model. */
abstract class TaskEvent : TimelineAction {
    override suspend fun perform(viewModel: TimelineViewModel) = TimelineActionHandler(this, viewModel).handle()
}
