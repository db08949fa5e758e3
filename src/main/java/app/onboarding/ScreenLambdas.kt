/*
 * Maps an integer kind to one of several single-argument behaviors built around the same optional
 * action. Kind 0 passes ScreenItems kinds 0 and 1, each wrapped by l0.c_2, to B.c in that order,
 * while the other kinds invoke the action and may convert or forward its result.
 */
package app.onboarding

import B.w_2
import w0.N_2
import w0.r_2
import v0.a
import v0.c
import w0.a
import y0.a
import y0.x0
import w0.b

class ScreenLambdas(
    private val kind: Int,
    private val action: (() -> Any?)?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            B.c(value as w_2, null, l0.c_2(-1603744655, ScreenItems(0, action), true), 3)
            B.c(value, null, l0.c_2(-949352486, ScreenItems(1, action), true), 3)
            Unit
        }
        // Every kind except 0, 10 and 11 uses action!!, so a null action throws
        // NullPointerException there.
        1 -> action!!.invoke()
        2 -> action!!.invoke() as v0.b_2
        3 -> { if (value as Boolean) action!!.invoke(); Unit }
        4 -> { (value as N_2).b((action!!.invoke() as Number).toFloat()); Unit }
        5 -> { y0.e_2.x0(value as y0.e_2, (action!!.invoke() as r_2).a, 0L, 0.0f, 126); Unit }
        6 -> { action!!.invoke(); Unit }
        7 -> { action!!.invoke(); Unit }
        8 -> { (value as N_2).b((action!!.invoke() as Number).toFloat()); Unit }
        9 -> (action!!.invoke() as Number).toFloat()
        10 -> { action?.invoke(); Unit }
        11 -> { action?.invoke(); Unit }
        else -> { action!!.invoke(); Unit }
    }
}
