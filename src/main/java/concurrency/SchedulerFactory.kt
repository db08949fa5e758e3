package concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The default (computation) dispatcher of the application component. */
object SchedulerFactory {
    fun create(): CoroutineDispatcher = Dispatchers.Default
}
