package main

import app.injection.StartedFirstFlowLauncher
import com.obvanex.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Refreshes the timeline widgets whenever today's tasks change while the activity is started. */
class ActivityResumed(
    private val activity: MainActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = StartedFirstFlowLauncher(activity)(scope)
}
