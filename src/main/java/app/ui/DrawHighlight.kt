/*
 * Holds two state objects, and on each call with a y0.e_2 scope reads their current values and
 * passes a color and a size to y0.e_2.C. Variant 0 makes one call and any other variant makes one
 * or two.
 */
package app.ui

import V.q4_2
import d0.Z0_2
import d0.a
import d0.m
import m1.a
import m1.m
import m1.w
import v0.a
import v0.c
import w0.a
import w0.m
import y0.C
import y0.a

class DrawHighlight(colorState: Z0_2, extentState: Z0_2, variant: Int) : (Any?) -> Any? {
    @JvmField val variant: Int = variant
    @JvmField val colorState: Z0_2 = colorState
    @JvmField val extentState: Z0_2 = extentState

    override fun invoke(o: Any?): Any? {
        // colorState must hold a w0.r_2 in both branches. extentState must hold a Number for
        // variant 0 and an m1.f_2 otherwise, or the cast throws ClassCastException.
        when (variant) {
            0 -> {
                val scope = o as y0.e_2
                val color = (colorState.value as w0.r_2).a
                // Half of v0.e_2.c(scope.a()) is scaled by the extent: a result of 100 and an
                // extent of 0.4 give 50, then 20.
                val radius = v0.e_2.c(scope.a()) / 2.0f
                y0.e_2.C(scope, color, (extentState.value as Number).toFloat() * radius, 0L, null, 124)
                return Unit
            }
            else -> {
                val scope = o as y0.e_2
                val strokeWidth = scope.w(q4_2.c)
                val state = colorState
                val color = (state.value as w0.r_2).a
                val outerSize = c0.a0_2.c
                val two = 2f
                val radius = scope.w(outerSize / two)
                val halfStroke = strokeWidth / two
                // Outer ring, then the filled dot when its size is positive
                y0.e_2.C(scope, color, radius - halfStroke, 0L, y0.i(strokeWidth, 0.0f, 0, 0, 30), 108)
                val extent = extentState
                if (java.lang.Float.compare((extent.value as m1.f_2).m, 0f) > 0) {
                    y0.e_2.C(scope, (state.value as w0.r_2).a, scope.w((extent.value as m1.f_2).m) - halfStroke,
                        0L, y0.h_2.a, 108)
                }
                return Unit
            }
        }
    }
}
