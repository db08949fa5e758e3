/*
 * Coroutine body that hands index unchanged to E_2.f for scrollState, with no offset math, as a
 * two-state machine driven by label. Each invoke runs a fresh copy from create.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE") // invokeSuspend/create in their JVM form
package ui.picker

import B.E_2
import k9.C_2
import B.f

class ScrollToItem(
    val scrollState: E_2,
    val index: Int,
    completion: o9.c_2
) : q9.i(2, completion), z9.n_2 {
    var label: Int = 0

    override fun create(value: Any?, completion: o9.c_2): o9.c_2 =
        ScrollToItem(scrollState, index, completion)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Ua.A_2, p2 as o9.c_2) as ScrollToItem).invokeSuspend(C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any {
        val a = p9.a.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a2.l_2.K(result)
                // This must come before the call: if E_2.f returns COROUTINE_SUSPENDED, the later
                // resume enters branch 1 and returns C_2.a.
                label = 1
                if (E_2.f(scrollState, index, this) == a) {
                    return a
                }
            }
            1 -> a2.l_2.K(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return C_2.a
    }

}
