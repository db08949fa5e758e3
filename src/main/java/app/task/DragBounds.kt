package app.task

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder of the drag callback that the home screen's drag layer hands its long-press drags to:
 * the inbox's, which it publishes while it is shown (the home's [app.data.TaskDataStore]).
 */
open class DragBounds {
    @JvmField
    val callback = MutableStateFlow<TimelineDragCallback?>(null)
}
