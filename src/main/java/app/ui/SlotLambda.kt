/*
 * Supplies several slot bodies from one class, with kind picking the branch and color, payload and
 * extra filling it; the types of payload and extra change per kind. Kind 0 draws an s4_2.b control
 * with a rounded, bordered shape. Kind 1 keeps the latest slot content in a remembered holder and
 * draws it in a box. Kind 2 draws an entry card with a cached click action, and kind 3 hands off
 * to the editor sheet. Kind 4 draws an icon and a message naming an app, and any other kind draws
 * a label, with an icon in front when payload is non-null.
 */
package app.ui

import V.I5_2
import V.i6_2
import V.j6_2
import V.s4_2
import V.y2_2
import data.AppInfo
import data.Entry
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
import d0.m
import d0.p0
import d0.q
import d0.s0
import V.i
import d0.getValue
import d0.setValue
import V.h
import V.k

class SlotLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Kinds 0 to 4 have their own branches in invoke; any other value, negative ones included,
     * falls through to the label row.
     */
    val kind: Int
    /**
     * color serves as the border color for kind 0, as the tint for kind 1, and as the card, icon
     * or text color for the other kinds.
     */
    val color: Long
    /**
     * payload and extra are cast only inside invoke. Kind 0 expects a () -> Unit and a V.H_2, kind
     * 2 a (Any?) -> Any? and an Entry, so a wrong pairing fails only when the slot is drawn.
     */
    val payload: Any?
    val extra: Any?

    constructor(kind: Int, color: Long, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.color = color
    }

    // Card showing an icon and a message about the given app
    constructor(payload: p0.u_2, color: Long, target: AppInfo) {
        // This constructor fixes kind 4, where payload is the base modifier for the row and extra
        // supplies the name shown in the message.
        kind = 4
        this.payload = payload
        this.color = color
        this.extra = target
    }

    // Editor bottom sheet content
    constructor(color: Long, items: List<Any?>, content: (Any?) -> Any?) {
        // This constructor fixes kind 3, where payload and extra go straight to
        // EditorSheet.content together with color.
        kind = 3
        this.color = color
        this.payload = items
        this.extra = content
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val boxScope = p1 as z.s_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                    (composer as d0.s_2).X()
                } else {
                    // The shape takes 16f and the border takes width 1 in color. payload becomes
                    // the first argument of s4_2.b, and extra supplies its V.H_2 colors.
                    val shape = H.g_2.b(16f)
                    val border = a9.n_2.d(1, color)
                    val content = ComposableSingletons.actionContent
                    val colors = extra as V.H_2

                    s4_2.b(
                        payload as () -> Unit, null, false, shape, colors, null, border, null, null, content, composer,
                        805306368, 422
                    )
                }
            }
            1 -> {
                val contentScope = p1 as q.A_2
                val composer = p2 as d0.n_2
                (p3 as Number).toInt()
                val content = extra as (Any?, Any?) -> Any?
                val tint = color
                val slots = payload as l0.c_2
                // slotContent is recomputed on every pass from slots, content and tint. The holder
                // is created from the first value only while P() returns the m_2.a marker, then
                // stored with p0 so later passes find the same holder.
                val slotContent = V.v0_2.h(slots, content, tint, composer)
                val composerImpl = composer as d0.s_2
                var remembered = composerImpl.P()
                if (remembered == d0.m_2.a) {
                    remembered = d0.b_2.y(slotContent)
                    composerImpl.p0(remembered)
                }
                val holder = remembered as d0.c0_2
                // A null result leaves the holder unchanged, so the box keeps showing the last
                // non-null content rather than clearing it.
                if (slotContent != null) {
                    holder.setValue(slotContent)
                }

                // Box holding the latest slot content
                val alignment = p0.d_2.q
                val modifier = p0.r_2.b
                val measurePolicy = z.p_2.d(alignment, false)

                val hash = d0.b_2.t(composer)
                val boxComposer = composer as d0.s_2
                val locals = boxComposer.l()
                val materialized = p0.a.d(composer, modifier)

                val factory = N0.j_2.b

                // This i0() is closed by the q(true) at the end of this branch. When S is set,
                // k(factory) runs, and otherwise s0().
                boxComposer.i0()
                if (boxComposer.S) {
                    boxComposer.k(factory)
                } else {
                    boxComposer.s0()
                }

                d0.b_2.D(composer, measurePolicy, N0.j_2.g)
                val localsSetter = N0.j_2.f
                d0.b_2.D(composer, locals, localsSetter)

                val hashCodeSetter = N0.j_2.j
                // The hash is written through t only when S is set or when the value from P()
                // differs, the same test the other row and box layouts use.
                if (boxComposer.S || boxComposer.P() != hash) {
                    d0.j0_2.t(hash, boxComposer, hash, hashCodeSetter)
                }

                d0.b_2.D(composer, materialized, N0.j_2.d)

                // The holder value is read after the box is set up. A null value opens an empty
                // group and a non-null one opens a group that invokes it; the q(false) below
                // closes whichever group was opened.
                val current = holder.getValue() as ((Any?, Any?) -> Any?)?
                if (current == null) {
                    boxComposer.e0(-1538103400)
                } else {
                    boxComposer.e0(-326710903)
                    current.invoke(composer, 0)
                }
                boxComposer.q(false)
                boxComposer.q(true)
            }
            2 -> {
                val columnScope = p1 as z.y_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                    (composer as d0.s_2).X()
                } else {
                    val composerImpl = composer as d0.s_2
                    // This group covers only the lookup of the cached action and is closed by
                    // q(false) before the card is drawn.
                    composerImpl.e0(1553215464)
                    val onClick = payload as (Any?) -> Any?
                    val clickChanged = composerImpl.f(onClick)
                    val entry = extra as Entry
                    val entryChanged = composerImpl.h(entry)
                    var savedState = composerImpl.P()
                    // The non-short-circuit or makes f(onClick) and h(entry) run on every pass.
                    // The action is rebuilt when either reports a change or when nothing has been
                    // stored yet.
                    if (clickChanged or entryChanged || savedState == d0.m_2.a) {
                        // The stored action is a Function0Holder built with kind 23 from the same
                        // callback and entry, and it is then cast to () -> Unit.
                        savedState = Function0Holder(23, onClick, entry)
                        composerImpl.p0(savedState)
                    }

                    val action = savedState as () -> Unit
                    composerImpl.q(false)
                    // The card body is EntryCardContent kind 1, given this entry and color, and it
                    // is passed to s4_2.h together with the cached action.
                    val composable = l0.d_2.e(137164349, cards.EntryCardContent(entry, color, 1), composerImpl)

                    s4_2.h(action, null, false, null, null, null, composable, composerImpl, 1572864, 62)
                }
            }
            3 -> {
                val columnScope = p1 as z.y_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                    (composer as d0.s_2).X()
                } else {
                    val list = payload as List<*>
                    val onChange = extra as (Any?) -> Any?
                    editor.EditorSheet.content(color, list, onChange, composer, 0)
                }
            }
            4 -> {
                val columnScope = p1 as z.y_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                    (composer as d0.s_2).X()
                } else {
                    // payload must be a p0.u_2. It is first passed through c_2.e with 1.0f and
                    // then through a.o with 16f.
                    val rowModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c_2.e(payload as p0.u_2, 1.0f), 16f, 0.0f, 2
                    )
                    val alignment = p0.d_2.w
                    val rowPolicy = z.t0_2.a(z.l_2.a, alignment, composer, 54)

                    val composerImpl = composer as d0.s_2
                    val hashCode = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.l()

                    // The row follows the same setup as the other layouts here: materialize the
                    // modifier, then open the node with i0, then set policy, locals, hash and
                    // modifier.
                    val materialized = p0.a.d(composer, rowModifier)

                    val factory = N0.j_2.b

                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.s0()
                    }

                    d0.b_2.D(composer, rowPolicy, N0.j_2.g)
                    d0.b_2.D(composer, locals, N0.j_2.f)

                    val hashCodeSetter = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != hashCode) {
                        d0.j0_2.t(hashCode, composerImpl, hashCode, hashCodeSetter)
                    }

                    d0.b_2.D(composer, materialized, N0.j_2.d)
                    val base = p0.r_2.b
                    val iconModifier = androidx.compose.foundation.layout.c_2.o(base, 24f)
                    // Both the icon and the message use color as their tint. The icon is sized
                    // 24f, and its description comes from P4.a.I for a fixed id.
                    val painter = Gb.k_2.O(2131234448, composer, 0)
                    val description = P4.a.I(composer, 2131821259)
                    val tint = color

                    y2_2.a(painter, description, iconModifier, tint, composer, 384, 0)

                    // z.f_2.d places an element sized by c_2.s(base, 8f) between the icon and the
                    // message.
                    z.f_2.d(composer, androidx.compose.foundation.layout.c_2.s(base, 8f))

                    // The AppInfo name from extra is the only entry in the argument array that
                    // P4.a.H receives with its fixed id.
                    val message = P4.a.H(2131820770, arrayOf<Any?>((extra as AppInfo).name), composer)

                    val typography = (composer as d0.s_2).j(j6_2.a) as i6_2
                    val style = typography.k

                    I5_2.d(
                        message, null, tint, a7.q_2.x(16), null, c1.I_2.x,
                        null, 0L, null, null, 0L, 0, false, 0,
                        0, null, style, composer, 1597440, 0, 130986
                    )
                    // This q(true) closes the row that i0() opened above.
                    composerImpl.q(true)
                }
            }
            else -> {
                val rowScope = p1 as z.v0_2
                val composer = p2 as d0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as d0.s_2).E()) {
                    (composer as d0.s_2).X()
                } else {
                    val base = p0.r_2.b
                    // Only the nullness of payload matters, and its text is never read. For
                    // example, payload "x" with extra "Accept" draws the icon and then "Accept",
                    // while a null payload draws "Accept" alone in color.
                    if (payload as String? == null) {
                        val composerImpl = composer as d0.s_2
                        composerImpl.e0(177930135)
                        // Both label branches give the text a.m(base, 6f) and the typography's i
                        // style, so the label looks the same with or without the icon.
                        val textModifier = androidx.compose.foundation.layout.a.m(base, 6f)

                        val typography = composerImpl.j(j6_2.a) as i6_2

                        I5_2.d(
                            extra as String, textModifier, color, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0,
                            null, typography.i, composerImpl, 48, 0, 131064
                        )
                        composerImpl.q(false)
                    } else {
                        // Row with a check icon in front of the label
                        val composerImpl = composer as d0.s_2
                        composerImpl.e0(178210561)
                        val rowPolicy = z.t0_2.a(z.l_2.e, p0.d_2.w, composerImpl, 54)
                        val hashCode = java.lang.Long.hashCode(composerImpl.T)
                        val locals = composerImpl.l()

                        val materialized = p0.a.d(composerImpl, base)
                        val factory = N0.j_2.b

                        composerImpl.i0()
                        if (composerImpl.S) {
                            composerImpl.k(factory)
                        } else {
                            composerImpl.s0()
                        }

                        d0.b_2.D(composerImpl, rowPolicy, N0.j_2.g)
                        d0.b_2.D(composerImpl, locals, N0.j_2.f)

                        val setter = N0.j_2.j
                        if (composerImpl.S || composerImpl.P() != hashCode) {
                            d0.j0_2.t(hashCode, composerImpl, hashCode, setter)
                        }

                        d0.b_2.D(composerImpl, materialized, N0.j_2.d)
                        // The icon is sized 18f through c_2.o after a.q gives it 8f, and it uses
                        // the same color as the label.
                        val iconModifier = androidx.compose.foundation.layout.c_2.o(
                            androidx.compose.foundation.layout.a.q(base, 0.0f, 0.0f, 8f, 0.0f, 11), 18f
                        )
                        val painter = Gb.k_2.O(2131231429, composerImpl, 0)

                        val tint = color
                        // The content description stays the fixed string "Terms accepted" whatever
                        // label extra holds.
                        y2_2.a(painter, "Terms accepted", iconModifier, tint, composerImpl, 432, 0)

                        val textModifier = androidx.compose.foundation.layout.a.m(base, 6f)

                        val typography = composerImpl.j(j6_2.a) as i6_2

                        I5_2.d(
                            extra as String, textModifier, tint, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0,
                            null, typography.i, composerImpl, 48, 0, 131064
                        )
                        // The closes run in reverse order of opening: q(true) ends the row node,
                        // then q(false) ends the group started by e0(178210561).
                        composerImpl.q(true)
                        composerImpl.q(false)
                    }
                }
            }
        }
        return Unit
    }
}
