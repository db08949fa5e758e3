/*
 * Draws a timeline list entry through a two-argument lambda whose behaviour depends on kind. Kind
 * 0 lays out one TimelineTaskViewEntity, and kind 1 wraps a nested T.e_2 content in a value
 * provided from target. Each constructor fixes kind and fills the shared fields target, content
 * and state with different types. invoke casts them back to match kind, so each field is only
 * valid for the kind that set it. For kind 0 the row holds a rail drawn by TimelineLine, an icon
 * card, and a text column with time, reminder, title and an optional details row, each opened as a
 * nested section in order.
 */
package app.ui.content

import N0.j_2
import O0.U0_2
import O0.p0_2
import V.A0_2
import V.I5_2
import V.i6_2
import V.j6_2
import V.y0_2
import V.y2_2
import app.tasks.q_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.c_2
import colors.TimelineColors
import composeutil.ComposerEnds
import d0.Z0_2
import d0.j0_2
import d0.s_2
import levels.LevelIcons
import p0.r_2
import p0.u_2
import app.timeline3.SubtaskViewEntity
import app.timeline3.TimelineTaskViewEntity
import app.timeline.TimelineComposables
import uitext.UiTexts
import z.p_2
import z.t0_2
import z.w_2
import N0.b
import O0.a
import O0.c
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
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.m
import d0.q
import d0.r
import d0.s0
import k1.b
import k1.d
import m1.O
import m1.a
import m1.b
import m1.g
import m1.m
import m1.w
import V.s
import V.j
import V.k
import V.q
import V.r

/**
 * invoke is always called with a composer as the first argument and an Int flags value as the
 * second; both branches cast them without checks.
 */
