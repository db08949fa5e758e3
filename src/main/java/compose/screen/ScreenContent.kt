/*
 * A two-argument callback with four behaviours picked by variant. Each starts with the same check,
 * which calls X() and returns early when the low two bits of the second argument equal 2 and E()
 * returns true. Variant 0 invokes either first or second as l0.c_2, depending on flag. Variant 1
 * forwards its fields to a9.n_2.i, and variant 2 builds a bar through y_2.d. Any other variant
 * lays out a column holding a title, a message chosen by flag and clickable entries: four stacked
 * rows when flag is true, or one row of two boxes otherwise. Click handlers are stored with p0 and
 * rebuilt only when f reports their callback changed or P() returns d0.m_2.a.
 */
package compose.screen

import A7.d0_2

import N0.j_2

import S8.F_2

import V.A0_2
import V.I5_2
import V.b6_2
import V.s4_2
import V.y0_2
import V.y_2

import Y6.t_2

import androidx.compose.foundation.layout.HorizontalAlignElement

import account.presentation.I_2

import d0.j0_2
import d0.s_2

import k9.C_2

import p0.r_2

import z.l_2
import z.p_2
import z.t0_2
import z.w_2

import kotlin.Function1 as k_2
import kotlin.Function2 as n_2
import N0.b
import c1.a
import c1.b
import c1.u
import d0.E
import d0.P
import d0.S
import d0.T
import d0.X
import d0.a
import d0.d
import d0.e
import d0.e0
import d0.f
import d0.g
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.m
import d0.p0
import d0.q
import d0.s0
import d0.u
import k1.b
import k1.d
import V.n
import V.s
import V.w
import V.j
import V.q
import V.g
import V.i
import V.k

class ScreenContent : n_2<Any?, Any?, Any?> {
    /**
     * The first constructor fixes this at 1; invoke has branches for 0, 1 and 2, and every other
     * value takes the column branch.
     */
    @JvmField val variant: Int
    /**
     * Cast at use to the type its branch expects: l0.c_2 for 0, Xa.h_2 for 1, z9.a for 2 and a
     * Function1 otherwise. A wrong pairing fails only when invoke runs, with ClassCastException.
     */
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    /**
     * Read as l0.c_2 by variant 0, as a Function1 by variant 1 and as z9.a by the column branch;
     * variant 2 never reads it.
     */
    @JvmField val second: k9.e_2<*>

    /**
     * Builds the variant 1 form, so first and second already hold the types that branch casts them
     * to.
     */
    constructor(first: Xa.h_2, flag: Boolean, second: k_2<*, *>) {
        variant = 1
        this.first = first
        this.flag = flag
        this.second = second
    }

