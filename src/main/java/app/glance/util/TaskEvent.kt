package app.glance.util

import actions.TimelineAction
import app.timeline3.TimelineActionHandler
import app.timeline3.TimelineViewModel

/** An event of the timeline screen; TimelineActionHandler applies it to the view model. */
abstract class TaskEvent : TimelineAction {
    override suspend fun perform(viewModel: TimelineViewModel) = TimelineActionHandler(this, viewModel).handle()

    companion object {
        /** A menu section's title (compiled form: modifier, title, composer, changed). */
        @JvmStatic
        fun Header(modifier: androidx.compose.ui.Modifier?, title: String, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.menu.MenuList.Header(modifier, title, composer, changed)
    }
}
