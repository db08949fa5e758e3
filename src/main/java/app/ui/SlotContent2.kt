/*
 * Draws one of four small pieces of text for an Int value, with kind choosing the piece. Kind 0
 * shows the number as plain text. Kind 1 wraps a nested SlotContent2(value, 0) in V.C_2.a, so it
 * reuses kind 0. Kind 2 lays out a row holding a duration label, and any other kind shows the text
 * that P4.a.I returns for value. Every branch starts with the same flags test, and when that test
 * passes only X() runs.
 */
package app.ui

import V.I5_2
import V.i6_2
import V.j6_2
import N0.b
import c1.a
import c1.b
import c1.x
import d0.E
import d0.P
import d0.S
import d0.T
import d0.X
import d0.a
import d0.d
import d0.e
import d0.f
import d0.g
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.q
import d0.s0
import k1.b
import k1.d
import V.s
import V.k

class SlotContent2(val value: Int, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) {
            val rowScope = p1 as z.v0_2
            val composer = p2 as d0.n_2
            val changed = (p3 as Number).toInt()
            // When the changed flags masked with 0x11 equal 16 and E() returns true, only X() runs
            // and nothing is emitted; the other three branches repeat this test.
            if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                (composer as d0.s_2).X()
            } else {
                I5_2.d(
                    value.toString(), null, 0L, 0L,
                    null, null, null, 0L,
                    null, null, 0L,
                    0, false, 0, 0,
                    null, null, composer, 0, 0,
                    262142
                )
            }
        } else if (kind == 1) {
            val boxScope = p1 as z.s_2
            val composer = p2 as d0.n_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                (composer as d0.s_2).X()
            } else if (value > 0) {
                V.C_2.a(
                    null, 0L, 0L,
                    l0.d_2.e(-395773892, SlotContent2(value, 0), composer),
                    composer, 3072
                )
            }
        } else if (kind == 2) {
            val columnScope = p1 as z.y_2
            val composer = p2 as d0.n_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                (composer as d0.s_2).X()
            } else {
                // The row fills by c_2.c and is aligned by p0.d_2.w through z.t0_2.a; the
                // composer's T is hashed to Int for the later comparison.
                val fill = androidx.compose.foundation.layout.c_2.c
                val alignment = p0.d_2.w
                val rowPolicy = z.t0_2.a(z.l_2.e, alignment, composer, 54)
                val composerImpl = composer as d0.s_2
                val hashCode = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.l()
                val modifier = p0.a.d(composer, fill)
                val factory = N0.j_2.b

                // This i0() is paired with the q(true) after the text. The D calls between them
                // set the row policy, the locals and the modifier, in that order.
                composerImpl.i0()

                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.s0()
                }

                d0.b_2.D(composer, rowPolicy, N0.j_2.g)
                d0.b_2.D(composer, locals, N0.j_2.f)

                val hashCodeSetter = N0.j_2.j
                // t runs when S is set or when the value from P() differs from hashCode, so an
                // unchanged hash is not written again.
                if (composerImpl.S || composerImpl.P() != hashCode) {
                    d0.j0_2.t(hashCode, composerImpl, hashCode, hashCodeSetter)
                }

                d0.b_2.D(composer, modifier, N0.j_2.d)

                // Duration text: "1h" for 60 minutes, otherwise minutes
                val text = if (value == 60) {
                    "1h"
                } else {
                    // Only exactly 60 takes the hour form, so a value of 120 also comes here, as
                    // c(120, "m").
                    q3.d_2.c(value, "m")
                }

                // The text color is the s field of the object read for V.A0_2.a, and the style is
                // field k of the typography read for j6_2.a.
                val textColor = (composerImpl.j(V.A0_2.a) as V.y0_2).s
                val style = (composerImpl.j(j6_2.a) as i6_2).k

                // Besides color and style, this call passes c1.I_2.x and k1.k_2(3). The kind 0
                // call passes neither and leaves color unset.
                I5_2.d(
                    text, null, textColor, 0L, null, c1.I_2.x, null,
                    0L, null, k1.k_2(3), 0L, 0, false, 0,
                    0, null, style, composer, 1572864, 0, 129978
                )

                composerImpl.q(true)
            }

        } else {
            val rowScope = p1 as z.v0_2
            val composer = p2 as d0.n_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                (composer as d0.s_2).X()
            } else {
                // Here value is handed to P4.a.I as a lookup argument, the same way SlotLambda
                // obtains its icon description, instead of being shown as a number.
                val text = P4.a.I(composer, value)
                val typography = (composer as d0.s_2).j(j6_2.a) as i6_2
                val style = typography.k
                val x = c1.I_2.x

                // The color comes from y3.e_2.a0 and not from a field of this class.
                I5_2.d(
                    text, null, y3.e_2.a0(composer), 0L, null, x, null,
                    0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 1572864, 0, 131002
                )
            }
        }
        return Unit
    }
}
