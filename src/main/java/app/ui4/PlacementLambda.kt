/*
 * PlacementLambda is a function object with two unrelated modes, chosen by a selector that each
 * constructor fixes. Its fields are typed Any? and cast back inside invoke, so each mode works
 * only with the values its own constructor stored. In selector 0 it receives a transition scope
 * and returns a transform built by androidx.compose.animation.a.c from an enter half and an exit
 * half. In the placement mode it receives a PlacementScope and places each stored placeable in
 * array order. The first coordinate comes from the placeable's own alignment, or the arrangement
 * when it has none, and the second coordinate is the entry of sizes at the same index.
 */
package app.ui4
import m1.a
import m1.b
import m1.m
import L0.i
import L0.m
import q.d
import q.e
import q.b
import q.a

class PlacementLambda : Function1<Any?, Any?> {
    /**
     * Only the second constructor sets 0; any other value, including the 1 set by the first
     * constructor, takes the placement branch.
     */
    private val selector: Int
    private val children: Any?
    private val arrangement: Any?
    private val measureScope: Any?
    private val spacing: Int
    private val sizes: Any?

    constructor(
        children: Array<L0.s0_2>,
        arrangement: z.x_2,
        spacing: Int,
        measureScope: L0.h0_2,
        sizes: IntArray
    ) {
        this.selector = 1
        this.children = children
        this.arrangement = arrangement
        this.spacing = spacing
        this.measureScope = measureScope
        this.sizes = sizes
    }

    /**
     * The parameter order differs from the first constructor, since spacing comes after
     * measureScope here.
     */
    constructor(
        children: r.i0_2,
        arrangement: r.i0_2,
        measureScope: r.i0_2,
        spacing: Int,
        sizes: r.i0_2
    ) {
        this.selector = 0
        this.children = children
        this.arrangement = arrangement
        this.measureScope = measureScope
        this.spacing = spacing
        this.sizes = sizes
    }

    override fun invoke(p1: Any?): Any? {
        when  {
            this.selector == 0 -> {
                val transitionScope = p1 as q.n_2
                // Forward is chosen when S1_2.a matches the scope state's a field against 1; a
                // scope that is not a q.s_2 or a state that is not an S1_2 throws
                // ClassCastException.
                val forward: Boolean = S1_2.a(((transitionScope as q.s_2).e() as S1_2).a, 1)
                val slideSpec = children as r.i0_2
                val fadeInSpec = arrangement as r.i0_2
                val fadeOutSpec = measureScope as r.i0_2
                val spacing: Int = this.spacing
                // Both branches use the same specs and differ only in which half gets the
                // SwitchLambda(2) offset, which returns its Int unchanged, and which gets
                // c1_2(spacing, 0).
                val transform: q.D_2 = if (forward) {
                    androidx.compose.animation.a.c(
                        q.L_2.o(slideSpec, SwitchLambda(2)).a(q.L_2.d(fadeInSpec, 2)),
                        q.L_2.e(fadeOutSpec, 2).a(q.L_2.r(slideSpec, c1_2(spacing, 0)))
                    )
                } else {
                    androidx.compose.animation.a.c(
                        q.L_2.o(slideSpec, c1_2(spacing, 0)).a(q.L_2.d(fadeInSpec, 2)),
                        q.L_2.r(slideSpec, SwitchLambda(2)).a(q.L_2.e(fadeOutSpec, 2))
                    )
                }
                // The sizes spec is reused here as F8.o_2(sizes, 4), so in this mode sizes holds
                // an r.i0_2 and not an IntArray.
                transform.d = q.e0_2(true, F8.o_2(sizes as r.i0_2, 4))
                return transform
            }
            else -> {
                val placementScope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                val children = this.children as Array<L0.s0_2>
                var i = 0
                // The index i advances with each placeable, so sizes must have at least as many
                // entries as children, or the lookup throws ArrayIndexOutOfBoundsException.
                for (placeable in children) {
                    val next = i + 1
                    val parentData: Any? = placeable.i()
                    var alignment: z.f_2? = null
                    val rowColumnParentData: z.s0_2? = if (parentData is z.s0_2) {
                        parentData
                    } else null
                    val layoutDirection: m1.m_2 = (measureScope as L0.h0_2).layoutDirection
                    val arrangement = this.arrangement as z.x_2
                    if (rowColumnParentData != null) {
                        alignment = rowColumnParentData.c
                    }
                    val spacing: Int = this.spacing
                    // The space left over is passed to the alignment. For example, spacing 100 and
                    // placeable.m 40 give 60, fed to alignment.e, or to arrangement.b.a(0, 60,
                    // direction) when no parent alignment exists.
                    L0.r0_2.i(
                        placementScope,
                        placeable,
                        if (alignment != null) alignment.e(spacing - placeable.m, layoutDirection) else arrangement.b.a(0, spacing - placeable.m, layoutDirection),
                        (sizes as IntArray)[i]
                    )
                    i = next
                }
                return Unit
            }

        }
    }
}
