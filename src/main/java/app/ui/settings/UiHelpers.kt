/*
 * Gathers unrelated static helpers in one companion object: composable settings widgets (an
 * account section, a delete-account sheet, an alert list, a status button and a chart surface),
 * resource-string lookups, HTTP header merging, REST plugin lookup, component resolution, and
 * small buffer, bitmap and collection utilities. The composable functions share one shape: they
 * fold the caller's `changed` bits with per-argument checks into a `dirty` mask, skip all work
 * when every slot reports the lower value and `E()` is true, otherwise emit their layout, and
 * finally hand a recompose object carrying the same arguments to the scope from `u()`. The other
 * helpers are independent of one another, apart from the `q_2` builders that call one another and
 * the session manager that relies on `resolveComponent`. Apart from two mutable companion fields,
 * nothing here keeps state between calls.
 */
package app.ui.settings

import A2.v_2
import C2.A_2
import C2.L_2
import C2.N_2
import C2.U_2
import H0.G_2
import Mb.j_2
import Na.g_2
import O0.p0_2
import V.A0_2
import V.I5_2
import V.i6_2
import V.j6_2
import V.l3_2
import V.s4_2
import V.y0_2
import V.y2_2
import app.tasks.K0_2
import account.AccountParts
import account.AccountRecompose
import alerts.Alert
import alerts.AlertClickAction
import alerts.AlertsListRecompose
import alerts.ButtonStatus
import analytics.ScreenTracker
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.a0_2
import buttons.ButtonRecompose
import chart.ChartDrawing
import chart.ChartGestures
import chart.ChartLayout
import chart.ChartRecompose
import chart.ChartState
import com.google.android.gms.internal.play_billing.r0_2
import d0.j0_2
import d0.s_2
import di.ActivityComponentImpl
import effects.ChartSideEffect
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.Objects
import labels.AddAlertLabel
import app.model.AlertType
import options.SelectOptionAction
import p0.d_2
import p0.r_2
import p0.u_2
import panels.OptionsPanel
import premium.AddAlertAction
import q2.o_2
import q2.q_2
import rows.AlertRowContent
import sheet.ClearFocusAction
import sheet.DismissSheetAction
import state.ActiveButtonUiState
import state.ButtonUiState
import support.ComposeGroups
import ui.AppButtons
import ui.ViewModelComponentBuilder
import w0.I_2
import w0.M_2
import z.f_2
import z.p_2
import z.t0_2
import z.w_2
import z9.k_2
import N0.b
import O0.a
import O0.c
import d0.B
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
import d0.g0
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
import u0.a
import w0.a
import w0.e
import w0.f
import w0.l
import w0.m
import G9.n
import V.i
import V.o
import V.p
import V.s
import d0.getValue
import w0.b
import w0.D
import w0.d
import w0.k
import w0.o
import w0.t
import V.a
import V.g
import V.j
import V.k
import V.q
import V.w
import q.a
import V.n
import V.r
import q.e

abstract class UiHelpers() {

    /**
     * Subclasses supply this text; none of the companion's helpers call it.
     */
    abstract fun label(): String

