package main

import app.injection.SymbolsSetupContinuation
import com.obvanex.MainActivity
import d0.l0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Waits for the start job, then sets the activity's content, which draws with [state]. */
class MainActivity_ReflectiveParceler(
    private val activity: MainActivity,
    private val state: l0_2,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = SymbolsSetupContinuation(activity, state)(scope)
}
