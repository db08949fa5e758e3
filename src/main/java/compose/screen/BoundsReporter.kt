/*
 * Each call casts its argument to G_2, passes it to z0_2.h, stores the result in pushBounds.value
 * and returns C_2.a; all four variant branches run these same steps, so variant has no effect on
 * the result.
 */
package compose.screen

import L0.G_2
import L0.z0_2

import d0.l0_2

import k9.C_2

import kotlin.Function1 as k_2
import d0.a
import d0.h
import v0.a

class BoundsReporter(@JvmField val pushBounds: l0_2, @JvmField val variant: Int) : k_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        // An argument that is not a G_2, null included, throws ClassCastException before
        // pushBounds changes.
        val coordinates = p1 as G_2
        when (variant) {
            0 -> {
                val bounds = z0_2.h(coordinates)
                pushBounds.value = bounds
                return C_2.a
            }
            1 -> {
                val bounds = z0_2.h(coordinates)
                pushBounds.value = bounds
                return C_2.a
            }
            2 -> {
                val bounds = z0_2.h(coordinates)
                pushBounds.value = bounds
                return C_2.a
            }
            else -> {
                val bounds = z0_2.h(coordinates)
                pushBounds.value = bounds
                return C_2.a
            }
        }
    }
}
