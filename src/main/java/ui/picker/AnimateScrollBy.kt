/*
 * Coroutine body that scrolls scrollState by the negated distance through D1_2.d, run as a
 * two-state machine keyed by label. Each invoke builds a fresh instance through create, so every
 * run starts at label 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE") // invokeSuspend/create in their JVM form
package ui.picker

import B.E_2
import k9.C_2
import v.D1_2

class AnimateScrollBy(
    val scrollState: E_2,
    val distance: Float,
    completion: o9.c_2
) : q9.i(2, completion), z9.n_2 {
    var label: Int = 0

    override fun create(value: Any?, completion: o9.c_2): o9.c_2 {
        return AnimateScrollBy(scrollState, distance, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Ua.A_2, p2 as o9.c_2) as AnimateScrollBy).invokeSuspend(C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any {
        val a = p9.a.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a2.l_2.K(result)
                // The sign is flipped before the call: a distance of 40f is passed as -40f.
                val offsetPx = -distance
                label = 1
                if (D1_2.d(scrollState, offsetPx, this) == a) return a
            }
            1 -> a2.l_2.K(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return C_2.a
    }
}
