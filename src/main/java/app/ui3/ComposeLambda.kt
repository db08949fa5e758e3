/*
 * Holds the bodies of many composable lambdas in one class whose invoke switches on kind: inline
 * bodies for kinds 0 to 15, the private render helpers for 16 to 20, and a builder-driven fallback
 * for every other value. firstArg and secondArg carry whatever each body captured, so each case
 * casts them to its own types, and a wrong pairing of kind and arguments fails at the cast. Most
 * bodies share one shape. First comes a skip check on the changed bits. Then each cached lambda is
 * read from P() and handed to p0 when it is rebuilt. Layout nodes are emitted by an i0() call,
 * followed by k(nodeFactory) or s0(), four D calls, and a closing q(true). Every e0 opened in a
 * path is matched by a q(false) on that same path.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import V.B5_2
import V.I5_2
import V.i6_2
import V.j6_2
import V.s4_2
import V.u5_2
import V.x5_2
import V.y2_2
import d0.Z0_2
import d0.a1_2
import N0.b
import Y0.a
import Y0.a_2
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.f
import Y0.i
import Y0.j
import Y0.n
import c1.a
import c1.b
import c1.x
import d0.E
import d0.P
import d0.S
import d0.T
import d0.U
import d0.X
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
import d0.p0
import d0.q
import d0.r
import d0.s0
import e1.a
import e1.b
import k1.b
import k1.d
import w0.a
import w0.e
import w0.f
import w0.l
import w0.m
import V.o
import V.p
import V.s
import w0.b
import w0.D
import w0.d
import w0.k
import w0.o
import w0.t
import V.a
import V.i
import V.k
import V.q
import V.r
import V.j
import V.l
import V.n

/**
 * Bodies of several composable lambdas; [kind] selects which body [invoke] runs,
 * [firstArg] and [secondArg] are the values the lambda captured.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : z9.o_2 {

    /**
     * Secondary constructor that takes the captured values in reverse order with the kind last,
     * then forwards to the primary constructor. secondArg and firstArg therefore land in the
     * fields of the same names whatever their position here. This form accepts only a z9.k_2 for
     * firstArg, while the primary constructor takes Any?.
     */
    constructor(secondArg: Any?, firstArg: z9.k_2, kind: Int) :
        this(kind, firstArg, secondArg)

    /**
     * Body for kind 16: a full-width column with a background colour from the scheme's n field,
     * holding one entry per option in secondArg's a list. Each option goes to app.tasks.U_2.p with
     * a flag that is true only when its id a equals the state's b. firstArg is forwarded unchanged
     * to every option as the same callback.
     */
    private fun renderOptionsList(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        // Skip check used by most bodies. changed and 0x11 keeps bits 0 and 4. changed = 16 gives
        // 16, and if E() also returns true, X() is called and nothing is emitted. changed = 17
        // gives 17 and changed = 0 gives 0, so in both cases the body always runs.
        if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
            (composer as d0.s_2).X()
        } else {
            val fillWidth = androidx.compose.foundation.layout.c_2.e(p0.r_2.b, 1.0f)
            val colorSchemeLocal: a1_2 = V.A0_2.a
            val impl = composer as d0.s_2
            val background = androidx.compose.foundation.a.c(fillWidth, (impl.j(colorSchemeLocal) as V.y0_2).n, w0.M_2.a)
            val columnPolicy = z.w_2.a(z.l_2.c, p0.d_2.y, composer, 0)
            val compoundKey = impl.T.hashCode()
            val localMap = impl.l()
            val materialized = p0.a.d(composer, background)
            val nodeFactory = N0.j_2.b
            // Emit the layout node, then apply its measure policy, locals and modifier.
            impl.i0()
            // k(nodeFactory) runs when S is true and s0() runs otherwise. Either way, the four D
            // calls below follow in the same order: measure policy, local map, compound key,
            // modifier. The same sequence recurs for every column and row in this class.
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.s0()
            }
            d0.b_2.D(composer, columnPolicy, N0.j_2.g)
            d0.b_2.D(composer, localMap, N0.j_2.f)
            val setCompoundKey = N0.j_2.j
            // The compound key is passed to d0.j0_2.t only when S is true or the value from P()
            // differs from it. An equal key skips the call.
            if (impl.S || impl.P() != compoundKey) {
                d0.j0_2.t(compoundKey, impl, compoundKey, setCompoundKey)
            }
            d0.b_2.D(composer, materialized, N0.j_2.d)
            // This e0 wraps the option loop and is matched by the q(false) after it. The q(true)
            // that follows pairs with the i0() above, so dropping either call unbalances the
            // nesting.
            impl.e0(-51118903)
            val state = secondArg as i7.v_2
            // An empty option list still emits the column and the e0/q(false) pair, just with no
            // entries inside.
            for (option in state.a as List<i7.g_2>) {
                val optionId = option.a
                app.tasks.U_2.p(option, state.b == optionId, firstArg as z9.k_2, composer, 0)
            }
            impl.q(false)
            impl.q(true)
        }
        return k9.C_2.a
    }

    /**
     * Body for kind 17: a centred, full-width column with three sections. Each section has a title
     * from a string resource with 16 of horizontal padding, a 4-high gap and a transparent button,
     * and sections are separated by 24-high gaps. The first and third buttons run lambdas that
     * c7.m_2 builds from firstArg as a Context with selectors 3 and 4. The second button runs
     * secondArg directly.
     */
    private fun renderSettingsContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
            (composer as d0.s_2).X()
        } else {
            val modifier = p0.r_2.b
            val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val colorSchemeLocal: a1_2 = V.A0_2.a
            val impl = composer as d0.s_2
            val background = androidx.compose.foundation.a.c(fillWidth, (impl.j(colorSchemeLocal) as V.y0_2).n, w0.M_2.a)
            val centerHorizontally = p0.d_2.z
            val columnPolicy = z.w_2.a(z.l_2.c, centerHorizontally, composer, 48)
            val compoundKey = impl.T.hashCode()
            val localMap = impl.l()
            val materialized = p0.a.d(composer, background)
            val nodeFactory = N0.j_2.b
            impl.i0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.s0()
            }
            d0.b_2.D(composer, columnPolicy, N0.j_2.g)
            d0.b_2.D(composer, localMap, N0.j_2.f)
            val setCompoundKey = N0.j_2.j
            if (impl.S || impl.P() != compoundKey) {
                d0.j0_2.t(compoundKey, impl, compoundKey, setCompoundKey)
            }
            d0.b_2.D(composer, materialized, N0.j_2.d)
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, 8f))
            val horizontalPadding = 16f
            val titlePadding = androidx.compose.foundation.layout.a.o(modifier, horizontalPadding, 0.0f, 2)
            val typographyLocal: a1_2 = j6_2.a
            val titleStyle = (impl.j(typographyLocal) as i6_2).k
            val titleColor = (impl.j(colorSchemeLocal) as V.y0_2).s
            // The first title passes null in the tenth slot and mask 131064, while the second and
            // third titles pass k1.k_2(3) and mask 130040. Changing one of these arguments means
            // adjusting its mask to match.
            I5_2.d(P4.a.I(composer, 2131821207), titlePadding, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
            val smallGap = 4f
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, smallGap))
            impl.e0(-51086689)
            val context = firstArg as Context
            val contextChanged = impl.h(context)
            var firstAction = impl.P()
            val empty = d0.m_2.a
            // The first click lambda is reused from P(). It is rebuilt through c7.m_2 only when
            // h(context) returns true or the slot holds the d0.m_2.a sentinel, and the new lambda
            // is handed to p0 so later calls find it.
            if (contextChanged || firstAction === empty) {
                firstAction = c7.m_2(context, 3)
                impl.p0(firstAction)
            }
            val firstClick = firstAction as z9.a
            impl.q(false)
            val transparent = w0.r_2.l
            // Each of the three buttons calls V.I_2.e with the transparent colour w0.r_2.l and
            // flag 14, so all three get the same colour set.
            s4_2.m(firstClick, null, false, null, V.I_2.e(transparent, 0L, composer, 14), null, null, null, null,
                i7.e_2.e, composer, 805306368, 494)
            val sectionGap = 24f
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, sectionGap))
            val secondPadding = androidx.compose.foundation.layout.a.o(modifier, horizontalPadding, 0.0f, 2)
            val secondStyle = (impl.j(typographyLocal) as i6_2).k
            val secondColor = (impl.j(colorSchemeLocal) as V.y0_2).s
            I5_2.d(P4.a.I(composer, 2131821151), secondPadding, secondColor, 0L, null, null, null, 0L, null,
                k1.k_2(3), 0L, 0, false, 0, 0, null, secondStyle, composer, 48, 0, 130040)
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, smallGap))
            val buttonColors = V.I_2.e(transparent, 0L, composer, 14)
            val secondLabel = i7.e_2.f
            // Unlike the first and third buttons, this one takes secondArg as its click action
            // with no P()/p0 caching around it.
            s4_2.m(secondArg as z9.a, null, false, null, buttonColors, null, null, null, null, secondLabel, composer,
                805306368, 494)
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, sectionGap))
            val thirdPadding = androidx.compose.foundation.layout.a.o(modifier, horizontalPadding, 0.0f, 2)
            val thirdStyle = (impl.j(typographyLocal) as i6_2).k
            val thirdColor = (impl.j(colorSchemeLocal) as V.y0_2).s
            I5_2.d(P4.a.I(composer, 2131821190), thirdPadding, thirdColor, 0L, null, null, null, 0L, null,
                k1.k_2(3), 0L, 0, false, 0, 0, null, thirdStyle, composer, 48, 0, 130040)
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, smallGap))
            impl.e0(-51011393)
            // The third lambda has its own e0 key but checks the same context. A new context
            // therefore rebuilds both the first and the third click lambdas in one pass.
            val contextChangedAgain = impl.h(context)
            var thirdAction = impl.P()
            if (contextChangedAgain || thirdAction === empty) {
                thirdAction = c7.m_2(context, 4)
                impl.p0(thirdAction)
            }
            val thirdClick = thirdAction as z9.a
            impl.q(false)
            s4_2.m(thirdClick, null, false, null, V.I_2.e(transparent, 0L, composer, 14), null, null, null, null,
                i7.e_2.g, composer, 805306368, 494)
            // q(true) pairs with the i0() that emitted the column at the top of this body.
            impl.q(true)
        }
        return k9.C_2.a
    }

    /**
     * Body for kind 18: one item per element of h7.e_2.r, each labelled through l0.d_2.e from
     * A7.x_2(entry, 15). The click lambda B.m_2(onSelect, entry, expandedState, 22) is rebuilt
     * when f reports a change in any of its three inputs or the slot holds the sentinel. Each
     * entry therefore keeps a lambda bound to its own entry.
     */
    private fun renderDropdownItems(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
            (composer as d0.s_2).X()
        } else {
            for (entry in h7.e_2.r as Iterable<h7.e_2>) {
                val text = l0.d_2.e(2092157377, A7.x_2(entry, 15), composer)
                val impl = composer as d0.s_2
                impl.e0(445159990)
                val onSelect = firstArg as z9.k_2
                // or is used instead of || so f runs on every input each time, even after an
                // earlier check has already returned true.
                val selectChanged = impl.f(onSelect) or impl.f(entry)
                val expandedState = secondArg as d0.c0_2
                val invalid = selectChanged or impl.f(expandedState)
                var onClick = impl.P()
                if (invalid || onClick === d0.m_2.a) {
                    onClick = B.m_2(onSelect, entry, expandedState, 22)
                    impl.p0(onClick)
                }
                val clickAction = onClick as z9.a
                impl.q(false)
                V.o_2.b(text, clickAction, null, null, null, false, null, null, null, impl, 6, 508)
            }
        }
        return k9.C_2.a
    }

    /**
     * Body for kind 19: after the usual skip check it only forwards firstArg as an
     * app.settings2.K_2 and secondArg as the click action to aa.i.i.
     */
    private fun renderSettingsContentArrow(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
            (composer as d0.s_2).X()
        } else {
            val onClick = secondArg as z9.a
            aa.i.i(firstArg as app.settings2.K_2, onClick, composer, 0)
        }
        return k9.C_2.a
    }

    /**
     * Body for kind 20, which has no skip check. The outer e0 opened here is closed by the
     * q(false) at the end on both paths. A 16-wide spacer follows it whether or not firstArg is
     * null. When firstArg holds a resource id, a column is emitted with an icon and a text chosen
     * by secondArg's ordinal, plus a bar in Full mode.
     */
    private fun renderGenerallyEnabledLabel(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.n_2
        val impl = composer as d0.s_2
        impl.e0(-1304040492)
        val modifier = p0.r_2.b
        val messageRes = firstArg as Int?
        if (messageRes != null) {
            z.f_2.d(impl, androidx.compose.foundation.layout.c_2.s(modifier, 16f))
            val mode = secondArg as k6.H_2
            val ordinal = mode.ordinal
            val text: Y0.g_2
            // Ordinal 0 formats the resource with "30m" as its one argument. Ordinal 1 uses the
            // literal <em>30m</em> markup, and any other ordinal passes an empty string. Each case
            // sits inside its own e0/q(false) pair with a distinct key, keeping the three branches
            // apart.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    impl.e0(-1304024916)
                    text = Pa.n_2.T("", 0L, impl, 1)
                    impl.q(false)
                } else {
                    impl.e0(-1304026580)
                    // Passing the literal through SpannableStringBuilder and toString yields the
                    // same characters. The markup then goes to Pa.n_2.T with flag 1, just as the
                    // other two branches do.
                    val html = SpannableStringBuilder("<em>30m</em>").toString()
                    text = Pa.n_2.T(html, 0L, impl, 1)
                    impl.q(false)
                }
            } else {
                impl.e0(-1304033044)
                val html = SpannableStringBuilder(P4.a.H(messageRes, arrayOf<Any?>("30m"), impl)).toString()
                text = Pa.n_2.T(html, 0L, impl, 1)
                impl.q(false)
            }
            val centerHorizontally = p0.d_2.y
            // The outer column uses the z.l_2.e arrangement with p0.d_2.y alignment. The row
            // nested inside it holds the icon and the text.
            val columnPolicy = z.w_2.a(z.l_2.e, centerHorizontally, impl, 54)
            val compoundKey = impl.T.hashCode()
            val localMap = impl.l()
            val materialized = p0.a.d(impl, modifier)
            val nodeFactory = N0.j_2.b
            impl.i0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = N0.j_2.g
            d0.b_2.D(impl, columnPolicy, setMeasurePolicy)
            val setLocalMap = N0.j_2.f
            d0.b_2.D(impl, localMap, setLocalMap)
            val setCompoundKey = N0.j_2.j
            if (impl.S || impl.P() != compoundKey) {
                d0.j0_2.t(compoundKey, impl, compoundKey, setCompoundKey)
            }
            val setModifier = N0.j_2.d
            d0.b_2.D(impl, materialized, setModifier)
            val centerVertically = p0.d_2.w
            // The row reuses nodeFactory and the setters captured for the column, so both nodes go
            // through identical D calls in the same order.
            val rowPolicy = z.t0_2.a(z.l_2.a, centerVertically, impl, 48)
            val rowKey = impl.T.hashCode()
            val rowLocalMap = impl.l()
            val rowModifier = p0.a.d(impl, modifier)
            impl.i0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.s0()
            }
            d0.b_2.D(impl, rowPolicy, setMeasurePolicy)
            d0.b_2.D(impl, rowLocalMap, setLocalMap)
            if (impl.S || impl.P() != rowKey) {
                d0.j0_2.t(rowKey, impl, rowKey, setCompoundKey)
            }
            d0.b_2.D(impl, rowModifier, setModifier)
            // The icon is 12 in size after 2 of vertical padding. Its tint and the text colour
            // both come from the scheme's s field.
            val iconModifier = androidx.compose.foundation.layout.c_2.o(
                androidx.compose.foundation.layout.a.o(modifier, 0.0f, 2f, 1), 12f)
            val painter = Gb.k_2.O(2131234334, impl, 0)
            val colorSchemeLocal: a1_2 = V.A0_2.a
            y2_2.a(painter, "", iconModifier, (impl.j(colorSchemeLocal) as V.y0_2).s, impl, 432, 0)
            val spacing = 4f
            val textPadding = androidx.compose.foundation.layout.a.o(modifier, spacing, 0.0f, 2)
            val style = (impl.j(j6_2.a) as i6_2).l
            val fontSize = a7.q_2.x(12)
            I5_2.e(text, textPadding, (impl.j(colorSchemeLocal) as V.y0_2).s, fontSize, null, null, null, 0L, null,
                null, 0L, 2, false, 1, 0, null, null, style, impl, 24624, 24960, 241640)
            // This q(true) closes the row only. The column stays open so the optional bar can be
            // added inside it.
            impl.q(true)
            impl.e0(-717587708)
            // Only k6.H_2.Full adds a 4-high gap and a 60-wide s4_2.c element shaped by H.g_2.b(4)
            // and coloured from the scheme's r field. Other modes emit just the empty e0/q(false)
            // pair.
            if (mode == k6.H_2.Full) {
                z.f_2.d(impl, androidx.compose.foundation.layout.c_2.g(modifier, spacing))
                val barModifier = androidx.compose.foundation.layout.c_2.s(modifier, 60f)
                val barColors = s4_2.o((impl.j(colorSchemeLocal) as V.y0_2).r, 0L, 0L, impl, 0, 14)
                s4_2.c(barModifier, H.g_2.b(spacing), barColors, null, null, r7.k_2.b, impl, 196614, 24)
            }
            impl.q(false)
            impl.q(true)
        }
        // Closes the outer group opened at the top, whether or not the column was emitted.
        impl.q(false)
        z.f_2.d(impl, androidx.compose.foundation.layout.c_2.s(modifier, 16f))
        return k9.C_2.a
    }

    /**
     * Dispatches on kind. Inline cases 0, 5, 7 and 8 have no skip check, and cases 4, 10 and 13
     * fold a scope bit into changed before testing it against the 0x13 mask. Case 0 returns a
     * modifier, while every other case returns k9.C_2.a.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This is the bit ORed into changed when f or h reports the scope argument as changed. 2
        // is ORed in otherwise.
        val dirtyFlag = 4
        val empty = d0.m_2.a
        val modifierRoot = p0.r_2.b
        val unit = k9.C_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as d0.n_2
                val impl = composer as d0.s_2
                // Kind 0 builds a pointer-input modifier. A coroutine scope from d0.b_2.p and a
                // holder from d0.b_2.y(null) are cached. An effect keyed on the interaction source
                // is attached through d0.b_2.d. A PressPointerInputHandler is cached and rebuilt
                // when the scope, source or wrapped callback changes. The result of H0.G_2.a is
                // returned instead of k9.C_2.a.
                impl.e0(-102778667)
                var scopeValue = impl.P()
                // The scope and holder are created only when the slot holds the sentinel. No input
                // is checked, so the same objects are kept on later calls.
                if (scopeValue === empty) {
                    scopeValue = d0.b_2.p(impl)
                    impl.p0(scopeValue)
                }
                val coroutineScope = scopeValue as Ua.A_2
                var pressValue = impl.P()
                if (pressValue === empty) {
                    pressValue = d0.b_2.y(null)
                    impl.p0(pressValue)
                }
                val pressedInteraction = pressValue as d0.c0_2
                // The result of d0.b_2.C, not firstArg itself, is what the handler receives and
                // what the change check below compares.
                val currentCallback = d0.b_2.C(firstArg as z9.k_2, impl)
                val interactionSource = secondArg as x.n_2
                val sourceChanged = impl.f(interactionSource)
                var disposeEffect = impl.P()
                if (sourceChanged || disposeEffect === empty) {
                    // A7.s0_2 with selector 11 receives the holder and the source. It is rebuilt
                    // only for a new source or an empty slot.
                    disposeEffect = A7.s0_2(11, pressedInteraction, interactionSource)
                    impl.p0(disposeEffect)
                }
                d0.b_2.d(interactionSource, disposeEffect as z9.k_2, impl)
                // This check uses h for the scope but f for the source and the callback, and or
                // evaluates all three every time.
                val invalid = impl.h(coroutineScope) or impl.f(interactionSource) or impl.f(currentCallback)
                var handler = impl.P()
                if (invalid || handler === empty) {
                    handler = PressPointerInputHandler(coroutineScope, pressedInteraction, interactionSource, currentCallback)
                    impl.p0(handler)
                }
                val result = H0.G_2.a(modifierRoot, interactionSource, handler as PointerInputEventHandler)
                // Closes the e0 group before the early return, so the nesting stays balanced even
                // though this case returns a modifier.
                impl.q(false)
                return result
            }

            1 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                val status = (firstArg as S8.Q_2).a
                val impl = composer as d0.s_2
                // Kind 1 picks a message by the type of the status in firstArg. P8.h_2 and the
                // P8.i/P8.a/P8.b_2 group each read a fixed resource. P8.j_2 formats its resource
                // with the cause from status.o. Any other type reaches the throw.
                impl.e0(-1074259834)
                val message: String
                if (status is P8.h_2) {
                    message = S5.e_2.q(impl, -435071193, 2131820591, impl, false)
                } else if (status is P8.j_2) {
                    impl.e0(-435065862)
                    val cause: Any? = status.o.cause
                    // A null cause becomes "" before formatting. A P8.j_2 with no cause therefore
                    // gets its resource formatted with the empty string as the argument.
                    message = P4.a.H(2131820595, arrayOf<Any?>(cause ?: ""), impl)
                    impl.q(false)
                } else {
                    if (status !is P8.i && status !is P8.a && status !is P8.b_2) {
                        // A status outside the checked types ends this body with the value from
                        // S5.e_2.h. The q(false) calls below are not reached on that path.
                        throw S5.e_2.h(-435074963, impl, false)
                    }
                    message = S5.e_2.q(impl, -435061054, 2131820590, impl, false)
                }
                impl.q(false)
                // The text modifier comes from the lazy item scope in secondArg plus 16 of
                // padding. The colour is the scheme's q field and the style is the typography's k
                // field.
                I5_2.d(message,
                    androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.lazy.b(secondArg as androidx.compose.foundation.lazy.a, modifierRoot),
                        16f),
                    (impl.j(V.A0_2.a) as V.y0_2).q, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (impl.j(j6_2.a) as i6_2).k, composer, 0, 0, 131064)
                return unit
            }

            2 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                // Kinds 2 and 3 share this layout. They differ only in the type read from
                // secondArg for the b text, S8.z0_2 here and S8.A0_2 in kind 3, and in both
                // firstArg supplies the lazy item scope.
                val padding = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.lazy.b(firstArg as androidx.compose.foundation.lazy.a, modifierRoot), 16f)
                val text = (secondArg as S8.z0_2).b
                val colorSchemeLocal: a1_2 = V.A0_2.a
                val impl = composer as d0.s_2
                I5_2.d(text, padding, (impl.j(colorSchemeLocal) as V.y0_2).q, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, (impl.j(j6_2.a) as i6_2).k, composer, 0, 0, 131064)
                return unit
            }

            3 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                val padding = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.lazy.b(firstArg as androidx.compose.foundation.lazy.a, modifierRoot), 16f)
                val text = (secondArg as S8.A0_2).b
                val colorSchemeLocal: a1_2 = V.A0_2.a
                val impl = composer as d0.s_2
                I5_2.d(text, padding, (impl.j(colorSchemeLocal) as V.y0_2).q, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, (impl.j(j6_2.a) as i6_2).k, composer, 0, 0, 131064)
                return unit
            }

            4 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                // If bits 1 and 2 of changed are clear, 4 is ORed in when f reports the item scope
                // as changed and 2 otherwise, and the result masked with 0x13 must equal 18 to
                // allow a skip. For example, changed = 16 with no change becomes 18 and may skip.
                // With a change it becomes 20, and 20 and 0x13 = 16, so the body runs.
                if (((if ((changed and 6) == 0) changed or (if (!(composer as d0.s_2).f(itemScope)) 2 else dirtyFlag) else changed) and 0x13) == 18) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                val status = secondArg as S8.U_2
                // The item shows while the status's a flag is false. The inverted flag drives
                // androidx.compose.animation.b_2.c, whose content S8.H_2 receives the item scope,
                // the status and the firstArg callback.
                val visible = !(status as S8.S_2).a
                val content = l0.d_2.e(194790521, S8.H_2(itemScope, status, firstArg as z9.k_2, 0), composer)
                androidx.compose.animation.b_2.c(z.z_2.a_2, visible, null, null, null, null, content, composer, 1572864, 30)
                return unit
            }

            5 -> {
                val composer = composerArg as d0.n_2
                val impl = composer as d0.s_2
                impl.e0(-1672604273)
                val screenState = firstArg as T6.b_2
                val stateChanged = impl.f(screenState)
                var backValue = impl.P()
                if (stateChanged || backValue === empty) {
                    backValue = T6.c_2(screenState, 0)
                    impl.p0(backValue)
                }
                val backAction = backValue as z9.a
                impl.q(false)
                impl.e0(-1672601261)
                val navController = secondArg as N2.H_2
                val controllerChanged = impl.h(navController)
                var navigateValue = impl.P()
                if (controllerChanged || navigateValue === empty) {
                    navigateValue = T6.b_2(navController, 1)
                    impl.p0(navigateValue)
                }
                val navigateAction = navigateValue as z9.k_2
                impl.q(false)
                t5.q_2.f(null, backAction, navigateAction, impl, 0)
                return unit
            }

            6 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                // The target alpha is 1.0 when the list in firstArg's state contains T8.Y_2.More
                // and 0.0 otherwise. r.h_2.b moves toward it using the spec from r.e_2.s(300, 0,
                // null, 6) under the label AlphaAnimation.
                val alpha: Z0_2 = r.h_2.b(
                    if (((firstArg as d0.c0_2).value as List<*>).contains(T8.Y_2.More)) 1.0f else 0.0f,
                    r.e_2.s(300, 0, null, 6), "AlphaAnimation", composer, 3120, 20)
                val alphaModifier = t0.a.c(modifierRoot, (alpha.value as Number).toFloat())
                // Only an alpha of exactly 1.0 counts as fully visible. Any value in between,
                // during either direction of the change, passes false to Qa.r_2.e.
                val fullyVisible = (alpha.value as Number).toFloat() == 1.0f
                Qa.r_2.e(alphaModifier, false, secondArg as d0.c0_2, fullyVisible, composer, 432, 0)
                return unit
            }

            7 -> {
                val composer = composerArg as d0.n_2
                // Kind 7 has no skip check. It emits a row with a button that runs firstArg,
                // shaped by H.g_2.b(8) and coloured from the scheme's a field and y3.e_2.a0. A
                // second button running secondArg follows, and the q(true) afterwards closes the
                // row.
                val rowPolicy = z.t0_2.a(z.l_2.a, p0.d_2.v, composer, 0)
                val impl = composer as d0.s_2
                val compoundKey = impl.T.hashCode()
                val localMap = impl.l()
                val materialized = p0.a.d(composer, modifierRoot)
                val nodeFactory = N0.j_2.b
                impl.i0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.s0()
                }
                d0.b_2.D(composer, rowPolicy, N0.j_2.g)
                d0.b_2.D(composer, localMap, N0.j_2.f)
                val setCompoundKey = N0.j_2.j
                if (impl.S || impl.P() != compoundKey) {
                    d0.j0_2.t(compoundKey, impl, compoundKey, setCompoundKey)
                }
                d0.b_2.D(composer, materialized, N0.j_2.d)
                val shape = H.g_2.b(8f)
                val colorSchemeLocal: a1_2 = V.A0_2.a
                val colors = s4_2.o((impl.j(colorSchemeLocal) as V.y0_2).a, y3.e_2.a0(composer), 0L, composer, 0, 12)
                val confirmLabel = T8.Q_2.b
                s4_2.d(firstArg as z9.a, null, false, shape, colors, null, null, null, confirmLabel, composer, 100663296, 230)
                val dismissLabel = T8.Q_2.c
                s4_2.h(secondArg as z9.a, null, false, null, null, null, dismissLabel, composer, 1572864, 62)
                impl.q(true)
                return unit
            }

            8 -> {
                val composer = composerArg as d0.n_2
                val modifier = p0.r_2.b
                // Kind 8 emits a clickable row with 8 of top padding whose click runs firstArg.
                // The row holds a 14-size icon tinted with the scheme's a colour, a spacer of
                // width V.I_2.e, and secondArg as size-12 text in the same colour.
                val topPadding = androidx.compose.foundation.layout.a.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                val impl = composer as d0.s_2
                impl.e0(668955593)
                val remembered = impl.P()
                // The interaction source comes from P() and falls back to q3.d_2.j(impl) only when
                // that slot holds the sentinel.
                val interactionSource = (if (remembered === empty) q3.d_2.j(impl) else remembered) as x.n_2
                impl.q(false)
                val clickable = androidx.compose.foundation.a.e(topPadding, interactionSource, null, false, null, firstArg as z9.a, 28)
                val centerVertically = p0.d_2.w
                val rowPolicy = z.t0_2.a(z.l_2.a, centerVertically, impl, 48)
                val compoundKey = impl.T.hashCode()
                val localMap = impl.l()
                val materialized = p0.a.d(impl, clickable)
                val nodeFactory = N0.j_2.b
                impl.i0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.s0()
                }
                d0.b_2.D(impl, rowPolicy, N0.j_2.g)
                d0.b_2.D(impl, localMap, N0.j_2.f)
                val setCompoundKey = N0.j_2.j
                if (impl.S || impl.P() != compoundKey) {
                    d0.j0_2.t(compoundKey, impl, compoundKey, setCompoundKey)
                }
                d0.b_2.D(impl, materialized, N0.j_2.d)
                val iconModifier = androidx.compose.foundation.layout.c_2.o(modifier, 14f)
                val painter = Gb.k_2.O(2131232774, impl, 0)
                val colorSchemeLocal: a1_2 = V.A0_2.a
                y2_2.a(painter, null, iconModifier, (impl.j(colorSchemeLocal) as V.y0_2).a, impl, 432, 0)
                z.f_2.d(impl, androidx.compose.foundation.layout.c_2.o(modifier, V.I_2.e))
                val fontSize = a7.q_2.x(12)
                val style = (impl.j(j6_2.a) as i6_2).l
                val primary = (impl.j(colorSchemeLocal) as V.y0_2).a
                I5_2.d(secondArg as String, null, primary, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, impl, 24576, 0, 131050)
                impl.q(true)
                return unit
            }

            9 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                val padding = androidx.compose.foundation.layout.a.m(modifierRoot, 8f)
                // The title is firstArg's f when firstArg is non-null. Otherwise it is secondArg's
                // f, and the cast then requires secondArg to be a non-null k6.d_2. It is shown at
                // size 18 with 8 of padding in the scheme's q colour.
                val selected = firstArg as k6.d_2?
                val title = if (selected != null) selected.f else (secondArg as k6.d_2).f
                val fontSize = a7.q_2.x(18)
                val typographyLocal: a1_2 = j6_2.a
                val impl = composer as d0.s_2
                val style = (impl.j(typographyLocal) as i6_2).k
                I5_2.d(title, padding, (impl.j(V.A0_2.a) as V.y0_2).q, fontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, 24624, 0, 131048)
                return unit
            }

            10 -> {
                val innerTextField = scope as z9.n_2
                val composer = composerArg as d0.n_2
                var changed = (changedArg as Number).toInt()
                // Kind 10 decorates the inner field passed as scope. The bit folding works as in
                // kind 4, but uses h on the inner field, so changed = 16 with no change becomes 18
                // and may skip.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as d0.s_2).h(innerTextField)) 2 else dirtyFlag)
                }
                if ((changed and 0x13) == 18) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                val decorationBox = B5_2.a_2
                // The value is the string in firstArg's l state. All four content paddings are
                // zero. The label content comes from X6.r_2 over secondArg, and w0.r_2.l fills two
                // colour slots of B5_2.c.
                val value = (firstArg as V6.k0_2).l.value as String
                val visualTransformation = e1.F_2.m
                val impl = composer as d0.s_2
                impl.e0(-1571257239)
                val remembered = impl.P()
                val interactionSource = (if (remembered === empty) q3.d_2.j(impl) else remembered) as x.n_2
                impl.q(false)
                val zero = 0f
                val contentPadding = z.m0_2(zero, zero, zero, zero)
                val colorSchemeLocal: a1_2 = V.A0_2.a
                val focusedColor = (impl.j(colorSchemeLocal) as V.y0_2).p
                val unfocusedColor = (impl.j(colorSchemeLocal) as V.y0_2).p
                val transparent = w0.r_2.l
                val colors: x5_2 = B5_2.c(focusedColor, unfocusedColor, 0L, transparent, transparent, impl, 2147477455)
                // ((changed shl 3) and 0x70) moves bits 1 to 3 of changed into bits 4 to 6 before
                // the OR with 0x6036d80. For example, changed = 4 gives 32, and changed = 18 gives
                // 144 and 0x70 = 16.
                decorationBox.b(value, innerTextField, true, true, visualTransformation, interactionSource, false, null,
                    l0.d_2.e(-602475630, X6.r_2(secondArg as Y0.N_2, 0), impl), null, null, null, null, null, null,
                    colors, contentPadding, null, impl, ((changed shl 3) and 0x70) or 0x6036d80, 102236160, 163520)
                return unit
            }

            11 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                // Kind 11 emits one item per X6.u_2 in firstArg, with label X6.w_2(option, 0) and
                // extra content X6.w_2(option, 1). The click lambda A7.d_2(25, option,
                // expandedState) is rebuilt when h reports the option changed, f reports the state
                // changed, or the slot is empty.
                for (option in firstArg as List<X6.u_2>) {
                    val text = l0.d_2.e(931301022, X6.w_2(option, 0), composer)
                    val impl = composer as d0.s_2
                    impl.e0(-1704338315)
                    val optionChanged = impl.h(option)
                    val expandedState = secondArg as d0.c0_2
                    val invalid = optionChanged or impl.f(expandedState)
                    var onClick = impl.P()
                    if (invalid || onClick === empty) {
                        onClick = A7.d_2(25, option, expandedState)
                        impl.p0(onClick)
                    }
                    val clickAction = onClick as z9.a
                    impl.q(false)
                    V.o_2.b(text, clickAction, null, null, l0.d_2.e(1547156506, X6.w_2(option, 1), impl), false, null, null,
                        null, impl, 24582, 492)
                }
                return unit
            }

            12 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                // Kind 12 builds a column holding a row with 16 of padding. The row contains a
                // label, a 20-size icon, the counter text with weight 1, and a 32-high stepper
                // with two step buttons around a thin box. After the row come s4_2.f and a
                // full-width button. Three i0() calls nest column, row and stepper, and three
                // q(true) calls close them in reverse.
                val centerHorizontally = p0.d_2.z
                val columnPolicy = z.w_2.a(z.l_2.c, centerHorizontally, composer, 48)
                val impl = composer as d0.s_2
                val compoundKey = impl.T.hashCode()
                val localMap = impl.l()
                val materialized = p0.a.d(composer, modifierRoot)
                val nodeFactory = N0.j_2.b
                impl.i0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.s0()
                }
                val setMeasurePolicy = N0.j_2.g
                d0.b_2.D(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = N0.j_2.f
                d0.b_2.D(composer, localMap, setLocalMap)
                val setCompoundKey = N0.j_2.j
                if (impl.S || impl.P() != compoundKey) {
                    d0.j0_2.t(compoundKey, impl, compoundKey, setCompoundKey)
                }
                val setModifier = N0.j_2.d
                d0.b_2.D(composer, materialized, setModifier)
                val rowPadding = androidx.compose.foundation.layout.a.m(modifierRoot, 16f)
                val centerVertically = p0.d_2.w
                val start = z.l_2.a
                val rowPolicy = z.t0_2.a(start, centerVertically, composer, 48)
                val rowKey = impl.T.hashCode()
                val rowLocalMap = impl.l()
                val rowModifier = p0.a.d(composer, rowPadding)
                impl.i0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.s0()
                }
                d0.b_2.D(composer, rowPolicy, setMeasurePolicy)
                d0.b_2.D(composer, rowLocalMap, setLocalMap)
                if (impl.S || impl.P() != rowKey) {
                    d0.j0_2.t(rowKey, impl, rowKey, setCompoundKey)
                }
                d0.b_2.D(composer, rowModifier, setModifier)
                val label = P4.a.I(composer, 2131821233)
                val typographyLocal: a1_2 = j6_2.a
                I5_2.d(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.j(typographyLocal) as i6_2).k, composer, 0, 0, 131070)
                val iconModifier = androidx.compose.foundation.layout.c_2.o(modifierRoot, 20f)
                val painter = Gb.k_2.O(2131231234, composer, 0)
                val colorSchemeLocal: a1_2 = V.A0_2.a
                val primary = (impl.j(colorSchemeLocal) as V.y0_2).a
                y2_2.a(painter, P4.a.I(composer, 2131821233), iconModifier, primary, composer, 384, 0)
                if (!(1.0f > 0.0)) {
                    A.a.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement gets weight 1.0, capped by r0_2.w at Float.MAX_VALUE, with
                // fill true. The count text therefore takes the row width left over after the
                // label, the icon and the stepper.
                val element = LayoutWeightElement(
                    com.google.android.gms.internal.play_billing.r0_2.w(1.0f, Float.MAX_VALUE), true)
                val counter = firstArg as d0.b0_2
                // The text is the result of h() on the counter rendered with toString, so a value
                // of 3 shows "3".
                val countText = (counter as d0.h0_2).h().toString()
                val countStyle = (impl.j(typographyLocal) as i6_2).i
                I5_2.d(countText, element, (impl.j(colorSchemeLocal) as V.y0_2).a, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 131064)
                val stepperHeight = androidx.compose.foundation.layout.c_2.g(modifierRoot, 32f)
                val stepperColor = (impl.j(colorSchemeLocal) as V.y0_2).r
                val smallSpacing = 8f
                val stepperBackground = androidx.compose.foundation.a.c(stepperHeight, stepperColor, H.g_2.b(smallSpacing))
                val stepperPolicy = z.t0_2.a(start, centerVertically, composer, 48)
                val stepperKey = impl.T.hashCode()
                val stepperLocalMap = impl.l()
                val stepperModifier = p0.a.d(composer, stepperBackground)
                impl.i0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.s0()
                }
                d0.b_2.D(composer, stepperPolicy, setMeasurePolicy)
                d0.b_2.D(composer, stepperLocalMap, setLocalMap)
                if (impl.S || impl.P() != stepperKey) {
                    d0.j0_2.t(stepperKey, impl, stepperKey, setCompoundKey)
                }
                d0.b_2.D(composer, stepperModifier, setModifier)
                impl.e0(1658538420)
                var decrementValue = impl.P()
                if (decrementValue === empty) {
                    // Both step lambdas come from Y6.e_2, with selector 2 here and 3 below, and
                    // are created only when the slot holds the sentinel. No input is checked, so
                    // they stay bound to the counter that was present when they were first
                    // created.
                    decrementValue = Y6.e_2(2, counter)
                    impl.p0(decrementValue)
                }
                val decrementAction = decrementValue as z9.a
                impl.q(false)
                s4_2.h(decrementAction, null, false, null, null, null, Y6.d_2.c, composer, 1572870, 62)
                // A 1-wide, 22-high box coloured with the scheme's s field sits between the two
                // step buttons.
                u5_2.a(androidx.compose.foundation.a.c(
                    androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.s(modifierRoot, 1f), 22f),
                    (impl.j(colorSchemeLocal) as V.y0_2).s, w0.M_2.a), null, 0L, 0L, 0.0f, 0.0f, null, Y6.d_2.d, composer,
                    12582912, 126)
                impl.e0(1658565119)
                var incrementValue = impl.P()
                if (incrementValue === empty) {
                    incrementValue = Y6.e_2(3, counter)
                    impl.p0(incrementValue)
                }
                val incrementAction = incrementValue as z9.a
                impl.q(false)
                s4_2.h(incrementAction, null, false, null, null, null, Y6.d_2.e, composer, 1572870, 62)
                // The first q(true) closes the stepper and the second closes the row. The s4_2.f
                // call and the final button therefore land directly in the column.
                impl.q(true)
                impl.q(true)
                s4_2.f(null, 0.0f, (impl.j(colorSchemeLocal) as V.y0_2).o, composer, 0, 3)
                val buttonModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.c_2.e(modifierRoot, 1.0f), smallSpacing, 0.0f, 2)
                impl.e0(-497012686)
                var confirmValue = impl.P()
                if (confirmValue === empty) {
                    // The confirm lambda X6.b_2 with selector 5 wraps secondArg and, like the step
                    // lambdas, is created only once.
                    confirmValue = X6.b_2(secondArg as d0.c0_2, 5)
                    impl.p0(confirmValue)
                }
                val confirmAction = confirmValue as z9.a
                impl.q(false)
                s4_2.m(confirmAction, buttonModifier, false, null, null, null, null, null, null, Y6.d_2.f, composer,
                    805306422, 508)
                impl.q(true)
                return unit
            }

            13 -> {
                val rowScope = scope as z.y_2
                val composer = composerArg as d0.n_2
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as d0.s_2).f(rowScope)) 2 else dirtyFlag)
                }
                // Kind 13 folds the row scope's bit as kind 4 does. U receives bit 0 of changed
                // and whether the masked bits differ from 18, and when U returns false, X() runs
                // instead.
                val shouldCompose = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val impl = composer as d0.s_2
                if (impl.U(forceFlag, shouldCompose)) {
                    val end = z.l_2.e
                    val arrangement = firstArg as z.k_2
                    // Arrangement z.l_2.e gets weight-1 spacers both before and after secondArg's
                    // content, z.l_2.d gets one before only, and any other arrangement gets none.
                    // Every branch still opens and closes its own e0 key.
                    if (arrangement != end && arrangement != z.l_2.d) {
                        impl.e0(-1061867715)
                        impl.q(false)
                    } else {
                        impl.e0(-1061932102)
                        z.f_2.d(impl, z.a(rowScope, modifierRoot, 1.0f))
                        impl.q(false)
                    }
                    (secondArg as z9.n_2).invoke(impl, 0)
                    if (arrangement == end) {
                        impl.e0(-1061769414)
                        z.f_2.d(impl, z.a(rowScope, modifierRoot, 1.0f))
                        impl.q(false)
                    } else {
                        impl.e0(-1061705027)
                        impl.q(false)
                    }
                } else {
                    impl.X()
                }
                return unit
            }

            14 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                // Nothing is emitted when firstArg is a b6.s_2. For any other value, null
                // included, t.i0_2.d is called with 16 and 66 of padding, fixed resources, a tint
                // from the scheme's o colour, and secondArg as the click action.
                if (firstArg !is b6.s_2) {
                    val padding = androidx.compose.foundation.layout.a.n(modifierRoot, 16f, 66f)
                    val message = P4.a.I(composer, 2131821231)
                    val fontWeight = c1.I_2.x
                    val iconRes: Int? = 2131231446
                    val colorSchemeLocal: a1_2 = V.A0_2.a
                    val iconTint = ((composer as d0.s_2).j(colorSchemeLocal) as V.y0_2).o
                    t.i0_2.d(padding, 2131233846, 0L, message, fontWeight, 0L, iconRes, w0.r_2(iconTint), null, null,
                        secondArg as z9.a, composer, 24582, 0, 804)
                }
                return unit
            }

            15 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as d0.s_2
                    if (skipComposer.E()) {
                        skipComposer.X()
                        return unit
                    }
                }
                val modifier = p0.r_2.b
                // Kind 15 emits a full-width column with 24 of bottom padding. When firstArg is
                // non-null and its i Uri is non-null, it adds a title, a 4-high gap and a
                // transparent button. The button's lambda b0.a(10, context, link) is rebuilt when
                // h reports the context or the link changed.
                val fullWidth = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a.q(modifier, 0.0f, 0.0f, 0.0f, 24f, 7), 1.0f)
                val centerHorizontally = p0.d_2.z
                val columnPolicy = z.w_2.a(z.l_2.c, centerHorizontally, composer, 48)
                val impl = composer as d0.s_2
                val compoundKey = impl.T.hashCode()
                val localMap = impl.l()
                val materialized = p0.a.d(composer, fullWidth)
                val nodeFactory = N0.j_2.b
                impl.i0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.s0()
                }
                d0.b_2.D(composer, columnPolicy, N0.j_2.g)
                d0.b_2.D(composer, localMap, N0.j_2.f)
                val setCompoundKey = N0.j_2.j
                if (impl.S || impl.P() != compoundKey) {
                    d0.j0_2.t(compoundKey, impl, compoundKey, setCompoundKey)
                }
                d0.b_2.D(composer, materialized, N0.j_2.d)
                val info = firstArg as i7.h_2?
                val link: Uri?
                if (info != null) {
                    link = info.i
                } else {
                    link = null
                }
                impl.e0(-1082463331)
                if (link != null) {
                    val style = (impl.j(j6_2.a) as i6_2).k
                    val color = (impl.j(V.A0_2.a) as V.y0_2).s
                    I5_2.d(P4.a.I(composer, 2131821203), null, color, 0L, null, null, null, 0L, null, k1.k_2(3), 0L, 0,
                        false, 0, 0, null, style, composer, 0, 0, 130042)
                    z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifier, 4f))
                    impl.e0(-1487028979)
                    val context = secondArg as Context
                    val invalid = impl.h(context) or impl.h(link)
                    var openValue = impl.P()
                    if (invalid || openValue === empty) {
                        openValue = b0.a(10, context, link)
                        impl.p0(openValue)
                    }
                    val openAction = openValue as z9.a
                    impl.q(false)
                    s4_2.m(openAction, null, false, null, V.I_2.e(w0.r_2.l, 0L, composer, 14), null, null, null, null,
                        i7.d_2.b, composer, 805306368, 494)
                }
                // q(false) closes the e0 opened before the link check on both paths, and q(true)
                // closes the column.
                impl.q(false)
                impl.q(true)
                return unit
            }

            // Kinds 16 to 20 delegate to the private helpers above, passing the same three
            // arguments.
            16 -> return renderOptionsList(scope, composerArg, changedArg)

            17 -> return renderSettingsContent(scope, composerArg, changedArg)

            18 -> return renderDropdownItems(scope, composerArg, changedArg)

            19 -> return renderSettingsContentArrow(scope, composerArg, changedArg)

            20 -> return renderGenerallyEnabledLabel(scope, composerArg, changedArg)

            else -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                // Any kind outside 0 to 20 lands here. U receives bit 0 of changed and whether
                // changed and 0x11 differs from 16.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val impl = composer as d0.s_2
                if (impl.U(forceFlag, shouldCompose)) {
                    var builderValue = impl.P()
                    // The u.d_2 builder is created and stored only when the slot holds the
                    // sentinel. After that the same builder is reused, its a list is filled by
                    // firstArg, and it is rendered with secondArg cast to u.c_2.
                    if (builderValue === empty) {
                        builderValue = u.d_2()
                        impl.p0(builderValue)
                    }
                    val builder = builderValue as u.d_2
                    // Rebuild the content from scratch on every composition.
                    builder.a.clear()
                    (firstArg as z9.k_2).invoke(builder)
                    builder.a(secondArg as u.c_2, impl, 0)
                } else {
                    impl.X()
                }
                return unit
            }
        }
    }
}
