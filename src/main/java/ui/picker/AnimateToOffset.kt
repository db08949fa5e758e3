/*
 * Coroutine body that passes the offset computed by step.offsetOf(index) straight to D1_2.d for
 * scrollState, with no animation spec and no sign change, as a two-state machine driven by label.
 * Each invoke clones itself through create, so every run begins at label 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE") // invokeSuspend/create in their JVM form
package ui.picker

import B.E_2
import k9.C_2
import v.D1_2
import wheel.ItemMetrics

class AnimateToOffset(
    val step: ItemMetrics,
    val index: Int,
    val scrollState: E_2,
    completion: o9.c_2
) : q9.i(2, completion), z9.n_2 {
    var label: Int = 0

    override fun create(value: Any?, completion: o9.c_2): o9.c_2 =
        AnimateToOffset(step, index, scrollState, completion)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Ua.A_2, p2 as o9.c_2) as AnimateToOffset).invokeSuspend(C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any {
        val a = p9.a.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a2.l_2.K(result)
                val px = step.offsetOf(index)
                // Set before the call so that resuming after suspension lands in branch 1 instead
                // of recomputing the offset.
                label = 1
                if (D1_2.d(scrollState, px, this) == a) return a
            }
            1 -> a2.l_2.K(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return C_2.a
    }

}