    /**
     * Accepts any variant, with no check that first and second match what that branch casts them
     * to.
     */
    constructor(flag: Boolean, first: k9.e_2<*>, second: k9.e_2<*>, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // C_2.a is returned by every path, the early skip returns included.
        val unit = C_2.a
        val second = this.second
        val first = this.first
        val flag = this.flag
        when (variant) {
            0 -> {
                val composer = p1 as d0.n_2
                // Skip recomposition when nothing changed and the composer allows it
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return unit
                    }
                }
                if (flag) {
                    val composerImpl = composer as s_2
                    // Each arm passes its own distinct key to e0 and calls q(false) right after
                    // its lambda runs, so the two arms never share a key.
                    composerImpl.e0(-604941229)
                    // The chosen lambda receives the composer and 0 as its second argument.
                    val changed = 0
                    (first as l0.c_2).invoke(composerImpl, changed)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as s_2
                    composerImpl.e0(-604889583)
                    val changed = 0
                    (second as l0.c_2).invoke(composerImpl, changed)
                    composerImpl.q(false)
                }
                return unit
            }
            1 -> {
                val composer = p1 as d0.n_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return unit
                    }
                }
                // All three fields plus a trailing 0 go to a9.n_2.i; flag is used as is, and the
                // other two are cast back from their stored types.
                a9.n_2.i(first as Xa.h_2, flag, second as k_2<*, *>, composer, 0)
                return unit
            }
            2 -> {
                val composer = p1 as d0.n_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return unit
                    }
                }
                val barHeight = b6_2.a_2
                val colorSchemeLocal = A0_2.a
                // Only the first color argument is set, taken from field n of the A0_2.a local;
                // the five remaining color slots are passed as 0L.
                val barColors = b6_2.c(((composer as s_2).j(colorSchemeLocal) as y0_2).n, 0L, 0L, 0L, 0L, 0L, composer, 62)
                // Two lambdas are wrapped by l0.d_2.e under fixed keys: one around t_2(flag, first
                // as z9.a, 2) and one around a fresh b6.g_2(). The other integers are forwarded as
                // given.
                y_2.d(I_2.a, null, l0.d_2.e(-885291962, t_2(flag, first as z9.a, 2), composer),
                        l0.d_2.e(-1745241731, b6.g_2(), composer), 0.0f, null, barColors, null, composer, 3462, 178)
                return unit
            }
            else -> {
                val composer = p1 as d0.n_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return unit
                    }
                }
                val modifier = r_2.b
                val cardColor = s4_2.w(composer).j
                val cardPadding = 8f
                // The same 8f value goes both to H.g_2.b inside the background call and to the
                // outer a.m call, which wraps the colored modifier.
                val cardModifier = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.a.c(modifier, cardColor, H.g_2.b(cardPadding)), cardPadding)
                // Column policy built from l_2.c and p0.d_2.y; the title, the message and the
                // entries below become its children.
                val columnPolicy = w_2.a(l_2.c, p0.d_2.y, composer, 0)
                val composerImpl = composer as s_2
                // As with every node here, the hash of composerImpl.T is taken before i0 and
                // checked against P() once the policy and locals are set, so j0_2.t runs only when
                // S is true or the two differ.
                val columnKey = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnMaterialized = p0.a.d(composer, cardModifier)
                // nodeFactory and the setter references below are taken once and reused by every
                // nested row and box in this branch.
                val nodeFactory = j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                val setMeasurePolicy = j_2.g
                d0.b_2.D(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = j_2.f
                d0.b_2.D(composer, columnLocals, setLocalMap)
                val setCompoundHash = j_2.j
                if (composerImpl.S || composerImpl.P() != columnKey) {
                    j0_2.t(columnKey, composerImpl, columnKey, setCompoundHash)
                }
                val setModifier = j_2.d
                d0.b_2.D(composer, columnMaterialized, setModifier)
                val spacing = 16f
                val titleModifier = androidx.compose.foundation.layout.a.m(modifier, spacing)
                val titleStyle = s4_2.A(composer).g
                val titleWeight = c1.I_2.u
                val titleColor = s4_2.w(composer).q
                // The title text comes from P4.a.I with a fixed resource id; it is the only text
                // here that passes titleWeight in the sixth slot.
                I5_2.d(P4.a.I(composer, 2131820733), titleModifier, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 1572912, 0, 131000)
                val messageModifier = androidx.compose.foundation.layout.a.m(modifier, spacing)
                val messageStyle = s4_2.A(composer).k
                val messageColor = s4_2.w(composer).s
                val message: String
                // flag selects between two message resources. Each arm has its own e0 key and
                // calls q(false) before the shared text call, so message is assigned exactly once.
                if (flag) {
                    composerImpl.e0(1438949009)
                    message = P4.a.I(composer, 2131820737)
                    composerImpl.q(false)
                } else {
                    composerImpl.e0(1439063771)
                    message = P4.a.I(composer, 2131820738)
                    composerImpl.q(false)
                }
                I5_2.d(message, messageModifier, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0,
                        131064)
                val boxAlignment = p0.d_2.m
                // Every click handler below follows one pattern: when f reports the callback
                // changed, or P() returns this d0.m_2.a marker, a new handler is built and stored
                // with p0; otherwise the value from P() is reused.
                val emptySlot = d0.m_2.a
                // onOption backs the three F_2 rows and the option box, and onSecondary backs the
                // d0_2 row and the secondary box.
                val onOption = first as k_2<*, *>
                val onSecondary = second as z9.a
                // With flag true the column gets four full-width rows, one after another; with
                // flag false it gets a single row holding two boxes.
                if (flag) {
                    composerImpl.e0(1439293109)
                    // Each row starts from c_2.e(modifier, 1.0f) and passes its handler to a.g
                    // together with false, null and 15.
                    val firstRowBase = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    composerImpl.e0(-923400774)
                    val firstChanged = composerImpl.f(onOption)
                    var firstRemembered = composerImpl.P()
                    if (firstChanged || firstRemembered === emptySlot) {
                        // The first argument to F_2 differs for each handler (19, 20 and 21 here,
                        // 22 in the other arm), while onOption is shared, so each row gets a
                        // separate handler object over one callback.
                        firstRemembered = F_2(19, onOption)
                        composerImpl.p0(firstRemembered)
                    }
                    val firstClick = firstRemembered as z9.a
                    composerImpl.q(false)
                    val firstRowModifier = androidx.compose.foundation.a.g(firstRowBase, false, null, firstClick, 15)
                    // Each row uses p_2.d(boxAlignment, false) as its policy, with boxAlignment
                    // taken from p0.d_2.m.
                    val firstRowPolicy = p_2.d(boxAlignment, false)
                    val firstRowKey = composerImpl.T.hashCode()
                    val firstRowLocals = composerImpl.l()
                    val firstRowMaterialized = p0.a.d(composer, firstRowModifier)
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, firstRowPolicy, setMeasurePolicy)
                    d0.b_2.D(composer, firstRowLocals, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != firstRowKey) {
                        j0_2.t(firstRowKey, composerImpl, firstRowKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, firstRowMaterialized, setModifier)
                    val firstTextModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c_2.e(modifier,
                            1.0f), spacing)
                    val firstTextStyle = s4_2.A(composer).i
                    val firstTextColor = s4_2.w(composer).w
                    I5_2.d(P4.a.I(composer, 2131820736), firstTextModifier, firstTextColor, 0L, null, null, null, 0L, null, k1.k_2(3), 0L, 0,
                            false, 0, 0, null, firstTextStyle, composer, 48, 0, 130040)
                    // q(true) ends the first row before the second row's e0 starts, so the rows
                    // sit side by side under the column, not inside one another.
                    composerImpl.q(true)
                    val secondRowBase = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    composerImpl.e0(-923378533)
                    val secondChanged = composerImpl.f(onOption)
                    var secondRemembered = composerImpl.P()
                    if (secondChanged || secondRemembered === emptySlot) {
                        secondRemembered = F_2(20, onOption)
                        composerImpl.p0(secondRemembered)
                    }
                    val secondClick = secondRemembered as z9.a
                    composerImpl.q(false)
                    val secondRowModifier = androidx.compose.foundation.a.g(secondRowBase, false, null, secondClick, 15)
                    val secondRowPolicy = p_2.d(boxAlignment, false)
                    val secondRowKey = composerImpl.T.hashCode()
                    val secondRowLocals = composerImpl.l()
                    val secondRowMaterialized = p0.a.d(composer, secondRowModifier)
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, secondRowPolicy, setMeasurePolicy)
                    d0.b_2.D(composer, secondRowLocals, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != secondRowKey) {
                        j0_2.t(secondRowKey, composerImpl, secondRowKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, secondRowMaterialized, setModifier)
                    val secondTextModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c_2.e(modifier,
                            1.0f), spacing)
                    val secondTextStyle = s4_2.A(composer).i
                    val secondTextColor = s4_2.w(composer).w
                    I5_2.d(P4.a.I(composer, 2131820735), secondTextModifier, secondTextColor, 0L, null, null, null, 0L, null, k1.k_2(3), 0L, 0,
                            false, 0, 0, null, secondTextStyle, composer, 48, 0, 130040)
                    // Ends the second row in the same way, before the third row's handler is
                    // looked up.
                    composerImpl.q(true)
                    val thirdRowBase = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    composerImpl.e0(-923356235)
                    val thirdChanged = composerImpl.f(onOption)
                    var thirdRemembered = composerImpl.P()
                    if (thirdChanged || thirdRemembered === emptySlot) {
                        thirdRemembered = F_2(21, onOption)
                        composerImpl.p0(thirdRemembered)
                    }
                    val thirdClick = thirdRemembered as z9.a
                    composerImpl.q(false)
                    val thirdRowModifier = androidx.compose.foundation.a.g(thirdRowBase, false, null, thirdClick, 15)
                    val thirdRowPolicy = p_2.d(boxAlignment, false)
                    val thirdRowKey = composerImpl.T.hashCode()
                    val thirdRowLocals = composerImpl.l()
                    val thirdRowMaterialized = p0.a.d(composer, thirdRowModifier)
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, thirdRowPolicy, setMeasurePolicy)
                    d0.b_2.D(composer, thirdRowLocals, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != thirdRowKey) {
                        j0_2.t(thirdRowKey, composerImpl, thirdRowKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, thirdRowMaterialized, setModifier)
                    val thirdTextModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c_2.e(modifier,
                            1.0f), spacing)
                    val thirdTextStyle = s4_2.A(composer).i
                    val thirdTextColor = s4_2.w(composer).w
                    I5_2.d(P4.a.I(composer, 2131820734), thirdTextModifier, thirdTextColor, 0L, null, null, null, 0L, null, k1.k_2(3), 0L, 0,
                            false, 0, 0, null, thirdTextStyle, composer, 48, 0, 130040)
                    // Ends the third row; the fourth row then switches from onOption to
                    // onSecondary.
                    composerImpl.q(true)
                    val fourthRowBase = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    composerImpl.e0(-923334376)
                    // The fourth row tracks onSecondary, so a change in onOption does not rebuild
                    // its handler, and the reverse holds for the three rows above.
                    val fourthChanged = composerImpl.f(onSecondary)
                    var fourthRemembered = composerImpl.P()
                    if (fourthChanged || fourthRemembered === emptySlot) {
                        // d0_2(25, ...) wraps the z9.a callback, unlike the F_2 handlers above;
                        // this row's text uses color field s, as the message does, instead of w.
                        fourthRemembered = d0_2(25, onSecondary)
                        composerImpl.p0(fourthRemembered)
                    }
                    val fourthClick = fourthRemembered as z9.a
                    composerImpl.q(false)
                    val fourthRowModifier = androidx.compose.foundation.a.g(fourthRowBase, false, null, fourthClick, 15)
                    val fourthRowPolicy = p_2.d(boxAlignment, false)
                    val fourthRowKey = composerImpl.T.hashCode()
                    val fourthRowLocals = composerImpl.l()
                    val fourthRowMaterialized = p0.a.d(composer, fourthRowModifier)
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, fourthRowPolicy, setMeasurePolicy)
                    d0.b_2.D(composer, fourthRowLocals, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != fourthRowKey) {
                        j0_2.t(fourthRowKey, composerImpl, fourthRowKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, fourthRowMaterialized, setModifier)
                    val fourthTextModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c_2.e(modifier,
                            1.0f), spacing)
                    val fourthTextStyle = s4_2.A(composer).i
                    val fourthTextColor = s4_2.w(composer).s
                    I5_2.d(P4.a.I(composer, 2131820573), fourthTextModifier, fourthTextColor, 0L, null, null, null, 0L, null, k1.k_2(3), 0L, 0,
                            false, 0, 0, null, fourthTextStyle, composer, 48, 0, 130040)
                    composerImpl.q(true)
                    // q(true) ends the fourth row, then q(false) matches the e0(1439293109) that
                    // opened the flag-true arm.
                    composerImpl.q(false)
                } else {
                    composerImpl.e0(1441966270)
                    // The row base is passed through a.o with spacing and 2, and
                    // HorizontalAlignElement(p0.d_2.A) is then appended with then.
                    val rowPadded = androidx.compose.foundation.layout.a.o(modifier, spacing, 0.0f, 2)
                    val rowAlignment = p0.d_2.A
                    val rowModifier = rowPadded.then(HorizontalAlignElement(rowAlignment))
                    // Row policy built from l_2.a and p0.d_2.v; the secondary box is emitted first
                    // and the option box second.
                    val rowPolicy = t0_2.a(l_2.a, p0.d_2.v, composer, 0)
                    val rowKey = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = p0.a.d(composer, rowModifier)
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, rowPolicy, setMeasurePolicy)
                    d0.b_2.D(composer, rowLocals, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != rowKey) {
                        j0_2.t(rowKey, composerImpl, rowKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, rowMaterialized, setModifier)
                    composerImpl.e0(1993401367)
                    val secondaryChanged = composerImpl.f(onSecondary)
                    var secondaryRemembered = composerImpl.P()
                    if (secondaryChanged || secondaryRemembered === emptySlot) {
                        // Same pattern as the rows above, using d0_2(26, onSecondary); its key,
                        // 1993401367, differs from the option box's 1993420697.
                        secondaryRemembered = d0_2(26, onSecondary)
                        composerImpl.p0(secondaryRemembered)
                    }
                    val secondaryClick = secondaryRemembered as z9.a
                    composerImpl.q(false)
                    val secondaryBoxModifier = androidx.compose.foundation.a.g(modifier, false, null, secondaryClick, 15)
                    val secondaryBoxPolicy = p_2.d(boxAlignment, false)
                    val secondaryBoxKey = composerImpl.T.hashCode()
                    val secondaryBoxLocals = composerImpl.l()
                    val secondaryBoxMaterialized = p0.a.d(composer, secondaryBoxModifier)
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, secondaryBoxPolicy, setMeasurePolicy)
                    d0.b_2.D(composer, secondaryBoxLocals, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != secondaryBoxKey) {
                        j0_2.t(secondaryBoxKey, composerImpl, secondaryBoxKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, secondaryBoxMaterialized, setModifier)
                    val secondaryTextModifier = androidx.compose.foundation.layout.a.m(modifier, spacing)
                    val secondaryTextStyle = s4_2.A(composer).i
                    val secondaryTextColor = s4_2.w(composer).s
                    // Uses the same resource id, 2131820573, and the same color field s as the
                    // fourth row in the flag-true arm.
                    I5_2.d(P4.a.I(composer, 2131820573), secondaryTextModifier, secondaryTextColor, 0L, null, null, null, 0L, null, k1.k_2(3), 0L, 0,
                            false, 0, 0, null, secondaryTextStyle, composer, 48, 0, 130040)
                    composerImpl.q(true)
                    composerImpl.e0(1993420697)
                    val optionChanged = composerImpl.f(onOption)
                    var optionRemembered = composerImpl.P()
                    if (optionChanged || optionRemembered === emptySlot) {
                        // F_2(22, onOption) is a fourth F_2 handler over onOption, separate from
                        // the three in the other arm.
                        optionRemembered = F_2(22, onOption)
                        composerImpl.p0(optionRemembered)
                    }
                    val optionClick = optionRemembered as z9.a
                    composerImpl.q(false)
                    val optionBoxModifier = androidx.compose.foundation.a.g(modifier, false, null, optionClick, 15)
                    val optionBoxPolicy = p_2.d(boxAlignment, false)
                    val optionBoxKey = composerImpl.T.hashCode()
                    val optionBoxLocals = composerImpl.l()
                    val optionBoxMaterialized = p0.a.d(composer, optionBoxModifier)
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, optionBoxPolicy, setMeasurePolicy)
                    d0.b_2.D(composer, optionBoxLocals, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != optionBoxKey) {
                        j0_2.t(optionBoxKey, composerImpl, optionBoxKey, setCompoundHash)
                    }
                    d0.b_2.D(composer, optionBoxMaterialized, setModifier)
                    val optionTextModifier = androidx.compose.foundation.layout.a.m(modifier, spacing)
                    val optionTextStyle = s4_2.A(composer).i
                    val optionTextColor = s4_2.w(composer).w
                    // The option text uses color field w, like the three F_2 rows.
                    I5_2.d(P4.a.I(composer, 2131820577), optionTextModifier, optionTextColor, 0L, null, null, null, 0L, null, k1.k_2(3), 0L, 0,
                            false, 0, 0, null, optionTextStyle, composer, 48, 0, 130040)
                    // This arm ends with S5.e_2.D(composerImpl, true, true, false) rather than the
                    // explicit q calls used by the flag-true arm.
                    S5.e_2.D(composerImpl, true, true, false)
                }
                // This q(true) runs after either arm and ends the card column started before the
                // title.
                composerImpl.q(true)
                return unit
            }
        }
    }
}
