/*
 * Supplies the bodies of many composable lambdas through one three-argument function: invoke picks
 * a branch by kind, casts p1 to a scope or modifier, p2 to a composer and p3 to an Int of change
 * bits, and reads payload for the content. Most branches emit content through composer calls and
 * return Unit. Branches 3, 8, 10, 23 and the else branch instead build and return a p0.u_2 value.
 * Many branches reuse an object across calls: they compare what P() returns with empty and an
 * input check, and pass a newly built object to p0() when either one fires. Each e0(key) is
 * followed later in the same branch by a q(false), and each i0() is later paired with a q(true).
 */
package app.ui

import V.D1_2
import V.E1_2
import V.I5_2
import V.R0_2
import V.W0_2
import V.f5_2
import V.i6_2
import V.j6_2
import V.s4_2
import V.x5_2
import V.y2_2
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.FillElement
import d0.Z0_2
import d0.a1_2
import N0.b
import O0.a
import O0.c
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
import c1.u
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
import d0.u
import k1.b
import k1.d
import m1.O
import m1.a
import m1.b
import m1.g
import m1.h
import m1.m
import m1.w
import w0.a
import w0.e
import w0.f
import w0.l
import w0.m
import V.o
import V.p
import V.s
import V.t
import V.v
import V.y
import w0.b
import w0.D
import w0.d
import w0.k
import w0.o
import w0.t
import B.c
import V.a
import V.b
import V.c
import V.d
import V.e
import V.f
import V.g
import V.h
import V.i
import V.j
import V.k
import V.m
import V.q
import V.w
import q.a
import q.b
import q.d
import q.e
import r.a
import r.b
import z.b
import z.c
import V.r
import V.l
import V.n
import V.u
import V.x
import r.v

/**
 * Bodies of composable lambdas. [kind] selects the body and [payload] is the value it captured.
 */
