package app.tasks2

import kotlin.coroutines.resume
import n0.d

// Records the composed target state and resumes a coroutine waiting for composition.
@Suppress("UNCHECKED_CAST")
internal fun resumeCoroutine(source: C3.a): suspend Ua.A_2.() -> Unit = {
    val state = source as f0_2<Any?>
    ((B0_2.b as k9.i).value as n0.u_2).d(state, B0_2.a, state.s)
    val mutex = state.v
    mutex.e(null)
    try {
        // The value is stored before resuming, and the continuation is cleared so it resumes at
        // most once.
        state.p = state.n.value
        state.u?.resume(state.n.value)
        state.u = null
    } finally {
        // Released in finally so a failing resume cannot leave the lock held.
        mutex.g(null)
    }
}
