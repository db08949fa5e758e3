package main

import app.injection.collectOnStart
import com.obvanex.MainActivity
import d0.l0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps [state] in step with the session view model's appearance while the activity is started. */
class Refresh(
    private val activity: MainActivity,
    private val state: l0_2,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collectOnStart(activity, state)
}
