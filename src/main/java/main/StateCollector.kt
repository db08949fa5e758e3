package main

import app.injection.StartedSecondFlowLauncher
import com.obvanex.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Refreshes the inbox widget whenever the tasks change while the activity is started. */
class StateCollector(
    private val activity: MainActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = StartedSecondFlowLauncher(activity)(scope)
}
