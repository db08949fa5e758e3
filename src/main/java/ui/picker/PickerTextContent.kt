/*
 * Draws one of two picker text pieces, chosen by contentKind. Kind 0 emits a layout node holding
 * the label text of the TimeEntry read from textValue, either alone or joined to its end. Any
 * other value passes the innerTextField lambda from p1, the e1.x_2 text, transparent colors,
 * textColor and 4f padding to B5_2.a_2.b. Both branches read textValue during composition and skip
 * their body when the change flags show nothing changed and composer.E() agrees.
 */
package ui.picker

import C2.L_2
import V.B5_2
import V.I5_2
import V.i6_2
import V.j6_2
import V.x5_2
import Y0.N_2
import androidx.compose.foundation.layout.FillElement
import d0.a1_2
import d0.c0_2
import d0.j0_2
import d0.q0_2
import e1.F_2
import k9.C_2
import texts.TextLambdas
import z.m0_2
import N0.b
import Y0.a
import Y0.a_2
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.f
import Y0.j
import Y0.n
import d0.E
import d0.P
import d0.S
import d0.T
import d0.X
import d0.Z
import d0.a
import d0.d
import d0.e
import d0.e0
import d0.f
import d0.g
import d0.h
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.m
import d0.q
import d0.s0
import e1.a
import e1.b
import w0.a
import w0.e
import w0.f
import w0.l
import w0.m
import d0.getValue
import w0.b
import w0.D
import w0.d
import w0.k
import w0.t
import V.j

/**
 * contentKind only separates 0 from everything else. textValue must hold a TimeEntry for kind 0
 * and an e1.x_2 otherwise, or the cast fails.
 */
class PickerTextContent(
    val textColor: Long,
    val textValue: c0_2,
    val contentKind: Int
) : z9.o_2 {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (contentKind) {
            0 -> {
                val composer = p2 as d0.s_2
                val changed = (p3 as Number).toInt()
                // Skips only when bits 0x11 equal 16 and composer.E() is true; for example,
                // changed 17 masks to 17, so the content is redrawn.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.X()
                } else {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy = z.w_2.a(z.l_2.e, p0.d_2.z, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap: q0_2 = composer.l()
                    val modifier = p0.a.d(composer, fillModifier)
                    val factory = N0.j_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.s0()
                    }
                    d0.b_2.D(composer, columnPolicy, N0.j_2.g)
                    d0.b_2.D(composer, localMap, N0.j_2.f)
                    val setHash = N0.j_2.j
                    // The key hash goes through j0_2.t only when composer.S is set or composer.P()
                    // returns a different value.
                    if (composer.S || composer.P() != keyHash) {
                        j0_2.t(keyHash, composer, keyHash, setHash)
                    }
                    d0.b_2.D(composer, modifier, N0.j_2.d)
                    val entry = textValue.getValue() as TimeEntry
                    val start: String = entry.start
                    // Joins start and end; a shared am/pm suffix is shown only once.
                    val region: String = if (entry.count > 5) {
                        // Only entries whose count exceeds 5 show an end; a count of 5 or less
                        // displays start alone.
                        val end: String = entry.end
                        // A match needs start longer than 5 characters and the same test to hold
                        // on both start and end for one of the eight literals. A hit on start
                        // alone, or a start of length 4, yields false and the plain join.
                        val matcherText: Boolean = start.length > 5 && (
                            Qa.x_2.Z(start, "am", true) &&
                                Qa.x_2.Z(end, "am", true) ||
                                Qa.x_2.Z(start, "pm", true) &&
                                Qa.x_2.Z(end, "pm", true) ||
                                Qa.x_2.Z(start, "a. m.", true) &&
                                Qa.x_2.Z(end, "a. m.", true) ||
                                Qa.x_2.Z(start, "p. m.", true) &&
                                Qa.x_2.Z(end, "p. m.", true) ||
                                Qa.x_2.Z(start, "am\u207b\u00b9", true) &&
                                Qa.x_2.Z(end, "am\u207b\u00b9", true) ||
                                Qa.x_2.Z(start, "pm\u207b\u00b9", true) &&
                                Qa.x_2.Z(end, "pm\u207b\u00b9", true) ||
                                Qa.x_2.Z(start, "am\u207a\u00b9", true) &&
                                Qa.x_2.Z(end, "am\u207a\u00b9", true) ||
                                Qa.x_2.Z(start, "pm\u207a\u00b9", true) &&
                                Qa.x_2.Z(end, "pm\u207a\u00b9", true)
                            )
                        if (matcherText) {
                            val sb: StringBuilder = StringBuilder()
                            // Qa.q_2.R0(5, start) replaces the full start text only in the matched
                            // case; end is always appended whole.
                            sb.append(Qa.q_2.R0(5, start))
                            sb.append(" - ")
                            sb.append(end)
                            sb.toString()
                        } else {
                            val sb2: StringBuilder = StringBuilder()
                            sb2.append(start)
                            sb2.append(" - ")
                            sb2.append(end)
                            sb2.toString()
                        }
                    } else {
                        start
                    }
                    val typographyLocal: a1_2 = j6_2.a
                    val style: N_2 = (composer.j(typographyLocal) as i6_2).j
                    I5_2.d(
                        region, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 131066
                    )
                    composer.q(true)
                }
            }
            else -> {
                val innerTextField = p1 as z9.n_2
                val composer = p2 as d0.s_2
                var changed = (p3 as Number).toInt()
                // If bits 6 are clear, bit 4 or 2 records whether composer.h reports
                // innerTextField as changed.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(innerTextField)) 4 else 2
                }
                // Redraws unless bits 0x13 equal 18 and composer.E() is true; changed 20 masks to
                // 16, so it redraws.
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.X()
                } else {
                    val defaults: B5_2 = B5_2.a_2
                    val text = (textValue.getValue() as e1.x_2).a.n
                    val transformation: L_2 = F_2.m
                    composer.e0(1553264239)
                    val remembered = composer.P()
                    // Reuses what composer.P() returned unless it is the empty marker d0.m_2.a, in
                    // which case q3.d_2.j(composer) supplies one.
                    val interactionSource =
                        (if (remembered === d0.m_2.a) q3.d_2.j(composer) else remembered) as x.n_2
                    composer.q(false)
                    val padding = 4.0f
                    val contentPadding = m0_2(padding, padding, padding, padding)
                    val transparent = w0.r_2.l
                    val color = textColor
                    // w0.r_2.l fills the first two color slots and textColor fills the fourth and
                    // fifth.
                    val colors: x5_2 = B5_2.c(transparent, transparent, 0L, color, color, composer, 2147477455)
                    defaults.b(
                        text, innerTextField, true, true, transformation, interactionSource, false, null,
                        TextLambdas.fieldContent, null, null, null, null, null, null, colors, contentPadding, null,
                        composer, ((changed shl 3) and 0x70) or 0x6036d80, 102236160, 163520
                    )
                }
            }
        }
        return C_2.a
    }
}