    companion object {
        const val NO_FLAGS = 0

        @JvmField
        var sharedFlag: Boolean? = null

        @JvmField
        var appContext: Context? = null

        @Suppress("DEPRECATION")
        @JvmStatic
        fun setEdgeToEdge(window: Window, enabled: Boolean) {
            // On API 35 and up only the window call is made. Below that, the
            // `SYSTEM_UI_FLAG_LAYOUT_STABLE` bit on the decor view is also adjusted first.
            if (Build.VERSION.SDK_INT >= 35) {
                window.setDecorFitsSystemWindows(enabled)
            } else {
                val decorView = window.getDecorView()
                val currentFlags = decorView.getSystemUiVisibility()

                // The stable-layout bit is cleared when `enabled` is true and set when it is
                // false, and every other visibility bit in `currentFlags` is kept as it was.
                decorView.setSystemUiVisibility(
                    if (enabled) currentFlags and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() else currentFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
                window.setDecorFitsSystemWindows(enabled)
            }
        }

        @JvmStatic
        fun getFormattedString(
            resId: Int,
            args: Array<out Any?>,
            composer: d0.n_2
        ): String {
            // Resources come from the composition local rather than from a `Context`, so the
            // lookup follows the configuration that the composition sees.
            val localResources = AndroidCompositionLocals_androidKt.c
            val resources = (composer as s_2).j(localResources) as Resources
            // The argument array is copied and then spread, so `getString` formats with the same
            // values in the same order as `args`.
            return resources.getString(resId, *Arrays.copyOf(args, args.size))
        }

        /** Draws the chart surface: a clipped, bordered area with two pointer handlers. */
        @JvmStatic
        fun SwitchRow(
            modifier: u_2,
            state: ChartState,
            cornerRadius: Float,
            borderWidth: Float,
            borderColor: Long,
            brush: w0.d_2?,
            pointSize: Float,
            pointColor: Long,
            pointAlpha: Float,
            pointPaint: I_2?,
            overlayColor: w0.r_2?,
            composer: d0.n_2,
            changed: Int,
            defaults: Int
        ) {
            var radius = cornerRadius
            var strokeWidth = borderWidth
            var strokeColor = borderColor
            var size = pointSize
            var fillColor = pointColor
            var alpha = pointAlpha
            val localComposer = composer as s_2
            // Every argument occupies a 3-bit slot in `changed`. Modifier is slot 0 (bits 1–3,
            // mask 6) and state is slot 1 (mask 0x30). If the caller left a slot at zero, it is
            // filled with 4 or 32 when `f(...)` is true, otherwise with 2 or 16.
            localComposer.g0(-1772873200)

            var dirty = if ((changed and 6) == 0) changed or (if (localComposer.f(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (localComposer.f(state)) 32 else 16)
            }
            // The constant 0x6db6d80 fills slots 2 to 8 outright, so only modifier, state and the
            // slot at bits 28–30 decide whether the call is skipped. When the caller left bits
            // 28–30 clear, 0x16db6d80 also sets bit 28 in that slot.
            var flags = 0x6db6d80 or dirty
            if ((changed and 0x30000000) == 0) {
                flags = 0x16db6d80 or dirty
            }

            val brushValue: w0.d_2?
            val paintValue: I_2?
            val overlayValue: w0.r_2?
            if ((0x12492493 and flags) == 306783378 && ((defaults or 6) and 3) == 2 && localComposer.E()) {
                localComposer.X()
                brushValue = brush
                paintValue = pointPaint
                overlayValue = overlayColor
            } else {
                localComposer.Z()
                val resolvedFlags: Int
                // The caller's brush, paint and overlay are kept only when bit 0 of `changed` is
                // set and `B()` returns false. On any other path the fixed values below replace
                // radius, stroke, colours, point size, paint, brush, overlay and alpha.
                if ((changed and 1) != 0 && !localComposer.B()) {
                    localComposer.X()
                    brushValue = brush
                    paintValue = pointPaint
                    overlayValue = overlayColor
                    // Masking with 0x8fffffff clears bits 28–30, so only the low slots are tested
                    // against 32 further down.
                    resolvedFlags = flags and 0x8fffffff.toInt()
                } else {
                    // Default parameter values
                    radius = 6f
                    strokeWidth = 5f
                    strokeColor = w0.r_2.e
                    size = 12f
                    fillColor = w0.r_2.f
                    val defaultPaint = M_2.i()
                    paintValue = defaultPaint
                    defaultPaint.u(fillColor)
                    defaultPaint.s(1.0f)
                    brushValue = null
                    resolvedFlags = flags and 0x8fffffff.toInt()
                    overlayValue = null
                    alpha = 1.0f
                }
                localComposer.r()

                val sizeRef = kotlin.jvm.internal.z_2()
                val offsetRef = kotlin.jvm.internal.y_2()
                val zero = 0L
                // Two zero 32-bit halves are packed into one Long, so the offset starts at 0 in
                // both halves.
                offsetRef.m = (zero shl 32) or (zero and 0xffffffffL)

                localComposer.e0(-177098708)
                val borderPaint = M_2.i()
                borderPaint.C(1)
                // The stroke width is passed through `w` on the value read from `p0_2.h` before it
                // becomes the border paint's width.
                borderPaint.B((localComposer.j(p0_2.h) as m1.c_2).w(strokeWidth))
                borderPaint.u(strokeColor)
                localComposer.q(false)

                val fillPaint = M_2.i()
                // The fill colour is read from `state.color` on every pass, so a colour change in
                // the state reaches the fill paint without new arguments.
                fillPaint.u((state.color.getValue() as w0.r_2).a)

                localComposer.e0(-177089991)
                var pressed = localComposer.P()
                val empty = d0.m_2.a
                // The flag from `d0.b_2.y(false)` is created and handed to `p0` only when `P()`
                // yields the `d0.m_2.a` marker. On later passes the earlier object from `P()` is
                // reused.
                if (pressed === empty) {
                    pressed = d0.b_2.y(false)
                    localComposer.p0(pressed)
                }
                val pressedState = pressed as d0.c0_2
                localComposer.q(false)

                localComposer.e0(-177088333)
                // `invalid` is true when the state slot reads 32. In that case a fresh
                // `ChartSideEffect` replaces the stored one, so the effect passed to `d0.b_2.j`
                // always wraps the current `state`.
                val invalid = (resolvedFlags and 0x70) == 32
                var effect = localComposer.P()
                if (invalid || effect === empty) {
                    effect = ChartSideEffect(state, 7)
                    localComposer.p0(effect)
                }
                val sideEffect = effect as z9.a
                localComposer.q(false)
                d0.b_2.j(sideEffect, localComposer)

                // The modifier is filled to full width, clipped to a rounded shape of `radius`,
                // and then given `ChartLayout`, which shares `sizeRef`, `offsetRef` and the border
                // paint with the drawing step.
                val layoutModifier = androidx.compose.ui.layout.a.e(
                    t0.g_2.e(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), H.g_2.b(radius)),
                    ChartLayout(sizeRef, offsetRef, radius, borderPaint)
                )
                val pointerKey = k9.C_2.a
                // Two `ChartGestures` handlers are stacked under the same key `k9.C_2.a` and
                // differ only in their last argument, 0 or 1. Both write to the same `offsetRef`
                // that `ChartDrawing` reads.
                aa.i.e(
                    G_2.a(
                        G_2.a(layoutModifier, pointerKey, ChartGestures(brushValue, offsetRef, state, 0)),
                        pointerKey,
                        ChartGestures(brushValue, offsetRef, state, 1)
                    ),
                    ChartDrawing(sizeRef, state, offsetRef, fillPaint, radius, brushValue, size, paintValue, overlayValue, pressedState),
                    localComposer,
                    0
                )
            }
            val scope = localComposer.u()
            if (scope != null) {
                // The recompose object receives the resolved values (possibly the fixed defaults
                // above), together with the original `changed` and `defaults`.
                scope.d = ChartRecompose(
                    modifier, state, radius, strokeWidth, strokeColor, brushValue, size, fillColor, alpha,
                    paintValue, overlayValue, changed, defaults
                )
            }
        }

        @JvmStatic
        fun getRestPlugin(client: M7.b_2): W7.c_2 {
            // The plugin map is keyed by name, and only the entry under "rest" is looked at.
            val providerMap = (client as M7.f_2).g.a_2
            val existingPlugin = providerMap["rest"]

            val augmentedPlugin = if (existingPlugin is W7.c_2) existingPlugin else null

            // A missing entry and an entry of another type are handled alike: both throw an
            // `IllegalStateException` that names the expected class twice and suggests installing
            // it in the Supabase client builder.
            if (augmentedPlugin == null) {
                val reflection = kotlin.jvm.internal.A_2.a
                throw IllegalStateException(
                    "Plugin rest not installed or not of type " + reflection.b(W7.c_2::class.java).n() +
                            ". Consider installing " + reflection.b(W7.c_2::class.java).n() +
                            " within your SupabaseClientBuilder"
                )
            }
            return augmentedPlugin
        }

        @JvmStatic
        fun getTableClient(
            safeWrapper: M7.b_2,
            table: String,
        ): o8.c_2 {
            // The plugin returned by `getRestPlugin` is cast again to `W7.h_2`. A plugin that is a
            // `W7.c_2` but not a `W7.h_2` makes this cast throw.
            val rest = getRestPlugin(safeWrapper) as W7.h_2
            return o8.c_2(rest, table)
        }

        @JvmStatic
        fun withTint(q: q_2): q_2 {
            return q.c(A2.o_2(F2.e_2.a))
        }

        @JvmStatic
        fun withTintedBase(q: q_2): q_2 {
            // The base step is applied first and the tint second, because `withTint` wraps the
            // result of `withBase`.
            return withTint(withBase(q))
        }

        @JvmStatic
        fun applyPadding(f: Float): q_2 {
            // The same value `f` is used for the inset and for the corner radius, and the inset is
            // applied before the radius.
            return withCornerRadius(withInset(o_2.a, f), f)
        }

        /** Runs the block and swallows the abort exception thrown for this owner only. */
        @JvmStatic
        suspend fun runWithRetry(
            scope: L_2,
            owner: A_2
        ): Any? {
            return try {
                // Only an `N_2` whose `n` equals `owner.hashCode()` is absorbed and turned into a
                // null result. Any other `N_2`, or any other exception, leaves this function
                // unchanged.
                Ua.C_2.k(U_2(owner, scope, null))
            } catch (e: N_2) {
                if (e.n != owner.hashCode()) throw e
                null
            }
        }

        @JvmStatic
        fun pickMaxItems(i: Int) = if (i > 5) 15 else 5

        /** Combines cached and network headers; hop-by-hop headers are dropped. */
        @JvmStatic
        fun mergeHeaders(main: yb.n_2, extra: yb.n_2): yb.n_2 {
            // The builder is filled in two passes, first from `main` and then from `extra`, so
            // main's kept entries come first in the result.
            val mergedBuilder = B0.h_2(11, false)

            // Process main headers
            for (i in 0 until main.size) {
                val name = main.c(i)
                val value = main.g(i)

                // `Warning` entries for which `Qa.x_2.h0(value, "1", false)` is true are dropped
                // from `main` and never reach the result.
                if ("Warning".equals(name, ignoreCase = true) && Qa.x_2.h0(value, "1", false)) continue
                // A main header is kept when it is one of the three `Content-*` names, when it is
                // hop-by-hop, or when `extra.b(name)` is null. For example, `Content-Type` from
                // `main` survives even if `extra` has one, while `Cache-Control` from `main` is
                // replaced when `extra` carries it.
                if ("Content-Length".equals(name, true) || "Content-Encoding".equals(name, true) ||
                    "Content-Type".equals(name, true) || !isEndToEndHeader(name) || extra.b(name) == null
                ) {
                    mergedBuilder.c(name, value)
                }
            }

            // Process extra headers
            for (i in 0 until extra.size) {
                val name = extra.c(i)

                // From `extra`, the three `Content-*` names and every hop-by-hop name are skipped,
                // so a `Connection` header can come only from `main`.
                if (!("Content-Length".equals(name, true) || "Content-Encoding".equals(name, true) ||
                            "Content-Type".equals(name, true))
                    && isEndToEndHeader(name)
                ) {
                    mergedBuilder.c(name, extra.g(i))
                }
            }

            return mergedBuilder.h()
        }

        @JvmStatic
        fun isEndToEndHeader(fieldName: String?): Boolean {
            // Comparison ignores case, so "connection" and "TE" match. A null name equals none of
            // the eight names and therefore returns true.
            return (!"Connection".equals(fieldName, ignoreCase = true) &&
                    !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                    !"TE".equals(fieldName, ignoreCase = true) &&
                    !"Trailers".equals(fieldName, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Upgrade".equals(fieldName, ignoreCase = true)
                    )
        }

        @JvmStatic
        suspend fun createSessionState(response: v8.b_2, rest: W7.c_2): d8.a {
            // The body is read through `O_2.e` with `Qa.a.a` before the state is built, so this
            // suspends until that read finishes.
            val body = app.glance.util.O_2.e(response, Qa.a.a)
            return d8.a(body, response.a(), rest)
        }

        @JvmStatic
        fun toLevelCode(level: ia.B_2?): Int = when (level?.ordinal) {
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 1
        }

        @JvmStatic
        fun copyHeaders(target: F8.n_2, builder: F8.n_2) {
            // `builder` is the source here: each entry from its `g()` is passed to `target.R` with
            // its key and value, in iteration order.
            builder.g().forEach {
                target.R(it.key, it.value)
            }
        }

        @JvmStatic
        fun AccountSection(onOptionSelect: k_2, onDismiss: z9.a, composer: d0.n_2, changed: Int) {
            val localComposer = composer as s_2
            // Two slots are checked: `onOptionSelect` at mask 6 and `onDismiss` at mask 0x30.
            localComposer.g0(1034555258)
            var dirty = if ((changed and 6) == 0) (if (localComposer.h(onOptionSelect)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (localComposer.h(onDismiss)) 32 else 16)
            }
            // Masking with 0x13 and comparing to 18 (16 + 2) requires both slots at their lower
            // value and bit 0 clear. Only then, and only if `E()` is true, is the body skipped.
            if ((dirty and 0x13) == 18 && localComposer.E()) {
                localComposer.X()
            } else {
                val modifierCompanion = r_2.b
                val colorScheme = A0_2.a
                // The column gets the scheme colour `n` as its background, drawn with `M_2.a`, and
                // 32 of padding around its content.
                val columnModifier = f_2.m(
                    androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.a.c(
                            modifierCompanion,
                            (localComposer.j(colorScheme) as y0_2).n,
                            M_2.a
                        ),
                        32f
                    )
                )
                val columnPolicy = w_2.a(z.l_2.c, d_2.y, localComposer, 0)
                val keyHash = localComposer.T.hashCode()
                val localMap = localComposer.l()
                val materialized = p0.a.d(localComposer, columnModifier)
                val nodeFactory = N0.j_2.b
                // The emit sequence used for every layout node in this file: `i0`, then
                // `k(nodeFactory)` when `S` is true or `s0` otherwise, then `D` calls for measure
                // policy, local map and modifier. The key-hash write runs only when `S` is true or
                // `P()` differs from `keyHash`.
                localComposer.i0()
                if (localComposer.S) {
                    localComposer.k(nodeFactory)
                } else {
                    localComposer.s0()
                }
                val setMeasurePolicy = N0.j_2.g
                d0.b_2.D(localComposer, columnPolicy, setMeasurePolicy)
                val setLocalMap = N0.j_2.f
                d0.b_2.D(localComposer, localMap, setLocalMap)
                val setKeyHash = N0.j_2.j
                if (localComposer.S || localComposer.P() != keyHash) {
                    j0_2.t(keyHash, localComposer, keyHash, setKeyHash)
                }
                val setModifier = N0.j_2.d
                d0.b_2.D(localComposer, materialized, setModifier)

                val fullWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                val padding = 16f
                // The title gets 16 on three sides; the trailing 52 is passed through to `a.p`
                // unchanged.
                val titleModifier = androidx.compose.foundation.layout.a.p(fullWidth, padding, padding, padding, 52)
                val typography = j6_2.a
                val titleStyle = (localComposer.j(typography) as i6_2).k
                val titleColor = (localComposer.j(colorScheme) as y0_2).q
                I5_2.d(
                    getStringResource(localComposer, 2131821316), titleModifier, titleColor, 0L, null, null, null, 0L,
                    null, k1.k_2(3), 0L, 0, false, 0, 0, null, titleStyle, localComposer, 48, 0, 130040
                )

                val optionModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                localComposer.e0(1999167922)
                // The select action is rebuilt when either slot reports its upper value, 4 for
                // `onOptionSelect` or 32 for `onDismiss`, so the stored action never holds stale
                // callbacks.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var remembered = localComposer.P()
                if (invalid || remembered === d0.m_2.a) {
                    remembered = SelectOptionAction(onOptionSelect, onDismiss, 3)
                    localComposer.p0(remembered)
                }
                val selectOption = remembered as z9.a
                localComposer.q(false)
                val clickableModifier = androidx.compose.foundation.a.g(optionModifier, false, null, selectOption, 15)

                val boxPolicy = p_2.d(d_2.m, false)
                val boxKeyHash = localComposer.T.hashCode()
                val boxLocalMap = localComposer.l()
                val boxMaterialized = p0.a.d(localComposer, clickableModifier)
                localComposer.i0()
                if (localComposer.S) {
                    localComposer.k(nodeFactory)
                } else {
                    localComposer.s0()
                }
                d0.b_2.D(localComposer, boxPolicy, setMeasurePolicy)
                d0.b_2.D(localComposer, boxLocalMap, setLocalMap)
                if (localComposer.S || localComposer.P() != boxKeyHash) {
                    j0_2.t(boxKeyHash, localComposer, boxKeyHash, setKeyHash)
                }
                d0.b_2.D(localComposer, boxMaterialized, setModifier)

                val optionTextModifier = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f),
                    padding
                )
                val optionStyle = (localComposer.j(typography) as i6_2).j
                val fontSize = a7.q_2.x(16)
                val optionColor = (localComposer.j(colorScheme) as y0_2).w
                I5_2.d(
                    getStringResource(localComposer, 2131821315), optionTextModifier, optionColor, fontSize, null, null,
                    null, 0L, null, k1.k_2(3), 0L, 0, false, 0, 0, null, optionStyle, localComposer, 24624, 0, 130024
                )
                // This `q(true)` closes the clickable box opened above, before the button is added
                // to the column.
                localComposer.q(true)

                AppButtons.FilledButton(
                    null, false, getStringResource(localComposer, 2131820573),
                    (localComposer.j(colorScheme) as y0_2).a, AppButtons.defaultContentColor(localComposer),
                    false, false, onDismiss, localComposer, (dirty shl 18) and 0x1c00000, 99
                )
                // This second `q(true)` closes the column node.
                localComposer.q(true)
            }
            val scope = localComposer.u()
            if (scope != null) {
                // `AccountRecompose` is built with a trailing 1 here, whereas `DeleteAccountSheet`
                // builds it with 0.
                scope.d = AccountRecompose(onOptionSelect, onDismiss, changed, 1)
            }
        }

