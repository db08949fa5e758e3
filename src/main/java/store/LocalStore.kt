package store

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the parts that keep their own copy of the tasks (reminders, widgets) that tasks changed: one
 * task by id, or the list as a whole (null).
 */
class LocalStore {
    private val _changes = MutableSharedFlow<String?>(extraBufferCapacity = 64)
    val changes: SharedFlow<String?> = _changes.asSharedFlow()

    fun onTaskChanged(id: String) {
        _changes.tryEmit(id)
    }

    fun onTasksChanged() {
        _changes.tryEmit(null)
    }
}
