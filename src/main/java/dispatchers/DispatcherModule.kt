package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The application component's IO dispatcher. */
object DispatcherModule {
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