class ComposeLambdaContent(
    val payload: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch relies on p1, p2, p3 and payload having the types it casts them to. A mismatch
     * raises ClassCastException from the as casts; there is no fallback. Kinds 21, 22 and 23 go to
     * private helpers with the same three arguments, and any other kind outside 0 to 20 lands in
     * the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is the sentinel that each reuse step compares with the value from P(). If the two
        // are equal, a fresh object is built no matter what the change checks report.
        val empty = d0.m_2.a
        // Base modifier that most branches start their own modifier chains from.
        val modifier = p0.r_2.b
        val payload = this.payload
        return when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                // The branch calls X() and returns early only when the 0x11 bits of changed are
                // exactly 16 and E() is true. For changed = 17 or changed = 0 the full body runs.
                // Branches 1, 2, 11 to 14 and 16 to 20 open with the same test.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                // The width-filled chain gets 16f as its first inset value. The same 16f is passed
                // to the s4_2.f call after the row, so both receive matching values.
                val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val horizontalPadding = 16f
                val padded = androidx.compose.foundation.layout.a.o(fillWidth, horizontalPadding, 0.0f, 2)
                val centerVertically: p0.k_2 = p0.d_2.w
                // The row policy from z.t0_2.a uses z.l_2.a and centerVertically. It is built
                // before i0() and handed to d0.b_2.D only after the node sequence has started.
                val rowMeasurePolicy: z.u0_2 = z.t0_2.a(z.l_2.a, centerVertically, composer, 48)
                val composerImpl = composer as d0.s_2
                // This hash of composerImpl.T is compared with the value P() returns at the check
                // below, so d0.j0_2.t runs only when S is true or the two differ.
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap: d0.q0_2 = composerImpl.l()
                val materialized: p0.u_2 = p0.a.d(composer, padded)
                val constructor: N0.i = N0.j_2.b
                // i0() comes first. Then k(constructor) is called with N0.j_2.b when S is true,
                // otherwise s0(). Only after that are the policy, locals and modifier passed to
                // d0.b_2.D.
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.s0()
                }
                // The three D calls pair each value with a N0.j_2 member: g, then f, then d. The
                // hash update sits between the second and third calls in every node sequence in
                // this file.
                d0.b_2.D(composer, rowMeasurePolicy, N0.j_2.g)
                d0.b_2.D(composer, localMap, N0.j_2.f)
                val setCompositeKeyHash: N0.h_2 = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    d0.j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composer, materialized, N0.j_2.d)
                val iconModifier = androidx.compose.foundation.layout.c_2.o(modifier, 18f)
                // The icon comes from a fixed resource id and is tinted with field s of the scheme
                // read from V.A0_2.a. The second argument is P4.a.I with another fixed id.
                val icon: A0.a = Gb.k_2.O(2131232529, composer, 0)
                val localColorScheme: a1_2 = V.A0_2.a
                val iconTint = (composerImpl.j(localColorScheme) as V.y0_2).s
                y2_2.a(icon, P4.a.I(composer, 2131822590), iconModifier, iconTint, composer, 384, 0)
                val textModifier = androidx.compose.foundation.layout.a.m(modifier, 8f)
                // The row text is field b of payload, so kind 0 requires payload to be a y7.w1_2.
                val text: String = (payload as y7.w1_2).b
                val textStyle: Y0.N_2 = (composerImpl.j(j6_2.a) as i6_2).k
                I5_2.d(
                    text, textModifier, (composerImpl.j(localColorScheme) as V.y0_2).s, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 131064,
                )
                // This q(true) pairs with the i0() above, so the s4_2.f call that follows is
                // emitted after that block, not inside it.
                composerImpl.q(true)
                s4_2.f(
                    androidx.compose.foundation.layout.a.o(modifier, horizontalPadding, 0.0f, 2), 1f,
                    (composerImpl.j(localColorScheme) as V.y0_2).o, composer, 54, 0,
                )
                Unit
            }
            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val horizontalPadding = 16f
                // Unlike kind 0, layout.a.n receives both 16f and 8f, and no node sequence is
                // opened. The text and the s4_2.f call are emitted at the current level.
                val padded = androidx.compose.foundation.layout.a.n(fillWidth, horizontalPadding, 8f)
                // The string at payload.a.t is passed to Pa.n_2.T, whose Y0.g_2 result goes to
                // I5_2.e. I5_2.d, used elsewhere, takes a plain String instead.
                val annotated: Y0.g_2 = Pa.n_2.T((payload as y7.o_2).a.t, 0L, composer, 1)
                val localTypography: a1_2 = j6_2.a
                val composerImpl = composer as d0.s_2
                val textStyle: Y0.N_2 = (composerImpl.j(localTypography) as i6_2).k
                // The size from a7.q_2.x(16) goes in the fourth argument, next to the style from
                // field k of the typography. Kinds 12 and 13 do the same with 18 and 16.
                val fontSize = a7.q_2.x(16)
                val localColorScheme: a1_2 = V.A0_2.a
                I5_2.e(
                    annotated, padded, (composerImpl.j(localColorScheme) as V.y0_2).q, fontSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 24624, 0, 262120,
                )
                s4_2.f(
                    androidx.compose.foundation.layout.a.o(modifier, horizontalPadding, 0.0f, 2), 1f,
                    (composerImpl.j(localColorScheme) as V.y0_2).o, composer, 54, 0,
                )
                Unit
            }
            2 -> {
                val columnScope = p1 as z.y_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val defaults: W0_2 = W0_2.a
                val localColorScheme: a1_2 = V.A0_2.a
                val composerImpl = composer as d0.s_2
                // Four scheme reads feed the color set below. Field s goes to weekdayColor, field
                // a is read three times for titleColor, selectionColor and todayColor, and accent
                // comes from y3.e_2.a0.
                val onSurface = (composerImpl.j(localColorScheme) as V.y0_2).s
                val primary = (composerImpl.j(localColorScheme) as V.y0_2).a
                val accent = y3.e_2.a0(composer)
                val primaryForSelection = (composerImpl.j(localColorScheme) as V.y0_2).a
                val primaryForToday = (composerImpl.j(localColorScheme) as V.y0_2).a
                val unspecified = w0.r_2.m
                // baseColors is the fallback set. Each of the 24 Long slots below takes its local
                // value unless that value equals 16L, in which case the baseColors field in the
                // same position is used.
                val baseColors: R0_2 = W0_2.c(composerImpl.j(localColorScheme) as V.y0_2, composer, 48)
                val containerColor: Long
                // For the slots fed by unspecified, the test reads unspecified != 16L. If w0.r_2.m
                // equals 16L, every one of those slots takes its baseColors value.
                if (unspecified != 16L) {
                    containerColor = unspecified
                } else {
                    containerColor = baseColors.a
                }
                // Worked case: if primary is 16L, titleColor becomes baseColors.b; any other
                // primary is used as it is. accentColor, selectionColor and todayColor follow the
                // same shape with fields p, r and t.
                val titleColor = if (primary == 16L) baseColors.b else primary
                val headlineColor = if (unspecified != 16L) unspecified else baseColors.c
                val weekdayColor = if (onSurface == 16L) baseColors.d else onSurface
                val color4 = if (unspecified != 16L) unspecified else baseColors.e
                val color5 = if (unspecified != 16L) unspecified else baseColors.f
                val color6 = if (unspecified != 16L) unspecified else baseColors.g
                val color7 = if (unspecified != 16L) unspecified else baseColors.h
                val color8 = if (unspecified != 16L) unspecified else baseColors.i
                val color9 = if (unspecified != 16L) unspecified else baseColors.j
                val color10 = if (unspecified != 16L) unspecified else baseColors.k
                val color11 = if (unspecified != 16L) unspecified else baseColors.l
                val color12 = if (unspecified != 16L) unspecified else baseColors.m
                val color13 = if (unspecified != 16L) unspecified else baseColors.n
                val color14 = if (unspecified != 16L) unspecified else baseColors.o
                val accentColor = if (accent == 16L) baseColors.p else accent
                val color16 = if (unspecified != 16L) unspecified else baseColors.q
                val selectionColor = if (primaryForSelection == 16L) baseColors.r else primaryForSelection
                val color18 = if (unspecified != 16L) unspecified else baseColors.s
                val todayColor = if (primaryForToday == 16L) baseColors.t else primaryForToday
                val color20 = if (unspecified != 16L) unspecified else baseColors.u
                val color21 = if (unspecified != 16L) unspecified else baseColors.v
                val color22 = if (unspecified != 16L) unspecified else baseColors.w
                val color23 = if (unspecified != 16L) unspecified else baseColors.x
                // textFieldColors has no 16L test and is taken straight from baseColors.y.
                val textFieldColors: x5_2 = baseColors.y
                // The argument order must match R0_2's parameters: the 24 Longs in field order a
                // to x, then textFieldColors. All of them are Long, so swapping two entries would
                // still compile but move a color to another slot.
                val colors = R0_2(
                    containerColor, titleColor, headlineColor, weekdayColor, color4, color5, color6, color7, color8,
                    color9, color10, color11, color12, color13, color14, accentColor, color16, selectionColor,
                    color18, todayColor, color20, color21, color22, color23, textFieldColors,
                )
                // payload must be an E1_2. The built colors go in the fourth position, and the
                // other optional arguments are null or false.
                D1_2.b(payload as E1_2, null, null, colors, null, null, false, null, composer, 0)
                Unit
            }
            3 -> {
                val modifierArg = p1 as p0.u_2
                val composer = p2 as d0.n_2
                (p3 as Number).toInt()
                val composerImpl = composer as d0.s_2
                // e0(1582736677) is paired with the q(false) just before the modifier is returned.
                // The four P() reads inside it must keep the same order from call to call.
                composerImpl.e0(1582736677)
                // These three values come from O0.p0_2 members h, k and n, and they feed every
                // reused object below.
                val density = composerImpl.j(O0.p0_2.h) as m1.c_2
                val fontResolver = composerImpl.j(O0.p0_2.k) as c1.v_2
                val layoutDirection = composerImpl.j(O0.p0_2.n) as m1.m_2
                val style = payload as Y0.N_2
                // The non-short-circuit or makes both f(style) and d(layoutDirection.ordinal) run
                // on every call. Replacing it with || would skip d whenever f returns true.
                val styleChanged = composerImpl.f(style) or composerImpl.d(layoutDirection.ordinal)
                var resolvedRemembered = composerImpl.P()
                // resolvedStyle comes from Y0.E_2.h(style, layoutDirection). It is rebuilt when
                // either check is true or the slot equals empty.
                if (styleChanged || resolvedRemembered == empty) {
                    resolvedRemembered = Y0.E_2.h(style, layoutDirection)
                    composerImpl.p0(resolvedRemembered)
                }
                val resolvedStyle = resolvedRemembered as Y0.N_2
                // The typeface slot follows the same pattern: both f calls run, and the resolver
                // call is repeated when either the resolver or resolvedStyle reports a change.
                val typefaceChanged = composerImpl.f(fontResolver) or composerImpl.f(resolvedStyle)
                var typefaceRemembered = composerImpl.P()
                if (typefaceChanged || typefaceRemembered == empty) {
                    val spanStyle: Y0.F_2 = resolvedStyle.a
                    val fontFamily: c1.w_2 = spanStyle.f
                    val weight: c1.I_2? = spanStyle.c
                    // Missing span values get defaults before the resolver call. A null weight
                    // becomes c1.I_2.u, a null style becomes 0 and a null synthesis becomes 65535,
                    // so b receives four non-null values.
                    val fontWeight: c1.I_2 = if (weight == null) c1.I_2.u else weight
                    val fontStyle: c1.C_2? = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis: c1.D_2? = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    // The resolver is cast to c1.x_2, and the result of b is kept as a Z0_2. Its
                    // value is read when the cache is first built and again on every call for the
                    // comparison below.
                    typefaceRemembered =
                        (fontResolver as c1.x_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composerImpl.p0(typefaceRemembered)
                }
                val typefaceState = typefaceRemembered as Z0_2
                var cacheRemembered = composerImpl.P()
                // This slot has no input check. The I.G0_2 is built only when the slot equals
                // empty; after that, the same object is updated field by field below.
                if (cacheRemembered == empty) {
                    val typeface = typefaceState.value
                    val newCache = I.G0_2()
                    cacheRemembered = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontResolver
                    newCache.d = style
                    newCache.e = typeface
                    newCache.f = I.u0_2.b(style, density, fontResolver)
                    composerImpl.p0(cacheRemembered)
                }
                val cache = cacheRemembered as I.G0_2
                val typeface = typefaceState.value
                // If any of the five fields differs from the current inputs, all five are
                // rewritten and f is recomputed with I.u0_2.b. This keeps f derived from the
                // resolvedStyle, density and resolver stored beside it.
                if (layoutDirection != cache.a || density != cache.b || fontResolver != cache.c ||
                    resolvedStyle != cache.d || typeface != cache.e
                ) {
                    cache.a = layoutDirection
                    cache.b = density
                    cache.c = fontResolver
                    cache.d = resolvedStyle
                    cache.e = typeface
                    cache.f = I.u0_2.b(resolvedStyle, density, fontResolver)
                }
                // I.H0_2(cache, 0) is rebuilt only when h(cache) is true or the slot equals empty.
                // Its argument is the same instance that the block above mutates.
                val cacheChanged = composerImpl.h(cache)
                var measureRemembered = composerImpl.P()
                if (cacheChanged || measureRemembered == empty) {
                    measureRemembered = I.H0_2(cache, 0)
                    composerImpl.p0(measureRemembered)
                }
                // The measure object is cast to Function3 and passed with modifier to
                // androidx.compose.ui.layout.a.b. The resulting p0.u_2 is this branch's return
                // value instead of Unit.
                val layoutModifier: p0.u_2 =
                    androidx.compose.ui.layout.a.b(measureRemembered as Function3<*, *, *, *>, modifier)
                composerImpl.q(false)
                layoutModifier
            }
            4 -> {
                val color = (p1 as w0.r_2).a
                val composer = p2 as d0.n_2
                var changed = (p3 as Number).toInt()
                // When the 6 bits of changed are clear, e(color) decides which bit is added: 4 if
                // it returns true, 2 otherwise. Example: changed = 0 with e true gives 4, while
                // changed = 2 is left unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as d0.s_2).e(color)) 4 else 2)
                }
                // shouldRender is false only when the 0x13 bits equal 18, for example changed = 18
                // or 50. force is bit 0. If U(force, shouldRender) returns true the call runs;
                // otherwise X() is called.
                val shouldRender = (changed and 0x13) != 18
                val force = 1 and changed
                val composerImpl = composer as d0.s_2
                if (composerImpl.U(force, shouldRender)) {
                    // Shifting left by 3 and masking with 0x70 moves the 6 bits up one field. For
                    // example, changed = 4 gives 32 and changed = 6 gives 48.
                    N.p_2.b((payload as L.d_2).c, color, composerImpl, (changed shl 3) and 0x70)
                } else {
                    composerImpl.X()
                }
                Unit
            }
            5 -> {
                val color = (p1 as w0.r_2).a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                // Kinds 5 and 6 skip the 6-bit step and test 0x11 against 16 instead. Example:
                // changed = 16 gives shouldRender false and force 0.
                val shouldRender = (changed and 0x11) != 16
                val force = changed and 1
                val composerImpl = composer as d0.s_2
                if (composerImpl.U(force, shouldRender)) {
                    // Here payload must be a Drawable. Kind 6 expects a RemoteAction and passes
                    // its icon instead. Both go to members of N.v_2.a_2 with flag 48.
                    N.v_2.a_2.a(payload as Drawable, composerImpl, 48)
                } else {
                    composerImpl.X()
                }
                Unit
            }
            6 -> {
                val color = (p1 as w0.r_2).a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                val shouldRender = (changed and 0x11) != 16
                val force = changed and 1
                val composerImpl = composer as d0.s_2
                if (composerImpl.U(force, shouldRender)) {
                    N.v_2.a_2.b((payload as RemoteAction).icon, composerImpl, 48)
                } else {
                    composerImpl.X()
                }
                Unit
            }
            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                // dirty adds 4 or 2 from f(itemScope) only when the caller left the 6 bits clear.
                // The early return then tests 0x13 against 18 rather than 0x11 against 16.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as d0.s_2).f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                // itemScope is passed, together with a width-filled modifier carrying 16f, to
                // androidx.compose.foundation.lazy.b. That is why this branch folds the scope into
                // dirty.
                val cardModifier: p0.u_2 = androidx.compose.foundation.lazy.b(
                    itemScope,
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                        16f, 0.0f, 2,
                    ),
                )
                val shape: H.f_2 = H.g_2.b(8f)
                val localColorScheme: a1_2 = V.A0_2.a
                val composerImpl = composer as d0.s_2
                // The border and the container color both use field w of the scheme: the border
                // with width 1f, and the container through w0.r_2.b(0.3f, w).
                val border: app.glance.util.A_2 = a9.n_2.d(1f, (composerImpl.j(localColorScheme) as V.y0_2).w)
                val cardColors: V.P_2 = s4_2.o(
                    w0.r_2.b(0.3f, (composerImpl.j(localColorScheme) as V.y0_2).w), 0L, 0L, composer, 0, 14,
                )
                val item = payload as S8.U_2
                // The card content is a lambda object built by l0.d_2.e from I.C0_2(1, item,
                // itemScope), so the inner body captures payload and the scope again.
                s4_2.c(
                    cardModifier, shape, cardColors, null, border,
                    l0.d_2.e(-1801751588, I.C0_2(1, item, itemScope), composer), composer, 196608, 8,
                )
                Unit
            }
            8 -> {
                val modifierArg = p1 as p0.u_2
                val composer = p2 as d0.n_2
                (p3 as Number).toInt()
                val composerImpl = composer as d0.s_2
                composerImpl.e0(1980580247)
                val density = composerImpl.j(O0.p0_2.h) as m1.c_2
                // The size state has no input check. d0.b_2.y(m1.l_2(0L)) runs only when the slot
                // equals empty, and that same object is passed to both functions built below.
                var sizeRemembered = composerImpl.P()
                if (sizeRemembered == empty) {
                    sizeRemembered = d0.b_2.y(m1.l_2(0L))
                    composerImpl.p0(sizeRemembered)
                }
                val sizeState = sizeRemembered as d0.c0_2
                val selectionManager = payload as T.f0_2
                // The center function is a ComposeLambdaAction of kind 14 over selectionManager
                // and sizeState. It is rebuilt when h(selectionManager) is true.
                val managerChanged = composerImpl.h(selectionManager)
                var centerRemembered = composerImpl.P()
                if (managerChanged || centerRemembered == empty) {
                    centerRemembered = ComposeLambdaAction(14, selectionManager, sizeState)
                    composerImpl.p0(centerRemembered)
                }
                val center = centerRemembered as Function0<*>
                val densityChanged = composerImpl.f(density)
                var magnifierRemembered = composerImpl.P()
                // The magnifier function is built from density and sizeState and is rebuilt only
                // on f(density). A new selectionManager alone leaves it unchanged.
                if (densityChanged || magnifierRemembered == empty) {
                    magnifierRemembered = S8.A_2(density, sizeState, 1)
                    composerImpl.p0(magnifierRemembered)
                }
                val magnifier = magnifierRemembered as Function1<*, *>
                val animationSpec: r.p_2 = T.O_2.a
                // center and magnifier are combined in T.K_2 and joined to the incoming
                // modifierArg by p0.a.b. The result is returned after q(false) pairs with
                // e0(1980580247).
                val result: p0.u_2 = p0.a.b(T.K_2(center, magnifier), modifierArg)
                composerImpl.q(false)
                result
            }
            9 -> {
                val visibilityScope = p1 as q.A_2
                val composer = p2 as d0.n_2
                (p3 as Number).toInt()
                // payload is cast to d0.b0_2, then to d0.h0_2, and the value of h() goes to
                // P4.a.I. Three dots are appended, so a resolved string Saving becomes Saving...
                val text = "${P4.a.I(composer, (payload as d0.b0_2 as d0.h0_2).h())}..."
                val localTypography: a1_2 = j6_2.a
                val composerImpl = composer as d0.s_2
                val textStyle: Y0.N_2 = (composerImpl.j(localTypography) as i6_2).i
                I5_2.d(
                    text, null, (composerImpl.j(V.A0_2.a) as V.y0_2).s, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, textStyle, composer, 0, 0, 131066,
                )
                Unit
            }
            10 -> {
                val modifierArg = p1 as p0.u_2
                val composer = p2 as d0.n_2
                (p3 as Number).toInt()
                val composerImpl = composer as d0.s_2
                // e0(-1498516085) wraps every transition read. Each inner e0/q(false) pair reuses
                // one key for the current and the target value, so the number and order of these
                // pairs must stay fixed.
                composerImpl.e0(-1498516085)
                // Two specs come from s4_2.E, one used for scale and one for alpha. Both go
                // through the converter r.e_2.j.
                val scaleSpec: r.i0_2 = s4_2.E(c0.I_2.FastSpatial, composerImpl)
                val alphaSpec: r.i0_2 = s4_2.E(c0.I_2.FastEffects, composerImpl)
                val floatConverter: X.m_2 = r.e_2.j
                val transition = payload as r.w0_2
                // The current flag is read from transition.a_2.D0() and the target flag from
                // transition.d. Each is mapped to a number below.
                val currentVisible = transition.a_2.D0() as Boolean
                composerImpl.e0(-1553362193)
                // With current false and target true, scale goes from 0.8f to 1.0f and alpha from
                // 0.0f to 1.0f. Reversed flags run both the other way.
                val initialScale = if (currentVisible) 1.0f else 0.8f
                composerImpl.q(false)
                val targetState: d0.l0_2 = transition.d
                val targetVisible = targetState.value as Boolean
                composerImpl.e0(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                composerImpl.q(false)
                // The result of transition.f() is discarded. The call sits between the target read
                // and the build call, once for scale and once for alpha.
                transition.f()
                composerImpl.e0(386845748)
                composerImpl.q(false)
                // app.tasks2.B0_2.c receives the transition, the start and end values, the spec
                // and the converter. Its r.u0_2 result is read through v.value below.
                val scale: r.u0_2 =
                    app.tasks2.B0_2.c(transition, initialScale, targetScale, scaleSpec, floatConverter, composerImpl, 196608)
                val currentVisibleForAlpha = transition.a_2.D0() as Boolean
                composerImpl.e0(2073045083)
                val initialAlpha = if (currentVisibleForAlpha) 1.0f else 0.0f
                composerImpl.q(false)
                val targetVisibleForAlpha = targetState.value as Boolean
                composerImpl.e0(2073045083)
                val targetAlpha = if (!targetVisibleForAlpha) 0.0f else 1.0f
                composerImpl.q(false)
                transition.f()
                composerImpl.e0(-281714272)
                composerImpl.q(false)
                val alpha: r.u0_2 =
                    app.tasks2.B0_2.c(transition, initialAlpha, targetAlpha, alphaSpec, floatConverter, composerImpl, 196608)
                // The same scale value fills both the second and third arguments, and alpha fills
                // the fourth. All three are read from v.value at this point and converted with
                // toFloat.
                val result: p0.u_2 = androidx.compose.ui.graphics.a.b(
                    modifierArg, (scale.v.value as Number).toFloat(), (scale.v.value as Number).toFloat(),
                    (alpha.v.value as Number).toFloat(), 0.0f, null, 131064,
                )
                composerImpl.q(false)
                result
            }
            11 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                // The first argument is true only when payload is a V6.A0_2, although payload must
                // still cast to V6.C0_2. The q.L_2 results and V6.c_2.b fill the remaining
                // non-null slots.
                androidx.compose.animation.b_2.d(
                    (payload as V6.C0_2) is V6.A0_2, null, q.L_2.d(null, 3),
                    q.L_2.j().a(q.L_2.e(null, 3)), null, V6.c_2.b, composer, 200064, 18,
                )
                Unit
            }
            12 -> {
                val columnScope = p1 as z.y_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val textModifier = androidx.compose.foundation.layout.a.m(modifier, 8f)
                // The text is field f of a k6.d_2 payload, sized with a7.q_2.x(18) and colored
                // with field q of the scheme.
                val text: String = (payload as k6.d_2).f
                val fontSize = a7.q_2.x(18)
                val localTypography: a1_2 = j6_2.a
                val composerImpl = composer as d0.s_2
                val textStyle: Y0.N_2 = (composerImpl.j(localTypography) as i6_2).k
                I5_2.d(
                    text, textModifier, (composerImpl.j(V.A0_2.a) as V.y0_2).q, fontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 24624, 0, 131048,
                )
                Unit
            }
            13 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val details = (payload as app.tasks.V_2).a
                // When Qa.q_2.u0 returns true for details.g, nothing is emitted and the branch
                // returns Unit. Otherwise it emits the same text and s4_2.f pair as kind 1, but
                // from details.g.
                if (!Qa.q_2.u0(details.g)) {
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val horizontalPadding = 16f
                    val padded = androidx.compose.foundation.layout.a.n(fillWidth, horizontalPadding, 8f)
                    val annotated: Y0.g_2 = Pa.n_2.T(details.g, 0L, composer, 1)
                    val localTypography: a1_2 = j6_2.a
                    val composerImpl = composer as d0.s_2
                    val textStyle: Y0.N_2 = (composerImpl.j(localTypography) as i6_2).k
                    val fontSize = a7.q_2.x(16)
                    val localColorScheme: a1_2 = V.A0_2.a
                    I5_2.e(
                        annotated, padded, (composerImpl.j(localColorScheme) as V.y0_2).q, fontSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 24624, 0, 262120,
                    )
                    s4_2.f(
                        androidx.compose.foundation.layout.a.o(modifier, horizontalPadding, 0.0f, 2), 1f,
                        (composerImpl.j(localColorScheme) as V.y0_2).o, composer, 54, 0,
                    )
                }
                Unit
            }
            14 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val accountState = payload as b6.t_2
                // Only a b6.s_2 state emits anything; any other b6.t_2 leaves the item empty.
                // Field b goes in as the fifth argument.
                if (accountState is b6.s_2) {
                    val subtitle = accountState.b
                    val composerImpl = composer as d0.s_2
                    composerImpl.e0(1701456897)
                    var clickRemembered = composerImpl.P()
                    // The handler V6.P_2(6) has no input check, so it is built only when the slot
                    // equals empty and is reused after that.
                    if (clickRemembered == empty) {
                        clickRemembered = V6.P_2(6)
                        composerImpl.p0(clickRemembered)
                    }
                    val onClick = clickRemembered as () -> Unit
                    composerImpl.q(false)
                    // The label is the literal Account and the icon is a fixed resource id.
                    // onClick goes in the fourteenth position.
                    app.glance.util.A0_2.b(
                        null, "Account", 2131230973, 0L, subtitle, null, 0L, null, null, null, null, null, null,
                        onClick, composerImpl, 48, 3072, 8169,
                    )
                }
                Unit
            }
            15 -> {
                val padding = p1 as z.k0_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                // This uses the same dirty rule as kind 7, with the padding value in place of the
                // item scope.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as d0.s_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                // The column modifier combines c_2.c with the p1 padding through layout.a.l, and
                // the layout uses z.l_2.c and p0.d_2.y.
                val paddedFill = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c_2.c, padding)
                val columnMeasurePolicy: z.x_2 = z.w_2.a(z.l_2.c, p0.d_2.y, composer, 0)
                val composerImpl = composer as d0.s_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap: d0.q0_2 = composerImpl.l()
                val materialized: p0.u_2 = p0.a.d(composer, paddedFill)
                val constructor: N0.i = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composer, columnMeasurePolicy, N0.j_2.g)
                d0.b_2.D(composer, localMap, N0.j_2.f)
                val setCompositeKeyHash: N0.h_2 = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    d0.j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composer, materialized, N0.j_2.d)
                // e0(1290709016) wraps the state switch. Its q(false) comes before the q(true)
                // that pairs with i0(), and the two closes must stay in that order.
                composerImpl.e0(1290709016)
                val screenState = payload as d7.i
                // d7.h_2 emits nothing, and d7.g_2 is passed to app.tasks.U_2.t. Any other subtype
                // throws NoWhenBranchMatchedException, so a new d7.i subtype needs its own case
                // here.
                when (screenState) {
                    is d7.h_2 -> {}
                    is d7.g_2 -> app.tasks.U_2.t(screenState, composer, 0)
                    else -> throw NoWhenBranchMatchedException()
                }
                composerImpl.q(false)
                composerImpl.q(true)
                Unit
            }
            16 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val textModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a.m(modifier, 16f),
                    1.0f,
                )
                // The c field of a d7.g_2 payload is prefixed with Last update: and a space. The
                // modifier gets 16f from layout.a.m and is then width-filled.
                val text = "Last update: " + (payload as d7.g_2).c
                val localTypography: a1_2 = j6_2.a
                val composerImpl = composer as d0.s_2
                val textStyle: Y0.N_2 = (composerImpl.j(localTypography) as i6_2).l
                I5_2.d(
                    text, textModifier, (composerImpl.j(V.A0_2.a) as V.y0_2).q, 0L, null, null, null, 0L, null,
                    k1.k_2(6), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130040,
                )
                Unit
            }
            17 -> {
                val rowScope = p1 as z.v0_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val textModifier = androidx.compose.foundation.layout.a.m(modifier, 6f)
                // The resource id is o7.g_2.b, reached by casting payload to app.settings2.K_2,
                // then to I_2, then its field a to o7.g_2.
                val text = P4.a.I(composer, ((payload as app.settings2.K_2 as app.settings2.I_2).a as o7.g_2).b)
                val localTypography: a1_2 = j6_2.a
                val composerImpl = composer as d0.s_2
                val textStyle: Y0.N_2 = (composerImpl.j(localTypography) as i6_2).h
                I5_2.d(
                    text, textModifier, (composerImpl.j(V.A0_2.a) as V.y0_2).a, 0L, null, null, null, 0L, null,
                    k1.k_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130040,
                )
                Unit
            }
            18 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                // payload, cast to f5_2, is passed to aa.i.r with a null first argument and flag
                // 0.
                aa.i.r(null, payload as f5_2, composer, 0)
                Unit
            }
            19 -> {
                val columnScope = p1 as z.y_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                // payload is cast to w0.C_2 and passed with c_2.c to
                // androidx.compose.foundation.a.b. The resulting modifier is the only argument
                // besides the composer and flag for z.p_2.a.
                z.p_2.a(
                    androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c_2.c, payload as w0.C_2, null, 6),
                    composer,
                    0,
                )
                Unit
            }
            20 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as d0.s_2
                    if (composerImpl.E()) {
                        composerImpl.X()
                        return Unit
                    }
                }
                val localClipboard: a1_2 = O0.p0_2.e
                val composerImpl = composer as d0.s_2
                // The clipboard is read from O0.p0_2.e before the column sequence starts, so the
                // copy handler below can capture it together with userId.
                val clipboard = composerImpl.j(localClipboard) as O0.l0_2
                // payload must be an s7.c_2, reached through s7.e_2. Its field a feeds both the
                // copy handler and the text under the button.
                val userId: String = (payload as s7.e_2 as s7.c_2).a
                val columnModifier = p0.r_2.b
                // This column uses p0.r_2.b with no fill or inset. Its i0() is paired with the
                // q(true) at the end of the branch.
                val columnMeasurePolicy: z.x_2 = z.w_2.a(z.l_2.c, p0.d_2.y, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap: d0.q0_2 = composerImpl.l()
                val materialized: p0.u_2 = p0.a.d(composerImpl, columnModifier)
                val constructor: N0.i = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composerImpl, columnMeasurePolicy, N0.j_2.g)
                d0.b_2.D(composerImpl, localMap, N0.j_2.f)
                val setCompositeKeyHash: N0.h_2 = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    d0.j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composerImpl, materialized, N0.j_2.d)
                // The button modifier comes from layout.a.q, where 32f is the only non-zero value.
                val buttonModifier = androidx.compose.foundation.layout.a.q(columnModifier, 0.0f, 32f, 0.0f, 0.0f, 13)
                val buttonText = P4.a.I(composerImpl, 2131821251)
                composerImpl.e0(-451333780)
                // The or makes both h(clipboard) and f(userId) run. b0.a(18, clipboard, userId) is
                // rebuilt when either reports a change or the slot equals empty.
                val copyChanged = composerImpl.h(clipboard) or composerImpl.f(userId)
                var copyRemembered = composerImpl.P()
                if (copyChanged || copyRemembered == empty) {
                    copyRemembered = b0.a(18, clipboard, userId)
                    composerImpl.p0(copyRemembered)
                }
                val onCopy = copyRemembered as () -> Unit
                composerImpl.q(false)
                // The button gets a fixed icon id, buttonText in the fourth position and onCopy in
                // the eleventh.
                t.i0_2.d(
                    buttonModifier, 2131231583, 0L, buttonText, null, 0L, null, null, null, null, onCopy,
                    composerImpl, 6, 0, 1012,
                )
                val userIdModifier = androidx.compose.foundation.layout.a.n(
                    androidx.compose.foundation.layout.c_2.e(columnModifier, 1.0f),
                    16f,
                    8f,
                )
                // The text is User ID: followed by the raw id. Its modifier is width-filled, then
                // layout.a.n receives 16f and 8f.
                val userIdText = "User ID: $userId"
                val textStyle: Y0.N_2 = (composerImpl.j(j6_2.a) as i6_2).l
                I5_2.d(
                    userIdText, userIdModifier, (composerImpl.j(V.A0_2.a) as V.y0_2).s, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131064,
                )
                composerImpl.q(true)
                Unit
            }
            // Kinds 21 to 23 delegate to private helpers that read payload the same way as the
            // inline branches.
            21 -> renderCategoryHeader(p1, p2, p3)
            22 -> renderCard(p1, p2, p3)
            23 -> rememberPaddingState(p1, p2, p3)
            else -> {
                val modifierArg = p1 as p0.u_2
                val composer = p2 as d0.n_2
                (p3 as Number).toInt()
                val composerImpl = composer as d0.s_2
                composerImpl.e0(-1608161351)
                // payload must be a Function1. A new z.A_2 is built when f(offset) is true or the
                // slot equals empty, and that object itself is returned.
                val offset = payload as Function1<*, *>
                val offsetChanged = composerImpl.f(offset)
                var offsetRemembered = composerImpl.P()
                if (offsetChanged || offsetRemembered == empty) {
                    offsetRemembered = z.A_2(offset)
                    composerImpl.p0(offsetRemembered)
                }
                val offsetModifier = offsetRemembered as z.A_2
                composerImpl.q(false)
                offsetModifier
            }
        }
    }

    /**
     * Emits a row for a v7.c_2 payload: an icon derived from category.b and a title chosen from
     * category.a. The skip test and X() sit in an if/else, so the row is built only in the else
     * part, and both paths return Unit.
     */
    private fun renderCategoryHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val headerScope = p1 as C.n_2
        val composer = p2 as d0.n_2
        val changed = (p3 as Number).toInt()
        // && short-circuits, so E() is called only when the 0x11 bits equal 16. For example,
        // changed = 17 runs the body without calling E().
        if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
            (composer as d0.s_2).X()
        } else {
            val modifier = p0.r_2.b
            val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val horizontalPadding = 4f
            // The values 4f, 24f, 4f and 12f are passed in that order to layout.a.p around a
            // width-filled modifier.
            val padded = androidx.compose.foundation.layout.a.p(fillWidth, horizontalPadding, 24f, horizontalPadding, 12f)
            val centerVertically: p0.k_2 = p0.d_2.w
            val rowMeasurePolicy: z.u0_2 = z.t0_2.a(z.l_2.a, centerVertically, composer, 48)
            val composerImpl = composer as d0.s_2
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: d0.q0_2 = composerImpl.l()
            val materialized: p0.u_2 = p0.a.d(composer, padded)
            val constructor: N0.i = N0.j_2.b
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.s0()
            }
            d0.b_2.D(composer, rowMeasurePolicy, N0.j_2.g)
            d0.b_2.D(composer, localMap, N0.j_2.f)
            val setCompositeKeyHash: N0.h_2 = N0.j_2.j
            if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                d0.j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            d0.b_2.D(composer, materialized, N0.j_2.d)
            val iconModifier = androidx.compose.foundation.layout.c_2.o(modifier, 18f)
            val category = payload as v7.c_2
            // The result of Qa.r_2.M for category.b goes to Gb.k_2.O. category.a is used both as
            // the second icon argument and as the key for the title below.
            val icon: A0.a = Gb.k_2.O(Qa.r_2.M(category.b, composer), composer, 0)
            val localColorScheme: a1_2 = V.A0_2.a
            val iconTint = (composerImpl.j(localColorScheme) as V.y0_2).s
            y2_2.a(icon, category.a, iconModifier, iconTint, composer, 384, 0)
            val titleModifier = androidx.compose.foundation.layout.a.o(modifier, 6f, 0.0f, 2)
            val categoryKey: String = category.a
            // Each known key calls S5.e_2.q with its own group key and resource id, all inside
            // e0(-896820434).
            composerImpl.e0(-896820434)
            // Maps the category key to its localized title.
            val title: String = when (categoryKey) {
                "symbol.category.bathroom" -> S5.e_2.q(composerImpl, -1841982157, 2131821484, composerImpl, false)
                "symbol.category.digital" -> S5.e_2.q(composerImpl, -1841941678, 2131821486, composerImpl, false)
                "symbol.category.activities" -> S5.e_2.q(composerImpl, -1841964491, 2131821482, composerImpl, false)
                "symbol.category.symbols" -> S5.e_2.q(composerImpl, -1841938766, 2131821497, composerImpl, false)
                "symbol.category.objects" -> S5.e_2.q(composerImpl, -1841935854, 2131821494, composerImpl, false)
                "symbol.category.cloths" -> S5.e_2.q(composerImpl, -1841979247, 2131821485, composerImpl, false)
                "symbol.category.health" -> S5.e_2.q(composerImpl, -1841953103, 2131821488, composerImpl, false)
                "symbol.category.nature" -> S5.e_2.q(composerImpl, -1841944559, 2131821493, composerImpl, false)
                "symbol.category.household" -> S5.e_2.q(composerImpl, -1841976300, 2131821489, composerImpl, false)
                "symbol.category.office" -> S5.e_2.q(composerImpl, -1841970511, 2131821495, composerImpl, false)
                "symbol.category.transport" -> S5.e_2.q(composerImpl, -1841967564, 2131821498, composerImpl, false)
                "symbol.category.food" -> S5.e_2.q(composerImpl, -1841955889, 2131821487, composerImpl, false)
                "symbol.category.school" -> S5.e_2.q(composerImpl, -1841973359, 2131821496, composerImpl, false)
                "symbol.category.animals" -> S5.e_2.q(composerImpl, -1841961486, 2131821483, composerImpl, false)
                "symbol.category.human" -> S5.e_2.q(composerImpl, -1841958640, 2131821490, composerImpl, false)
                "symbol.category.music" -> S5.e_2.q(composerImpl, -1841947376, 2131821492, composerImpl, false)
                "symbol.category.leisure" -> S5.e_2.q(composerImpl, -1841950222, 2131821491, composerImpl, false)
                else -> {
                    // An unknown key still runs its own e0(-1265368767) and q(false) pair and
                    // returns an empty title, so the I5_2.d call below still runs.
                    composerImpl.e0(-1265368767)
                    composerImpl.q(false)
                    ""
                }
            }
            composerImpl.q(false)
            val titleStyle: Y0.N_2 = (composerImpl.j(j6_2.a) as i6_2).i
            val fontSize = a7.q_2.x(16)
            // The title uses size 16 from a7.q_2.x and weight c1.I_2.x, together with style i of
            // the typography.
            val fontWeight: c1.I_2 = c1.I_2.x
            I5_2.d(
                title, titleModifier, (composerImpl.j(localColorScheme) as V.y0_2).s, fontSize, null, fontWeight,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1597488, 0, 130984,
            )
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Emits a column holding one icon for a v7.d_2 payload, tinted according to flags e and c.
     */
    private fun renderCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnScope = p1 as z.y_2
        val composer = p2 as d0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
            (composer as d0.s_2).X()
        } else {
            val symbol = payload as v7.d_2
            val tint: Long
            // If e is false, field s is used. If e and c are both true, y3.e_2.a0 is used. If e is
            // true and c is false, field q is used; for example, e = true and c = false selects q.
            // Each path has its own e0 key.
            if (!symbol.e) {
                val composerImpl = composer as d0.s_2
                composerImpl.e0(1594613945)
                tint = (composerImpl.j(V.A0_2.a) as V.y0_2).s
                composerImpl.q(false)
            } else if (symbol.c) {
                val composerImpl = composer as d0.s_2
                composerImpl.e0(1594615668)
                tint = y3.e_2.a0(composerImpl)
                composerImpl.q(false)
            } else {
                val composerImpl = composer as d0.s_2
                composerImpl.e0(1594617650)
                tint = (composerImpl.j(V.A0_2.a) as V.y0_2).q
                composerImpl.q(false)
            }
            val modifier = p0.r_2.b
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            // The column fills through c_2.c and uses z.l_2.e and p0.d_2.z with flag 54.
            val columnMeasurePolicy: z.x_2 = z.w_2.a(z.l_2.e, p0.d_2.z, composer, 54)
            val composerImpl = composer as d0.s_2
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: d0.q0_2 = composerImpl.l()
            val materialized: p0.u_2 = p0.a.d(composer, fillMaxSize)
            val constructor: N0.i = N0.j_2.b
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.s0()
            }
            d0.b_2.D(composer, columnMeasurePolicy, N0.j_2.g)
            d0.b_2.D(composer, localMap, N0.j_2.f)
            val setCompositeKeyHash: N0.h_2 = N0.j_2.j
            if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                d0.j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            d0.b_2.D(composer, materialized, N0.j_2.d)
            val iconModifier = androidx.compose.foundation.layout.c_2.o(modifier, 24f)
            // The icon is 24f from c_2.o, its second argument is symbol.b, and the image comes
            // from symbol.d through Qa.r_2.M and Gb.k_2.O.
            y2_2.a(Gb.k_2.O(Qa.r_2.M(symbol.d, composer), composer, 0), symbol.b, iconModifier, tint, composer, 384, 0)
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Returns a z.l0_2 built around the payload padding, inside e0(114694318).
     */
    private fun rememberPaddingState(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as p0.u_2
        val composer = p2 as d0.n_2
        (p3 as Number).toInt()
        val composerImpl = composer as d0.s_2
        composerImpl.e0(114694318)
        val padding = payload as z.k0_2
        val paddingChanged = composerImpl.f(padding)
        var remembered = composerImpl.P()
        // The slot value is compared with d0.m_2.a directly, the same sentinel invoke calls empty.
        // A new z.l0_2 is built when f(padding) is true or the slot equals it.
        if (paddingChanged || remembered == d0.m_2.a) {
            remembered = z.l0_2(padding)
            composerImpl.p0(remembered)
        }
        val paddingModifier = remembered as z.l0_2
        composerImpl.q(false)
        return paddingModifier
    }
}
