/*
 * Draws one timeline task as a row content lambda. invoke gets a modifier, the composer and change
 * flags, and may skip all work; otherwise it builds three nested layouts. The outer column is
 * padded and made clickable through a remembered TaggedActionRunner that hands item to onClick.
 * Inside it sits a box painted with background, with an extra 2f call in contentColor when
 * selected, holding an icon chosen by item.icon's name. The item's time text follows, colored and
 * decorated by its completion state.
 */
package app.ui

import app.timeline3.TimelineTaskViewEntity
import V.A0_2
import V.I5_2
import V.i6_2
import V.j6_2
import V.y0_2
import V.y2_2
import androidx.compose.foundation.layout.HorizontalAlignElement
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
import d0.e0
import d0.f
import d0.g
import d0.h
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.p0
import d0.q
import d0.s0
import k1.b
import k1.d
import w0.a
import w0.e
import w0.f
import w0.l
import V.s
import w0.b
import w0.D
import w0.d
import w0.k
import w0.o
import w0.t
import V.q
import V.l

/**
 * The constructor values stay fixed for this instance, so later passes reuse them; background and
 * contentColor are Long values handed unchanged to the drawing calls.
 */
class ItemRowContent(
    val interactionSource: x.n_2,
    val onClick: (TimelineTaskViewEntity) -> Unit,
    val item: TimelineTaskViewEntity,
    val background: Long,
    val selected: Boolean,
    val contentColor: Long
) : (p0.u_2, d0.n_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(reportedModifier: p0.u_2, composer: d0.n_2, changed: Int) {
        val session = composer as d0.s_2
        // The 6 mask covers this parameter's bits; when neither is set the code ORs in 4 if
        // session.f(reportedModifier) returns true, else 2. For example, changed 0 with f false
        // gives 2.
        val changedFlags = if ((changed and 6) == 0) {
            changed or (if (session.f(reportedModifier)) 4 else 2)
        } else {
            changed
        }
        // The body is skipped only when the 0x13 bits read exactly 18 and session.E() is true. For
        // example, changed 16 with f false becomes 18 and may skip, while changed 16 with f true
        // becomes 20, reads 16 and always draws.
        if ((changedFlags and 0x13) == 18 && session.E()) {
            session.X()
            return
        }
        val modifierWithDefaults = androidx.compose.foundation.layout.c_2.s(
            androidx.compose.foundation.layout.a.q(reportedModifier, 8f, 0f, 0f, 20f, 6),
            84f
        )
        session.e0(1677287722)
        val changedOnClick = session.f(onClick)
        val changedAction = session.h(item)
        var lambdaHolder = session.P()
        // Remembered click handler, recreated when the callback or the item changes
        if (changedOnClick or changedAction || lambdaHolder == d0.m_2.a) {
            // Kind 0 makes TaggedActionRunner call onClick(item), and storing it with session.p0
            // lets later passes reuse it while neither input changes.
            lambdaHolder = TaggedActionRunner(0, onClick, item)
            session.p0(lambdaHolder)
        }
        val clickableLambda = lambdaHolder as () -> Any?
        session.q(false)
        val clickable = androidx.compose.foundation.a.e(
            modifierWithDefaults,
            interactionSource,
            null,
            false,
            null,
            clickableLambda,
            28
        )
        val alignment = z.l_2.e
        val centerHorizontally = p0.d_2.z
        val columnLayout = z.w_2.a(alignment, centerHorizontally, session, 54)
        // Long.hashCode xors the two 32-bit halves, so 0x1_00000002 gives 3; the result is
        // compared below with the value read back through session.P().
        val rowKey = java.lang.Long.hashCode(session.T)
        val parentCtx = session.l()
        val mergedModifier = p0.a.d(session, clickable)
        val measureBlock = N0.j_2.b
        // Each of the three nested layouts repeats this order: i0, then k(measureBlock) if
        // session.S or s0 otherwise, then the D and t calls, and later a matching q(true).
        session.i0()
        if (session.S) {
            session.k(measureBlock)
        } else {
            session.s0()
        }
        d0.b_2.D(session, columnLayout, N0.j_2.g)
        d0.b_2.D(session, parentCtx, N0.j_2.f)
        // t runs only when session.S is set or the stored value differs from rowKey, so an
        // unchanged key skips it.
        if (session.S || session.P() != rowKey) {
            d0.j0_2.t(rowKey, session, rowKey, N0.j_2.j)
        }
        d0.b_2.D(session, mergedModifier, N0.j_2.d)
        val columnChildGroup = p0.r_2.b
        val wrappedModifier = androidx.compose.foundation.layout.c_2.o(columnChildGroup, 60f)
        val backgroundEffect = H.g_2.a_2
        val borderedModifier = t0.g_2.e(
            wrappedModifier,
            backgroundEffect
        )
        val selectedFill = w0.M_2.a
        val backdrop = androidx.compose.foundation.a.c(
            borderedModifier,
            background,
            selectedFill
        )
        val activeBackground: p0.u_2
        // Only a selected row adds the 2f call with contentColor and the same backgroundEffect;
        // otherwise the plain columnChildGroup is chained after backdrop.
        if (selected) {
            activeBackground = app.tasks.K0_2.A(columnChildGroup, 2f, contentColor, backgroundEffect)
        } else {
            activeBackground = columnChildGroup
        }
        val frostedModifier = backdrop.then(activeBackground)
        val verticalCenterAlignment = z.p_2.d(
            p0.d_2.q,
            false
        )
        val boxLayout = java.lang.Long.hashCode(session.T)
        val boxCtx = session.l()
        val boxModifier = p0.a.d(
            session,
            frostedModifier
        )
        session.i0()
        if (session.S) {
            session.k(measureBlock)
        } else {
            session.s0()
        }
        d0.b_2.D(session, verticalCenterAlignment, N0.j_2.g)
        d0.b_2.D(session, boxCtx, N0.j_2.f)
        if (session.S || session.P() != boxLayout) {
            d0.j0_2.t(boxLayout, session, boxLayout, N0.j_2.j)
        }
        d0.b_2.D(session, boxModifier, N0.j_2.d)
        val innerColumn = z.w_2.a(alignment, p0.d_2.y, session, 6)
        val innerRowLayout = java.lang.Long.hashCode(session.T)
        val innerRowCtx = session.l()
        val innerRowModifier = p0.a.d(session, columnChildGroup)
        session.i0()
        if (session.S) {
            session.k(measureBlock)
        } else {
            session.s0()
        }
        d0.b_2.D(session, innerColumn, N0.j_2.g)
        d0.b_2.D(session, innerRowCtx, N0.j_2.f)
        if (session.S || session.P() != innerRowLayout) {
            d0.j0_2.t(innerRowLayout, session, innerRowLayout, N0.j_2.j)
        }
        d0.b_2.D(session, innerRowModifier, N0.j_2.d)
        val rowWithCenterVertical = androidx.compose.foundation.layout.c_2.o(columnChildGroup, 32f)
            .then(HorizontalAlignElement(centerHorizontally))
        val statusIcon = item.icon
        // One name both selects the resource through Qa.r_2.M and is passed as the second argument
        // to y2_2.a, which also gets contentColor.
        val iconResId = statusIcon.name
        y2_2.a(
            Gb.k_2.O(Qa.r_2.M(iconResId, session), session, 0),
            iconResId,
            rowWithCenterVertical,
            contentColor,
            session,
            0,
            0
        )
        // These two q(true) calls match the i0 calls of the inner column and the box, so the time
        // text below lands after the box within the outer column.
        session.q(true)
        session.q(true)
        val statusTextColor: Long
        // Completed and open items read different fields, s and q, of the same A0_2.a value, and
        // each branch has its own e0 key balanced by q(false).
        if (item.isCompleted()) {
            session.e0(789593220)
            statusTextColor = (session.j(A0_2.a) as y0_2).s
            session.q(false)
        } else {
            session.e0(789672363)
            statusTextColor = (session.j(A0_2.a) as y0_2).q
            session.q(false)
        }
        val titlePadding = androidx.compose.foundation.layout.a.q(
            androidx.compose.foundation.layout.c_2.e(columnChildGroup, 1f),
            0f,
            4f,
            0f,
            0f,
            13
        )
        val timeText = q3.u_2.p(item.time, session)
        val timeStyle = (session.j(j6_2.a) as i6_2).l
        val textSuffix = c1.I_2.x
        val textDecoration: k1.l_2
        // Decoration follows the same completion check as the color: k1.l_2.d for completed,
        // k1.l_2.b otherwise.
        if (item.isCompleted()) {
            textDecoration = k1.l_2.d
        } else {
            textDecoration = k1.l_2.b
        }
        val textFontWeight = a7.q_2.x(12)
        I5_2.d(
            timeText,
            titlePadding,
            statusTextColor,
            0L,
            null,
            textSuffix,
            null,
            0L,
            textDecoration,
            k1.k_2(3),
            textFontWeight,
            2,
            false,
            2,
            0,
            null,
            timeStyle,
            session,
            1572912,
            25008,
            106936
        )
        session.q(true)
    }
}
