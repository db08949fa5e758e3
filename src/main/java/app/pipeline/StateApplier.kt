/*
 * Wraps a target and an integer kind as a function over Placeable.PlacementScope, so a layout can
 * run it during placement, forwarding the scope and target to one r0_2 helper.
 */
package app.pipeline

import L0.r0_2
import L0.s0_2
import L0.i
import L0.m
import androidx.compose.ui.layout.Placeable

// Places the target at the origin; kind selects which placement call is used.
class StateApplier(
    private val target: s0_2,
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Kinds 1 and 8 and any value above 8 use r0_2.m, kind 3 uses r0_2.n with null and 12, and the
     * rest use r0_2.i; all pass offsets 0, 0.
     */
    override fun invoke(state: Placeable.PlacementScope) = when (kind) {
        0 -> r0_2.i(state, target, 0, 0)
        1 -> r0_2.m(state, target, 0, 0)
        2 -> r0_2.i(state, target, 0, 0)
        3 -> r0_2.n(state, target, 0, 0, null, 12)
        4 -> r0_2.i(state, target, 0, 0)
        5 -> r0_2.i(state, target, 0, 0)
        6 -> r0_2.i(state, target, 0, 0)
        7 -> r0_2.i(state, target, 0, 0)
        8 -> r0_2.m(state, target, 0, 0)
        else -> r0_2.m(state, target, 0, 0)
    }
}