        @JvmStatic
        fun getStringResource(composer: d0.n_2, resId: Int): String {
            val localResources = AndroidCompositionLocals_androidKt.c
            val resources = (composer as s_2).j(localResources) as Resources
            // Same lookup as `getFormattedString`, but without arguments, so format specifiers in
            // the string are not expanded.
            return resources.getString(resId)
        }

        @JvmStatic
        fun AlertsList(
            modifier: u_2,
            color: Long,
            alerts: List<Alert>,
            isPremium: Boolean,
            alertsLaterEnabled: Boolean,
            updateAlert: k_2,
            addAlert: z9.a,
            navigateToPremium: z9.a,
            composer: d0.n_2,
            changed: Int
        ) {
            val localComposer = composer as s_2
            localComposer.g0(1017247584)
            // Eight argument slots are checked, from mask 6 for `modifier` up to 0xc00000 for
            // `navigateToPremium`. Each adds its upper bit when the check is true and its lower
            // bit otherwise, e.g. 2048 versus 1024 for `isPremium`.
            var dirty = if ((changed and 6) == 0) (if (localComposer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (localComposer.e(color)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (localComposer.h(alerts)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (localComposer.g(isPremium)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (localComposer.g(alertsLaterEnabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (localComposer.h(updateAlert)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (localComposer.h(addAlert)) 1048576 else 524288)
            }
            val flags = if ((0xc00000 and changed) == 0) {
                dirty or (if (localComposer.h(navigateToPremium)) 8388608 else 4194304)
            } else {
                dirty
            }
            // 0x492493 masked equal to 4793490 (0x492492) means all eight slots are at their lower
            // value and bit 0 is clear. If that fails, or `E()` is false, the list is emitted;
            // otherwise `X()` runs instead.
            if ((0x492493 and flags) != 4793490 || !localComposer.E()) {
                val columnPolicy = w_2.a(z.l_2.c, d_2.y, localComposer, 0)
                val keyHash = localComposer.T.hashCode()
                val localMap = localComposer.l()
                val materialized = p0.a.d(localComposer, modifier)
                val nodeFactory = N0.j_2.b
                localComposer.i0()
                if (localComposer.S) {
                    localComposer.k(nodeFactory)
                } else {
                    localComposer.s0()
                }
                d0.b_2.D(localComposer, columnPolicy, N0.j_2.g)
                d0.b_2.D(localComposer, localMap, N0.j_2.f)
                val setKeyHash = N0.j_2.j
                if (localComposer.S || localComposer.P() != keyHash) {
                    j0_2.t(keyHash, localComposer, keyHash, setKeyHash)
                }
                d0.b_2.D(localComposer, materialized, N0.j_2.d)

                localComposer.e0(445165564)
                // Either only time alerts or only the other kinds are listed
                val shown = alerts.filter {
                    // With `alertsLaterEnabled` on, only `Time` alerts are shown. With it off,
                    // every alert except `Time` is shown.
                    if (alertsLaterEnabled) it.type == AlertType.Time else it.type != AlertType.Time
                }
                val empty = d0.m_2.a
                val modifierCompanion = r_2.b
                for (alert in shown) {
                    // `isLastTime` is true only when `alertsLaterEnabled` is on and the alert
                    // equals `l9.n_2.Y0(alerts)`, taken from the whole list rather than the
                    // filtered one.
                    val isLastTime = alertsLaterEnabled && l9.n_2.Y0(alerts) == alert
                    var active = alert.enabled
                    // `Start` alerts and the `isLastTime` alert keep their own enabled flag. Every
                    // other alert also needs `isPremium`, so an enabled `Offset` alert without
                    // premium is shown as inactive.
                    if (alert.type != AlertType.Start && !isLastTime) {
                        active = active && isPremium
                    }
                    val padding = 16f
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, padding, 0.0f, 0.0f, 13),
                        1.0f
                    )
                    val colorScheme = A0_2.a
                    val rowBackground = androidx.compose.foundation.a.c(
                        rowModifier,
                        (localComposer.j(colorScheme) as y0_2).p,
                        H.g_2.b(8f)
                    )
                    val verticalAlignment = d_2.w
                    val rowPolicy = t0_2.a(z.l_2.e, verticalAlignment, localComposer, 54)
                    val rowKeyHash = localComposer.T.hashCode()
                    val rowLocalMap = localComposer.l()
                    val rowMaterialized = p0.a.d(localComposer, rowBackground)
                    val rowFactory = N0.j_2.b
                    localComposer.i0()
                    if (localComposer.S) {
                        localComposer.k(rowFactory)
                    } else {
                        localComposer.s0()
                    }
                    d0.b_2.D(localComposer, rowPolicy, N0.j_2.g)
                    d0.b_2.D(localComposer, rowLocalMap, N0.j_2.f)
                    val setRowKeyHash = N0.j_2.j
                    if (localComposer.S || localComposer.P() != rowKeyHash) {
                        j0_2.t(rowKeyHash, localComposer, rowKeyHash, setRowKeyHash)
                    }
                    d0.b_2.D(localComposer, rowMaterialized, N0.j_2.d)

                    localComposer.e0(365243362)
                    // Without premium the icon takes the scheme colour `s` instead of the passed
                    // `color`.
                    val iconTint = if (isPremium) color else (localComposer.j(colorScheme) as y0_2).s
                    localComposer.q(false)
                    val iconModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.a.q(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14),
                        24f
                    )
                    y2_2.a(
                        Gb.k_2.O(alert.iconRes, localComposer, 0),
                        getStringResource(localComposer, alert.descriptionRes),
                        iconModifier,
                        iconTint,
                        localComposer,
                        384,
                        0
                    )
                    // The text decoration and colour both follow `active`: inactive rows get
                    // `k1.l_2.d` and the scheme colour `s`.
                    val decoration = if (active) k1.l_2.b else k1.l_2.d
                    val textColor: Long
                    if (active) {
                        localComposer.e0(-1561593111)
                        textColor = (localComposer.j(colorScheme) as y0_2).q
                        localComposer.q(false)
                    } else {
                        localComposer.e0(-1561496670)
                        textColor = (localComposer.j(colorScheme) as y0_2).s
                        localComposer.q(false)
                    }
                    val ordinal = alert.type.ordinal
                    val textRes = alert.textRes
                    val text: String
                    // Ordinal 2 formats `textRes` with the minutes, using 5 when `minutes` is
                    // null. Ordinal 3 shows `customText` as it is. Any other ordinal loads
                    // `textRes` through `stringInGroup`.
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            text = ComposeGroups.stringInGroup(localComposer, 365288350, textRes, localComposer, false)
                        } else {
                            localComposer.e0(-1561093763)
                            localComposer.q(false)
                            text = alert.customText
                        }
                    } else {
                        localComposer.e0(-1561299789)
                        val minutes = alert.minutes
                        text = getFormattedString(textRes, arrayOf(K0_2.u(minutes ?: 5)), localComposer)
                        localComposer.q(false)
                    }
                    if (!(1.0f > 0.0)) {
                        A.a.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 lets the text take the space between the icon and the trailing
                    // content.
                    val textModifier = androidx.compose.foundation.layout.a.o(
                        LayoutWeightElement(r0_2.w(1.0f, Float.MAX_VALUE), true),
                        padding,
                        0.0f,
                        2
                    )
                    val textStyle = (localComposer.j(j6_2.a) as i6_2).i
                    I5_2.d(
                        text, textModifier, textColor, a7.q_2.x(16), null, null, null, 0L, decoration, null, 0L, 0,
                        false, 0, 0, null, textStyle, localComposer, 24576, 0, 130536
                    )

                    localComposer.e0(365305570)
                    val contentColor = if (active) (localComposer.j(colorScheme) as y0_2).s else color
                    localComposer.q(false)

                    localComposer.e0(365312296)
                    // The click action is rebuilt when the alert or `isLastTime` changes, or when
                    // the `isPremium` (2048), `updateAlert` (131072) or `navigateToPremium`
                    // (8388608) slot reports its upper value.
                    val invalid = localComposer.h(alert) or localComposer.g(isLastTime) or
                            ((flags and 0x1c00) == 2048) or ((0x70000 and flags) == 131072) or
                            ((0x1c00000 and flags) == 8388608)
                    var remembered = localComposer.P()
                    if (invalid || remembered === empty) {
                        remembered = AlertClickAction(alert, isLastTime, isPremium, updateAlert, navigateToPremium)
                        localComposer.p0(remembered)
                    }
                    val onToggle = remembered as z9.a
                    localComposer.q(false)
                    s4_2.h(
                        onToggle, null, false, null, null, null,
                        l0.d_2.e(-1010785376, AlertRowContent(alert, contentColor, 2), localComposer),
                        localComposer, 1572864, 62
                    )
                    localComposer.q(true)
                }
                localComposer.q(false)

                // Both counts run over the full `alerts` list, not the filtered one.
                val offsetCount = alerts.count { it.type == AlertType.Offset }
                val timeCount = alerts.count { it.type == AlertType.Time }
                // The add button appears while fewer than 5 `Time` alerts exist in later mode, or
                // fewer than 3 `Offset` alerts otherwise. For example, in later mode with 5 `Time`
                // alerts the limit text is shown instead.
                if (alertsLaterEnabled && timeCount < 5 || !alertsLaterEnabled && offsetCount < 3) {
                    localComposer.e0(919463245)
                    val buttonModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val shape = H.g_2.b(8f)
                    val buttonColors = s4_2.o((localComposer.j(A0_2.a) as y0_2).p, 0L, 0L, localComposer, 0, 14)
                    localComposer.e0(445309018)
                    // `AddAlertAction` is rebuilt when the `addAlert` (1048576), `isPremium`
                    // (2048) or `navigateToPremium` (8388608) slot reports its upper value.
                    val invalid = ((0x380000 and flags) == 1048576) or ((flags and 0x1c00) == 2048) or
                            ((flags and 0x1c00000) == 8388608)
                    var remembered = localComposer.P()
                    if (invalid || remembered === empty) {
                        remembered = AddAlertAction(isPremium, addAlert, navigateToPremium, 2)
                        localComposer.p0(remembered)
                    }
                    val onAdd = remembered as z9.a
                    localComposer.q(false)
                    s4_2.d(
                        onAdd, buttonModifier, false, shape, buttonColors, null, null, null,
                        l0.d_2.e(1014475546, AddAlertLabel(2, color), localComposer),
                        localComposer, 100663344, 228
                    )
                    localComposer.q(false)
                } else {
                    localComposer.e0(920882828)
                    val limitModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val limitColor = (localComposer.j(A0_2.a) as y0_2).s
                    val limitStyle = (localComposer.j(j6_2.a) as i6_2).k
                    I5_2.d(
                        getStringResource(localComposer, 2131820744), limitModifier, limitColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, limitStyle, localComposer, 48, 0, 131064
                    )
                    localComposer.q(false)
                }
                localComposer.q(true)
            } else {
                localComposer.X()
            }
            val scope = localComposer.u()
            if (scope != null) {
                scope.d = AlertsListRecompose(
                    modifier, color, alerts, isPremium, alertsLaterEnabled, updateAlert, addAlert, navigateToPremium,
                    changed
                )
            }
        }

        @JvmStatic
        fun <T> resolveComponent(component: Any, componentType: Class<T>): T {
            // A `J7.a` is cast straight to `componentType`, and `Class.cast` throws
            // `ClassCastException` if it is not an instance of that type.
            if (component is J7.a) {
                return componentType.cast(component)
            }

            if (component !is J7.b_2) {
                throw IllegalStateException(
                    "Given component holder ${component.javaClass} does not implement ${J7.a::class.java} or " +
                            "${J7.b_2::class.java}"
                )
            }

            // A `J7.b_2` holder is unwrapped through `a()` and checked again, so nested holders
            // are peeled off one level per call until a `J7.a` appears.
            return resolveComponent(component.a(), componentType)
        }

        /** Checks whether the first code points of the buffer look like text. */
        @JvmStatic
        fun isTextBody(buffer: j_2): Boolean {
            try {
                val prefix = j_2()
                // Only a prefix is copied into a separate buffer, bounded by `r0_2.x(buffer.n,
                // 64L)`, so `buffer` itself is left unread.
                buffer.o(prefix, 0L, r0_2.x(buffer.n, 64L))
                var i = 0
                // At most 16 values from `prefix.b0()` are examined, stopping early once
                // `prefix.F()` is true. An empty prefix therefore counts as text.
                while (i < 16 && !prefix.F()) {
                    val cp = prefix.b0()
                    // Tab and newline pass because they are whitespace, while a 0x00 or 0x1B value
                    // returns false at once.
                    if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) {
                        return false
                    }
                    i++
                }
                return true
            } catch (eof: EOFException) {
                return false
            }
        }

        @JvmStatic
        fun getQuantityText(resId: Int, count: Int, args: Array<out Any?>, composer: d0.n_2): String {
            val localResources = AndroidCompositionLocals_androidKt.c
            val resources = (composer as s_2).j(localResources) as Resources
            // The `count` argument selects the plural form and is separate from `args`, so callers
            // pass the number again in `args` when the string shows it.
            return resources.getQuantityString(resId, count, *Arrays.copyOf(args, args.size))
        }

        @JvmStatic
        fun getBitmapByteSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled()) {
                throw IllegalStateException("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.getConfig()}")
            }

