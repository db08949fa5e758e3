/*
 * A two-argument callback whose output depends on variant. Variant 0 hands flag, an r.e_2.s(300,
 * 0, null, 6) value, the label "FabIconTransform" and ScreenSingletons.fabIcon to ab.b_2.k. Any
 * other variant emits one row node holding the texts "h" and "m", and only when flag is true. Both
 * branches first test the low two bits of the second argument and call X() instead of emitting
 * anything when those bits equal 2 and E() returns true. The first argument is always cast to s_2,
 * and every path returns C_2.a.
 */
package compose.screen

import N0.j_2

import V.A0_2
import V.I5_2
import V.i6_2
import V.j6_2
import V.y0_2

import d0.j0_2
import d0.s_2

import k9.C_2

import p0.r_2

import z.l_2
import z.t0_2
import z.w0_2
import z.b

import kotlin.Function2 as n_2
import N0.b
import d0.E
import d0.P
import d0.S
import d0.T
import d0.X
import d0.a
import d0.d
import d0.f
import d0.g
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.m
import d0.q
import d0.s0
import k1.b
import k1.d
import V.s
import V.m

/**
 * variant picks the branch of invoke, 0 against any other value; flag is passed along as data in
 * branch 0 and acts as a gate in the other branch.
 */
class IconLabels(@JvmField val flag: Boolean, @JvmField val variant: Int) : n_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as d0.n_2
                // Skip recomposition when nothing changed and the composer allows it
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).E()) {
                    (composer as s_2).X()
                } else {
                    // flag is forwarded unchanged, so ab.b_2.k receives both true and false
                    // instead of this branch choosing between them.
                    ab.b_2.k(flag, null, r.e_2.s(300, 0, null, 6), "FabIconTransform", ScreenSingletons.fabIcon, composer, 28032)
                }
                return C_2.a
            }
            else -> {
                val composer = p1 as d0.n_2
                // For example, p2 = 6 gives 6 and 3 = 2, so the outcome then rests on E(); p2 = 7
                // gives 3, and the row is built without asking E().
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).E()) {
                    (composer as s_2).X()
                } else if (flag) {
                    val modifier = r_2.b
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val verticalAlignment = p0.d_2.w
                    val rowPolicy = t0_2.a(l_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as s_2
                    val rowKey = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = p0.a.d(composer, fillModifier)
                    val nodeFactory = j_2.b
                    // Each node follows this order: i0, then k(nodeFactory) when S is true or s0()
                    // otherwise, then the D setters, with j0_2.t only when S is true or P()
                    // differs from the hash taken before i0, and finally q(true) after its
                    // children.
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, rowPolicy, j_2.g)
                    d0.b_2.D(composer, rowLocals, j_2.f)
                    val setCompoundHash = j_2.j
                    if (composerImpl.S || composerImpl.P() != rowKey) {
                        j0_2.t(rowKey, composerImpl, rowKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, rowMaterialized, j_2.d)
                    val rowScope = w0_2.a_2
                    val firstWeighted = rowScope.b(modifier, 1.0f, true)
                    val endPadding = 16f
                    // Only the third of the four numeric slots carries endPadding (16f); the other
                    // three are 0.
                    val firstLabelModifier = androidx.compose.foundation.layout.a.q(firstWeighted, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val colorSchemeLocal = A0_2.a
                    val firstLabelColor = (composerImpl.j(colorSchemeLocal) as y0_2).s
                    val typographyLocal = j6_2.a
                    val firstLabelStyle = (composerImpl.j(typographyLocal) as i6_2).m
                    I5_2.d("h", firstLabelModifier, firstLabelColor, 0L, null, null, null, 0L, null, k1.k_2(6), 0L, 0, false, 0, 0, null, firstLabelStyle,
                            composer, 6, 0, 130040)
                    val secondLabelModifier = androidx.compose.foundation.layout.a.q(rowScope.b(modifier, 1.0f, true), 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val secondLabelColor = (composerImpl.j(colorSchemeLocal) as y0_2).s
                    val secondLabelStyle = (composerImpl.j(typographyLocal) as i6_2).m
                    I5_2.d("m", secondLabelModifier, secondLabelColor, 0L, null, null, null, 0L, null, k1.k_2(6), 0L, 0, false, 0, 0, null,
                            secondLabelStyle, composer, 6, 0, 130040)
                    // q(true) is the last call on the row, after both labels, and matches the i0
                    // that began it.
                    composerImpl.q(true)
                }
                return C_2.a
            }
        }
    }
}
