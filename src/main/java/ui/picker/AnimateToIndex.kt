/*
 * Coroutine body that moves scrollState to the pixel offset that step.offsetOf(index) returns,
 * passing an animation spec to D1_2.a. Each invoke builds a fresh copy through create and runs it
 * from label 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE") // invokeSuspend/create in their JVM form
package ui.picker

import B.E_2
import k9.C_2
import app.tasks2.i0_2
import v.D1_2
import wheel.ItemMetrics

class AnimateToIndex(
    val step: ItemMetrics,
    val index: Int,
    val scrollState: E_2,
    completion: o9.c_2
) : q9.i(2, completion), z9.n_2 {
    var label: Int = 0

    override fun create(value: Any?, completion: o9.c_2): o9.c_2 =
        AnimateToIndex(step, index, scrollState, completion)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Ua.A_2, p2 as o9.c_2) as AnimateToIndex).invokeSuspend(C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any {
        val a = p9.a.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a2.l_2.K(result)
                val offset = step.offsetOf(index)
                // label becomes 1 before the call that may suspend, so a resume enters branch 1
                // and finishes; any other label throws.
                label = 1
                // Unlike AnimateToOffset, this path builds a spec from r.e_2.r with mask 7 and
                // calls D1_2.a rather than D1_2.d.
                val spec: i0_2 = r.e_2.r(0.0f, 0.0f, null, 7)
                if (D1_2.a(scrollState, offset, spec, this) == a) {
                    return a
                }
            }
            1 -> a2.l_2.K(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return C_2.a
    }

}