            return try {
                // The fallback below is used only if `getAllocationByteCount` throws.
                bitmap.getAllocationByteCount()
            } catch (e: Exception) {
                // The estimate is width × height × bytes per pixel: a 100 × 50 `RGB_565` bitmap
                // gives 5000 × 2 = 10000. `ARGB_8888`, any unlisted config and a null config all
                // use 4.
                val pixels = bitmap.height * bitmap.width
                val bytesPerPixel = when (bitmap.getConfig()) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bytesPerPixel * pixels
            }
        }

        /** Copies everything readable from the channel into the stream and returns the byte count. */
        @JvmStatic
        @Throws(IOException::class)
        suspend fun copyToStream(source: io.ktor.utils.io.t_2, output: OutputStream, limit: Long): Long {
            // `limit` is checked only for being negative; zero and positive values pass.
            if (limit < 0L) {
                throw IllegalArgumentException("Limit shouldn't be negative: $limit")
            }
            var copied = 0L
            // Each outer pass calls `source.b(1)` when `source.c().F()` is true, then adds the
            // whole of `c().o` to `copied` before writing, so the returned count is the sum of
            // those buffer sizes.
            while (!source.e()) {
                if (source.c().F()) {
                    source.b(1)
                }
                copied += source.c().o
                val buffer = source.c()
                var remaining = buffer.o
                mb.j_2.b(buffer.o, remaining)
                // Bytes are written segment by segment from `buffer.m`. With `remaining` at 10 and
                // a head spanning positions 3 to 8, `count` is 5; after `r(5)` the loop continues
                // with 5 left from the next head.
                while (remaining > 0L) {
                    if (buffer.F()) {
                        throw IllegalArgumentException("Buffer is empty")
                    }
                    val head = checkNotNull(buffer.m)
                    val pos = head.b
                    val count = Math.min(remaining, (head.c - pos).toLong()).toInt()
                    output.write(head.a, pos, count)
                    remaining -= count.toLong()
                    // The checks apply only to a non-zero `count`: negative or larger than
                    // `head.b()` throws, and otherwise `r(count)` drops the written bytes.
                    if (count != 0) {
                        if (count < 0) {
                            throw IllegalStateException("Returned negative read bytes count")
                        }
                        if (count > head.b()) {
                            throw IllegalStateException("Returned too many bytes")
                        }
                        buffer.r(count.toLong())
                    }
                }
            }
            return copied
        }

        @JvmStatic
        fun withCornerRadius(q: q_2, rx: Float): q_2 {
            return q.c(A2.o_2(F2.c_2(rx)))
        }

        @JvmStatic
        fun buildSessionManager(activity: c.l_2, delegate: a0_2): G7.f_2 {
            // The activity must resolve, through `resolveComponent`, to a `G7.a` that is an
            // `ActivityComponentImpl`, or the cast fails.
            val component = resolveComponent(activity, G7.a::class.java) as ActivityComponentImpl
            val keys = component.a()
            val builder = ViewModelComponentBuilder(9, component.singletonComponent, component.retainedComponent)
            // `Objects.requireNonNull` throws `NullPointerException` for a null delegate before
            // the manager is built.
            return G7.f_2(keys, Objects.requireNonNull(delegate), builder)
        }

        @JvmStatic
        fun wrapValue(a: Any?): Ta.b_2 {
            // A new holder is returned on each call with `a` set to the given value, null
            // included.
            val holder = Ta.b_2()
            holder.a = a
            return holder
        }

        @JvmStatic
        fun withInset(q: q_2, f: Float): q_2 {
            // Same shape as `withCornerRadius`, but the `F2.c_2` value is wrapped in `v_2` instead
            // of `A2.o_2`.
            return q.c(v_2(F2.c_2(f)))
        }

        @JvmStatic
        fun withBase(q: q_2): q_2 {
            return q.c(v_2(F2.e_2.a))
        }

        @JvmStatic
        fun withoutEmpty(list: ArrayList<*>): g_2 {
            val result = g_2()
            for (item in list) {
                // Each item is cast to `xa.n_2?`, so an item of any other type throws
                // `ClassCastException`. Nulls and the `xa.m_2.b` instance are left out, and order
                // is kept.
                val element = item as xa.n_2?
                if (element != null && element !== xa.m_2.b) {
                    result.add(item)
                }
            }
            return result
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so "GET" and "HEAD" return false while
            // "get", "POST" and "PUT" return true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun DeleteAccountSheet(onOptionSelect: k_2, onDismiss: z9.a, composer: d0.n_2, changed: Int) {
            val localComposer = composer as s_2
            localComposer.g0(-1389695449)
            var dirty = if ((changed and 6) == 0) (if (localComposer.h(onOptionSelect)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (localComposer.h(onDismiss)) 32 else 16)
            }
            // Two slots as in `AccountSection`: the body is skipped only when 0x13 masked equals
            // 18 and `E()` is true.
            if ((dirty and 0x13) == 18 && localComposer.E()) {
                localComposer.X()
            } else {
                val sheetState = l3_2.f(true, localComposer, 6, 2)
                var remembered = localComposer.P()
                val empty = d0.m_2.a
                // The coroutine scope from `d0.b_2.p` is created once, when `P()` yields the
                // `d0.m_2.a` marker, and reused afterwards.
                if (remembered === empty) {
                    remembered = d0.b_2.p(localComposer)
                    localComposer.p0(remembered)
                }
                val coroutineScope = remembered as Ua.A_2
                localComposer.e0(-784349689)
                // The dismiss action is rebuilt when the scope or the sheet state changes, or when
                // the `onDismiss` slot reads 32. `OptionsPanel` and the sheet's own dismiss both
                // get this same `dismissSheet`.
                val invalid = localComposer.h(coroutineScope) or localComposer.f(sheetState) or
                        ((dirty and 0x70) == 32)
                var dismiss = localComposer.P()
                if (invalid || dismiss === empty) {
                    dismiss = DismissSheetAction(coroutineScope, sheetState, onDismiss, 6)
                    localComposer.p0(dismiss)
                }
                val dismissSheet = dismiss as z9.a
                localComposer.q(false)
                l3_2.a(
                    dismissSheet, null, sheetState, 0.0f, false, null, (localComposer.j(A0_2.a) as y0_2).n, 0L, 0.0f,
                    0L, AccountParts.dragHandle, null, null,
                    l0.d_2.e(-425195511, OptionsPanel(onOptionSelect, dismissSheet, 2), localComposer),
                    localComposer, 0, 3078
                )
                // The screen is tracked under the fixed path "/settings/account/delete" each time
                // the body runs.
                ScreenTracker.TrackScreen("/settings/account/delete", 0.0, null, localComposer, 6)
            }
            val scope = localComposer.u()
            if (scope != null) {
                scope.d = AccountRecompose(onOptionSelect, onDismiss, changed, 0)
            }
        }

        @JvmStatic
        fun StatusButton(
            modifier: u_2,
            uiState: ButtonUiState,
            enabled: Boolean,
            buttonAction: z9.a,
            composer: d0.n_2,
            changed: Int
        ) {
            var onClick = buttonAction
            val localComposer = composer as s_2
            localComposer.g0(69407200)
            // Four slots are checked: `modifier` (6), `uiState` (0x30), `enabled` (0x180) and
            // `buttonAction` (0xc00). Skipping needs 0x493 masked equal to 1170 (2 + 16 + 128 +
            // 1024) and `E()` true.
            var dirty = if ((changed and 6) == 0) (if (localComposer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (localComposer.f(uiState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (localComposer.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (localComposer.h(buttonAction)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && localComposer.E()) {
                localComposer.X()
            } else {
                val focusManager = localComposer.j(p0_2.i) as androidx.compose.ui.focus.FocusManager
                // Ordinal 0 gives an empty label, ordinals 1 to 6 each load their own string
                // resource, and any other ordinal throws the exception built by
                // `ComposeGroups.invalidBranch`.
                val text: String = when (uiState.status().ordinal) {
                    0 -> {
                        localComposer.e0(1788003944)
                        localComposer.q(false)
                        ""
                    }
                    1 -> ComposeGroups.stringInGroup(localComposer, 1581698886, 2131820573, localComposer, false)
                    2 -> ComposeGroups.stringInGroup(localComposer, 1581700995, 2131820575, localComposer, false)
                    3 -> ComposeGroups.stringInGroup(localComposer, 1581703176, 2131820751, localComposer, false)
                    4 -> ComposeGroups.stringInGroup(localComposer, 1581705512, 2131820752, localComposer, false)
                    5 -> ComposeGroups.stringInGroup(localComposer, 1581707749, 2131820749, localComposer, false)
                    6 -> ComposeGroups.stringInGroup(localComposer, 1581709926, 2131820750, localComposer, false)
                    else -> throw ComposeGroups.invalidBranch(1581697191, localComposer, false)
                }
                val status = uiState.status()
                localComposer.e0(1581712792)
                // For `Empty` the click is replaced by a `ClearFocusAction` that wraps
                // `buttonAction` with the focus manager. It is rebuilt when the action slot reads
                // 2048 or the focus manager changes.
                if (status == ButtonStatus.Empty) {
                    // An empty state also clears the focus before running the action
                    localComposer.e0(1581714606)
                    val invalid = ((dirty and 0x1c00) == 2048) or localComposer.h(focusManager)
                    var remembered = localComposer.P()
                    if (invalid || remembered === d0.m_2.a) {
                        remembered = ClearFocusAction(24, buttonAction, focusManager)
                        localComposer.p0(remembered)
                    }
                    onClick = remembered as z9.a
                    localComposer.q(false)
                }
                localComposer.q(false)

                localComposer.e0(1581719540)
                val isActive = uiState is ActiveButtonUiState
                // Only `ActiveButtonUiState` uses its option's colour index, combined with
                // `enabled`. Every other state takes the scheme colour `a` and the default content
                // colour.
                val containerColor = if (isActive) {
                    AppButtons.accentColor((uiState as ActiveButtonUiState).option.colorIndex, enabled)
                } else {
                    (localComposer.j(A0_2.a) as y0_2).a
                }
                localComposer.q(false)
                val contentColor: Long
                if (isActive) {
                    localComposer.e0(1581727724)
                    contentColor = AppButtons.accentContentColor(
                        (dirty shr 3) and 0x70,
                        localComposer,
                        (uiState as ActiveButtonUiState).option.colorIndex,
                        enabled
                    )
                    localComposer.q(false)
                } else {
                    localComposer.e0(1581728961)
                    contentColor = AppButtons.defaultContentColor(localComposer)
                    localComposer.q(false)
                }
                AppButtons.FilledButton(
                    modifier, false, text, containerColor, contentColor, true, false, onClick, localComposer,
                    (dirty and 0xe) or 0x1b0000, 2
                )
            }
            val scope = localComposer.u()
            if (scope != null) {
                scope.d = ButtonRecompose(modifier, uiState, enabled, buttonAction, changed, 7)
            }
        }

        @JvmStatic
        fun containsLetterOrNonAscii(s: String): Boolean {
            var found = false
            for (i in 0 until s.length) {
                val ch = s[i]
                // Any character at 0x80 or above counts even if it is not a letter. So "12-3"
                // gives false, "a1" gives true, "é" gives true and an empty string gives false.
                if (ch >= '\u0080' || Character.isLetter(ch)) {
                    found = true
                    break
                }
            }
            return found
        }

        @JvmStatic
        fun newCounter(): Ta.a {
            // Each call returns a new counter with `a` set to 0.
            val counter = Ta.a()
            counter.a = 0
            return counter
        }

        /** Adds the items to the collection, copying it into a LinkedHashSet when needed. */
        @JvmStatic
        fun mergeCollections(target: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
            // An empty `collection` returns `target` untouched, null included. A null `target`
            // returns `collection` itself, not a copy.
            if (collection.isEmpty()) {
                return target
            }
            if (target == null) {
                return collection
            }
            // A `LinkedHashSet` target is changed in place and returned. Any other target is
            // copied into a new set, so duplicates from a list target collapse and the caller's
            // collection is not modified.
            if (target is LinkedHashSet<*>) {
                (target as LinkedHashSet<Any?>).addAll(collection)
                return target
            }
            val merged = LinkedHashSet<Any?>(target)
            merged.addAll(collection)
            return merged
        }

        @JvmStatic
        fun toDescriptorVisibility(visibility: ia.h0_2?): P9.o_2 = when (visibility) {
            ia.h0_2.INTERNAL -> P9.p_2.d
            ia.h0_2.PRIVATE -> P9.p_2.a
            ia.h0_2.PRIVATE_TO_THIS -> P9.p_2.b
            ia.h0_2.PROTECTED -> P9.p_2.c
            ia.h0_2.PUBLIC -> P9.p_2.e
            ia.h0_2.LOCAL -> P9.p_2.f
            else -> P9.p_2.a
        }
    }
}
