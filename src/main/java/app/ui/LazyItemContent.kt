/*
 * Row content for a lazy list, where the constructor used fixes a variant that picks one of three
 * renderings: timeline tasks with placeholder handling, selectable color options, or calendar
 * rows. Each call gets the item scope, an index into items, the group object and a changed mask.
 * It derives a dirty mask and then either renders items[index] or calls group.X(). Each section is
 * opened with e0 and closed with q(false) on the same path. Handlers are read with P, written with
 * p0, and rebuilt only when P returns d0.m_2.a or an input check reports a change.
 */
package app.ui

import V.o4_2
import V.q4_2
import V.s4_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.actions.ClickLambda
import app.calendar.CalendarItemViews
import app.callbacks.DefaultClickHandler
import app.callbacks.DefaultItemHandler
import app.colors.TaskColorPalette
import app.style.ItemStyle
import app.timeline3.CalendarItem
import app.timeline3.TimelineTaskViewEntity
import app.ui.compose.SelectedTaskColor
import app.ui.compose.TaskColor
import app.ui.compose.TaskColorOption
import com.google.android.gms.internal.play_billing.r0_2
import D0.a
import d0.P
import d0.U
import d0.X
import d0.a
import d0.d
import d0.e
import d0.e0
import d0.f
import d0.h
import d0.p0
import d0.q
import d0.r
import n0.d
import B.c

/**
 * Callers must pass a LazyItemScope, a Number, a d0.s_2 and a Number as the four arguments, or the
 * casts in invoke throw.
 */
class LazyItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: 0 for the String/Function1 form, 1 for the TaskColor form, 2
     * for the d0.c0_2/Function2 form. invoke sends every value other than 0 and 1 to the calendar
     * branch.
     */
    @JvmField val variant: Int
    @JvmField val items: List<*>
    @JvmField val value: Any?
    @JvmField val holder: Any?
    @JvmField val enabled: Boolean
    @JvmField val callback: Function<*>

    constructor(items: List<*>, value: String, holder: n0.r_2, enabled: Boolean, callback: Function1<*, *>) {
        this.variant = 0
        this.items = items
        this.value = value
        this.holder = holder
        this.enabled = enabled
        this.callback = callback
    }

    constructor(items: List<*>, enabled: Boolean, value: d0.c0_2, holder: n0.r_2, callback: Function2<*, *, *>) {
        this.variant = 2
        this.items = items
        this.enabled = enabled
        this.value = value
        this.holder = holder
        this.callback = callback
    }

    constructor(items: r9.a<*>, value: TaskColor, enabled: Boolean, callback: Function1<*, *>, holder: D0.a) {
        this.variant = 1
        this.items = items
        this.value = value
        this.enabled = enabled
        this.callback = callback
        this.holder = holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as d0.n_2
                val changed = (o3 as Number).toInt()
                var dirty: Int
                // When bits 1 and 2 of changed are both clear, the scope is checked with f and
                // adds 4 or 2. Otherwise changed is kept as given.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as d0.s_2).f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The same rule applies to the index, which adds 32 or 16 only when bits 4 and 5
                // of changed are clear.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as d0.s_2).d(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7, so this is false only when bits 1, 4 and 7 are
                // set and bit 0 is clear. changed = 0 with both checks false gives dirty 18, and
                // 18 and 0x93 = 18, so rendering is requested. changed = 146 skips both checks and
                // gives exactly 146.
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val group = composer as d0.s_2
                // Rendering happens only when U returns true. Otherwise X is called and items is
                // never read for this index.
                if (group.U(forceFlag, shouldCompose)) {
                    val task = items[index] as TimelineTaskViewEntity
                    group.e0(1282414607)
                    // Two reserved ids choose the path. "placeholder" goes to r0_2.d with value
                    // and holder. "reorder_placeholder" goes to r0_2.e with neither. Any other
                    // task goes to r0_2.c, the only path that uses enabled and the callback.
                    // SwitchLambda variant 1 tests the same two ids.
                    val isPlaceholder = task.id == "placeholder"
                    val modifier = p0.r_2.b
                    if (isPlaceholder) {
                        group.e0(1282409460)
                        // Each branch builds its own identical pair of r.e_2.s(200, ...) specs and
                        // one r.e_2.r(0.75f, 200.0f, ...) spec for the scope's c. Changing one
                        // branch's animation leaves the other two unchanged.
                        val fadeIn = r.e_2.s(200, 0, null, 6)
                        val fadeOut = r.e_2.s(200, 0, null, 6)
                        val placement = r.e_2.r(0.75f, 200.0f, null, 4)
                        r0_2.d((scope as B.d_2).c(modifier, fadeIn, placement, fadeOut),
                            value as String, task, holder as n0.r_2, group, 512)
                        group.q(false)
                    } else if (task.id == "reorder_placeholder") {
                        group.e0(1283189606)
                        val fadeIn = r.e_2.s(200, 0, null, 6)
                        val fadeOut = r.e_2.s(200, 0, null, 6)
                        val placement = r.e_2.r(0.75f, 200.0f, null, 4)
                        r0_2.e((scope as B.d_2).c(modifier, fadeIn, placement, fadeOut), group, 0)
                        group.q(false)
                    } else {
                        group.e0(1283790758)
                        val fadeIn = r.e_2.s(200, 0, null, 6)
                        val fadeOut = r.e_2.s(200, 0, null, 6)
                        val placement = r.e_2.r(0.75f, 200.0f, null, 4)
                        val animated = (scope as B.d_2).c(modifier, fadeIn, placement, fadeOut)
                        val onChange = callback as (Any?) -> Unit
                        r0_2.c(animated, value as String, enabled, task, holder as n0.r_2, onChange, group, 4096)
                        group.q(false)
                    }
                    // Closes the group opened with e0(1282414607), after whichever inner group the
                    // chosen branch closed.
                    group.q(false)
                } else {
                    group.X()
                }
                return Unit
            }
            1 -> {
                val scope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as d0.n_2
                val changed = (o3 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as d0.s_2).f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as d0.s_2).d(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val group = composer as d0.s_2
                if (group.U(forceFlag, shouldCompose)) {
                    val option = items[index] as TaskColorOption
                    group.e0(2103450699)
                    // An option is selected only when the current value is a SelectedTaskColor
                    // whose option equals this one. Any other TaskColor leaves every option
                    // unselected.
                    val current = value as TaskColor
                    val isSelected = current is SelectedTaskColor && current.option == option
                    val enabled = this.enabled
                    // Both color arguments to s4_2.r come from the same colorOf(option, enabled)
                    // lookup.
                    val colors: o4_2 = s4_2.r(TaskColorPalette.colorOf(option, enabled),
                        TaskColorPalette.colorOf(option, enabled), group)
                    group.e0(-209229092)
                    val onSelect = callback as (Any?) -> Unit
                    // The click lambda is rebuilt when the callback, the option or the haptics
                    // holder reports a change, or when P returns the d0.m_2.a marker. Otherwise
                    // the stored instance is reused, so every value the lambda captures must take
                    // part in this check.
                    val changedInputs = group.f(onSelect) or group.f(option)
                    val haptics = holder as D0.a
                    val changedAll = changedInputs or group.h(haptics)
                    var remembered = group.P()
                    if (changedAll || remembered == d0.m_2.a) {
                        remembered = ClickLambda(onSelect, option, haptics, 4)
                        group.p0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    group.q(false)
                    q4_2.a(isSelected, onClick, null, false, colors, null, group, 0)
                    group.q(false)
                } else {
                    group.X()
                }
                return Unit
            }
            else -> {
                val scope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as d0.n_2
                val changed = (o3 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as d0.s_2).f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as d0.s_2).d(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val group = composer as d0.s_2
                if (group.U(forceFlag, shouldCompose)) {
                    val calendarItem = items[index] as CalendarItem
                    group.e0(797012065)
                    val modifier = p0.r_2.b
                    val style = ItemStyle.Minimal
                    group.e0(-528470177)
                    // The item and click handlers capture nothing from this call, so each is
                    // stored once when P returns the marker and is not replaced afterwards. The
                    // move handler wraps the callback and is rebuilt whenever f reports the
                    // callback changed.
                    var itemHandler = group.P()
                    val empty = d0.m_2.a
                    if (itemHandler == empty) {
                        itemHandler = DefaultItemHandler.instance
                        group.p0(itemHandler)
                    }
                    val onItem = itemHandler as (Any?) -> Unit
                    group.q(false)
                    group.e0(-528468618)
                    val onMove = callback as (Any?, Any?) -> Unit
                    val moveChanged = group.f(onMove)
                    var moveHandler = group.P()
                    if (moveChanged || moveHandler == empty) {
                        moveHandler = V.e_2(onMove, 14)
                        group.p0(moveHandler)
                    }
                    val onMoveItem = moveHandler as (Any?, Any?) -> Unit
                    group.q(false)
                    group.e0(-528463489)
                    var clickHandler = group.P()
                    if (clickHandler == empty) {
                        clickHandler = DefaultClickHandler.instance
                        group.p0(clickHandler)
                    }
                    val onClick = clickHandler as () -> Unit
                    group.q(false)
                    // Every row gets the base modifier, ItemStyle.Minimal and an empty label.
                    // enabled, value and holder come from the constructor, so they are the same
                    // for every index.
                    CalendarItemViews.itemRow(modifier, enabled, style, "", calendarItem, value as d0.c0_2,
                        holder as n0.r_2, onItem, onMoveItem, onClick, group, 819662214)
                    group.q(false)
                } else {
                    group.X()
                }
                return Unit
            }
        }
    }
}