class ListItemContent : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the timeline task row and 1 the provided-value wrapper; invoke sends every value
     * other than 0 to the wrapper branch.
     */
    val kind: Int
    /**
     * Holds a TimelineTaskViewEntity for kind 0 and a U0_2 for kind 1; invoke casts it
     * accordingly.
     */
    val target: Any?
    val color: Long
    /**
     * Kind 0 passes it to the line color and to taskCard, and kind 1 passes it into T.e_2.
     */
    val active: Boolean
    /**
     * Holds the Array<k9.l_2> items for kind 0 and the u_2 modifier for kind 1.
     */
    val content: Any?
    val state: Any?

    constructor(provided: U0_2, color: Long, active: Boolean, modifier: u_2, rippleState: T.l_2) {
        kind = 1
        this.target = provided
        this.color = color
        this.active = active
        this.content = modifier
        state = rippleState
    }

    /**
     * Builds the kind 0 instance; rowHeight's value is later cast to m1.f_2, and its m sets the
     * rail, card and half-rail heights.
     */
    constructor(entity: TimelineTaskViewEntity, active: Boolean, items: Array<k9.l_2>, rowHeight: Z0_2, color: Long) {
        kind = 0
        this.target = entity
        this.active = active
        this.content = items
        state = rowHeight
        this.color = color
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as d0.n_2
                // The body is skipped when the low two bits of the flags equal 2 and E() returns
                // true, for example flags 6 (6 and 3 = 2); any other flags always lay out the row.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as s_2).E()) {
                    (composer as s_2).X()
                } else {
                    // Every child modifier below starts from this same base value.
                    val modifier = r_2.b
                    val start = z.l_2.a
                    val rowPolicy = t0_2.a(start, p0.d_2.v, composer, 0)
                    val impl = composer as s_2
                    // Each section below repeats this open sequence: a key hashed from T, the
                    // current locals from l(), a modifier from p0.a.d, then i0 and either
                    // k(factory) or s0. Keep the order of these steps identical in every section.
                    val rowKey = java.lang.Long.hashCode(impl.T)
                    val rowLocals = impl.l()
                    val rowModifier = p0.a.d(composer, modifier)
                    val factory = j_2.b
                    impl.i0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.s0()
                    }
                    val setPolicy = j_2.g
                    d0.b_2.D(composer, rowPolicy, setPolicy)
                    val setLocals = j_2.f
                    d0.b_2.D(composer, rowLocals, setLocals)
                    val setKey = j_2.j
                    // The key is written through j0_2.t only when S is set or the stored P()
                    // differs, so an unchanged key skips that write.
                    if (impl.S || impl.P() != rowKey) {
                        j0_2.t(rowKey, impl, rowKey, setKey)
                    }
                    val setModifier = j_2.d
                    d0.b_2.D(composer, rowModifier, setModifier)

                    // Timeline rail
                    val railBoxModifier = c_2.c(modifier, 1.0f)
                    // This alignment is reused for the rail box policy, for the middle-item line
                    // and for the card box policy.
                    val topStart = p0.d_2.q
                    val railPolicy = p_2.d(topStart, false)
                    val railKey = java.lang.Long.hashCode(impl.T)
                    val railLocals = impl.l()
                    val railModifier = p0.a.d(composer, railBoxModifier)
                    impl.i0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.s0()
                    }
                    d0.b_2.D(composer, railPolicy, setPolicy)
                    d0.b_2.D(composer, railLocals, setLocals)
                    if (impl.S || impl.P() != railKey) {
                        j0_2.t(railKey, impl, railKey, setKey)
                    }
                    d0.b_2.D(composer, railModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val entity = target as TimelineTaskViewEntity
                    val isFirst = entity.isFirst
                    val rowHeight = state as Z0_2
                    // The first and last items only draw half of the rail
                    val lineModifier = if (isFirst)
                        boxScope.a(c_2.s(c_2.g(modifier,
                                (rowHeight.value as m1.f_2).m / 2), 3f), p0.d_2.t)
                    else if (entity.isLast)
                        boxScope.a(c_2.s(c_2.g(modifier,
                                (rowHeight.value as m1.f_2).m / 2), 3f), p0.d_2.n)
                    else
                        boxScope.a(c_2.s(c_2.c(modifier,
                                1.0f), 3f), topStart)
                    val palette = entity.palette
                    val active = this.active
                    // The rail color depends on both the entity palette and the active flag, so
                    // toggling active recolors the line.
                    val lineColor = TimelineColors.lineColor(palette, active)
                    val colorScheme = A0_2.a
                    // This color comes from the r field of the value read through A0_2.a, and it
                    // is handed to TimelineLine together with the line color.
                    val surfaceColor = (impl.j(colorScheme) as y0_2).r
                    val items = content as Array<k9.l_2>
                    TimelineComposables.TimelineLine(lineModifier, entity.lineStyle, lineColor, surfaceColor, items, composer, 0)

                    // Icon card
                    val cardModifier = TimelineComposables.taskCard(t0.g_2.e(c_2.g(c_2.s(modifier,
                            60f), (rowHeight.value as m1.f_2).m), H.g_2.b(30)), entity, items, active, composer)
                    val cardPolicy = p_2.d(topStart, false)
                    val cardKey = java.lang.Long.hashCode(impl.T)
                    val cardLocals = impl.l()
                    val cardNodeModifier = p0.a.d(composer, cardModifier)
                    impl.i0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.s0()
                    }
                    d0.b_2.D(composer, cardPolicy, setPolicy)
                    d0.b_2.D(composer, cardLocals, setLocals)
                    if (impl.S || impl.P() != cardKey) {
                        j0_2.t(cardKey, impl, cardKey, setKey)
                    }
                    d0.b_2.D(composer, cardNodeModifier, setModifier)
                    val center = z.l_2.e
                    val centerHorizontally = p0.d_2.y
                    // The card contents sit in a column built from z.l_2.e and p0.d_2.y, with 6 as
                    // the flags argument.
                    val cardColumnPolicy = w_2.a(center, centerHorizontally, composer, 6)
                    val cardColumnKey = java.lang.Long.hashCode(impl.T)
                    val cardColumnLocals = impl.l()
                    val cardColumnModifier = p0.a.d(composer, modifier)
                    impl.i0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.s0()
                    }
                    d0.b_2.D(composer, cardColumnPolicy, setPolicy)
                    d0.b_2.D(composer, cardColumnLocals, setLocals)
                    if (impl.S || impl.P() != cardColumnKey) {
                        j0_2.t(cardColumnKey, impl, cardColumnKey, setKey)
                    }
                    d0.b_2.D(composer, cardColumnModifier, setModifier)
                    // The icon is 26 square and aligned inside the column with p0.d_2.z.
                    val sizedIcon = c_2.o(modifier, 26f)
                    val iconAlignment = p0.d_2.z
                    val iconModifier = sizedIcon.then(HorizontalAlignElement(iconAlignment))
                    val icon = entity.icon
                    // The painter is resolved from icon.name, and the same name is passed as the
                    // second argument. The icon is tinted with this.color, the only use of that
                    // field in kind 0.
                    y2_2.a(Gb.k_2.O(Qa.r_2.M(icon.name, composer), composer, 0), icon.name, iconModifier, this.color, composer, 0, 0)
                    // This runs right after the icon, so the 16-wide spacer and the text column
                    // that follow come after the card sections opened above.
                    ComposerEnds.endNodes(impl, true, true, true)
                    // This 16 value serves as the gap after the card and as the size of the
                    // reminder, subtask, notes and energy icons.
                    val f2 = 16f
                    z.f_2.d(composer, c_2.s(modifier, f2))

                    // Text column
                    val textColumnBounds = c_2.t(c_2.c(modifier,
                            1.0f), 0.0f, 200f, 1)
                    val textColumnPolicy = w_2.a(center, centerHorizontally, composer, 6)
                    val textColumnKey = java.lang.Long.hashCode(impl.T)
                    val textColumnLocals = impl.l()
                    val textColumnModifier = p0.a.d(composer, textColumnBounds)
                    impl.i0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.s0()
                    }
                    d0.b_2.D(composer, textColumnPolicy, setPolicy)
                    d0.b_2.D(composer, textColumnLocals, setLocals)
                    if (impl.S || impl.P() != textColumnKey) {
                        j0_2.t(textColumnKey, impl, textColumnKey, setKey)
                    }
                    d0.b_2.D(composer, textColumnModifier, setModifier)
                    val centerVertically = p0.d_2.w
                    // The header row uses 48 as the flags argument, the same value as the details
                    // row.
                    val headerPolicy = t0_2.a(start, centerVertically, composer, 48)
                    val headerKey = java.lang.Long.hashCode(impl.T)
                    val headerLocals = impl.l()
                    val headerModifier = p0.a.d(composer, modifier)
                    impl.i0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.s0()
                    }
                    d0.b_2.D(composer, headerPolicy, setPolicy)
                    d0.b_2.D(composer, headerLocals, setLocals)
                    if (impl.S || impl.P() != headerKey) {
                        j0_2.t(headerKey, impl, headerKey, setKey)
                    }
                    d0.b_2.D(composer, headerModifier, setModifier)
                    // Of the four padding values, only the third, 8, is nonzero.
                    val timeModifier = androidx.compose.foundation.layout.a.q(modifier, 0.0f, 0.0f, 8f, 0.0f, 11)
                    val time = TimelineComposables.timeLabel(entity, composer)
                    val typography = j6_2.a
                    val smallStyle = (impl.j(typography) as i6_2).k
                    val fontSize = q_2.x(12)
                    // The time text is size 12, uses the s color and the k text style, and the
                    // title below shares the s color only when done.
                    I5_2.d(time, timeModifier, (impl.j(colorScheme) as y0_2).s, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, smallStyle, composer, 24624, 24960, 110568)
                    // Each literal-keyed e0 here is closed by q(false) after its if block, so the
                    // pair stays balanced whether or not the block runs.
                    impl.e0(-1659519109)
                    // The reminder icon appears only when hasReminder is true; it is 16 square and
                    // tinted with the s color.
                    if (entity.hasReminder) {
                        val reminderModifier = c_2.o(modifier, f2)
                        val reminderPainter = Gb.k_2.O(2131233724, composer, 0)
                        val reminderTint = (impl.j(colorScheme) as y0_2).s
                        y2_2.a(reminderPainter, P4.a.I(composer, 2131822590), reminderModifier, reminderTint, composer, 384, 0)
                    }
                    impl.q(false)
                    // After q(false) closes the reminder bracket, q(true) closes the header row.
                    impl.q(true)
                    val f3 = 2f
                    // This adds a gap 2 tall between the header row and the title.
                    z.f_2.d(composer, c_2.g(modifier, f3))

                    // Title, struck through once done
                    val decoration = if (entity.isDone()) k1.l_2.d else k1.l_2.b
                    val titleColor: Long
                    // Each branch wraps its color read in its own e0 key and q(false), so done and
                    // undone titles keep separate brackets.
                    if (entity.isDone()) {
                        impl.e0(1676995998)
                        titleColor = (impl.j(colorScheme) as y0_2).s
                        impl.q(false)
                    } else {
                        impl.e0(1677091013)
                        // Undone titles use the q color, while done titles fall back to the muted
                        // s color used by the time text.
                        titleColor = (impl.j(colorScheme) as y0_2).q
                        impl.q(false)
                    }
                    // The title is resolved through UiTexts.resolve and drawn in the j style with
                    // the decoration chosen above.
                    I5_2.d(UiTexts.resolve(entity.title, composer), null, titleColor, 0L, null, null, null, 0L, decoration, null, 0L, 2, false, 1, 0,
                            null, (impl.j(typography) as i6_2).j, composer, 0, 24960, 110074)
                    impl.e0(-1054262097)

                    // Details row: subtask progress, notes marker and energy level
                    val subtasks = entity.subtasks
                    val noSubtasks = subtasks.isEmpty()
                    val notes = entity.notes
                    val energy = entity.energy
                    // The details row appears if any of three holds: there are subtasks, the notes
                    // are non-empty, or energy.isVisible is true. With only a visible energy whose
                    // label is blank, the row and its spacer are still added but stay empty.
                    if (!noSubtasks || notes.length > 0 || energy.isVisible) {
                        z.f_2.d(composer, c_2.g(modifier, f3))
                        val detailsBounds = c_2.e(modifier, 1.0f)
                        val detailsPolicy = t0_2.a(start, centerVertically, composer, 48)
                        val detailsKey = java.lang.Long.hashCode(impl.T)
                        val detailsLocals = impl.l()
                        val detailsModifier = p0.a.d(composer, detailsBounds)
                        impl.i0()
                        if (impl.S) {
                            impl.k(factory)
                        } else {
                            impl.s0()
                        }
                        d0.b_2.D(composer, detailsPolicy, setPolicy)
                        d0.b_2.D(composer, detailsLocals, setLocals)
                        if (impl.S || impl.P() != detailsKey) {
                            j0_2.t(detailsKey, impl, detailsKey, setKey)
                        }
                        d0.b_2.D(composer, detailsModifier, setModifier)
                        impl.e0(-1659467093)
                        if (!subtasks.isEmpty()) {
                            val total = subtasks.size.toString()
                            // Only subtasks whose isDone() returns true are counted; with 5
                            // subtasks and 2 done, the text reads "2/5".
                            val done = subtasks.count { (it as SubtaskViewEntity).isDone() }.toString()
                            val subtaskIconModifier = c_2.o(modifier, f2)
                            val subtaskPainter = Gb.k_2.O(2131231430, composer, 0)
                            val schemeLocal = A0_2.a
                            y2_2.a(subtaskPainter, null, subtaskIconModifier, (impl.j(schemeLocal) as y0_2).s, composer, 432, 0)
                            z.f_2.d(composer, c_2.s(modifier, 4f))
                            val progress = done + "/" + total
                            val progressStyle = (impl.j(j6_2.a) as i6_2).k
                            val progressSize = q_2.x(12)
                            I5_2.d(progress, null, (impl.j(schemeLocal) as y0_2).s, progressSize, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, progressStyle, composer, 24576, 0, 131050)
                            // A 12-wide spacer follows both the progress text and the notes icon,
                            // separating the groups.
                            z.f_2.d(composer, c_2.s(modifier, 12f))
                        }
                        impl.q(false)
                        impl.e0(-1659430978)
                        // The notes marker depends only on non-empty text, and it carries its own
                        // content description.
                        if (notes.length > 0) {
                            val notesIconModifier = c_2.o(modifier, f2)
                            y2_2.a(Gb.k_2.O(2131233360, composer, 0), P4.a.I(composer, 2131822589), notesIconModifier,
                                    (impl.j(A0_2.a) as y0_2).s, composer, 384, 0)
                            z.f_2.d(composer, c_2.s(modifier, 12f))
                        }
                        impl.q(false)
                        impl.e0(-1659412728)
                        // The energy icon comes from LevelIcons.drawableFor(energy.level) and has
                        // an empty content description; the label follows after a 4-wide gap.
                        if (energy.isVisible && !energy.label.isBlank()) {
                            val energyIconModifier = c_2.o(modifier, f2)
                            val energyPainter = Gb.k_2.O(LevelIcons.drawableFor(energy.level), composer, 0)
                            val schemeLocal = A0_2.a
                            y2_2.a(energyPainter, "", energyIconModifier, (impl.j(schemeLocal) as y0_2).s, composer, 432, 0)
                            z.f_2.d(composer, c_2.s(modifier, 4f))
                            val label = energy.label
                            val energyStyle = (impl.j(j6_2.a) as i6_2).k
                            val energySize = q_2.x(12)
                            I5_2.d(label, null, (impl.j(schemeLocal) as y0_2).s, energySize, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, energyStyle, composer, 24576, 0, 131050)
                        }
                        impl.q(false)
                        // After q(false) closes the energy bracket, q(true) closes the details
                        // row.
                        impl.q(true)
                    }
                    // This call closes the remaining sections and differs from the earlier call
                    // only in its first flag, false.
                    ComposerEnds.endNodes(impl, false, true, true)
                }
                return Unit
            }
            else -> {
                val composer = o as d0.n_2
                val intValue = (o1 as Number).toInt()
                // Here changed is true unless the low two bits equal 2, and forceBit keeps only
                // bit 0; for example, flags 7 gives changed true and forceBit 1.
                val changed = (intValue and 3) != 2
                val forceBit = intValue and 1
                val impl = composer as s_2
                // When U returns false, X() skips the content, and the cast fields below are not
                // read.
                if (impl.U(forceBit, changed)) {
                    // The value provided to the nested content is built from target through
                    // p0_2.s.a.
                    val provided = p0_2.s.a(target as U0_2)
                    val modifier = content as u_2
                    val rippleState = state as T.l_2
                    val color = this.color
                    val active = this.active
                    // The nested content is T.e_2 built from color, active, modifier and
                    // rippleState, wrapped by l0.d_2.e under a fixed key, and it is passed to
                    // d0.b_2.a with 56 as flags.
                    d0.b_2.a(provided, l0.d_2.e(1260045569, T.e_2(color, active, modifier, rippleState), impl), impl, 56)
                } else {
                    impl.X()
                }
                return Unit
            }
        }
    }
}
