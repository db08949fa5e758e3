/*
 * Renders a picker cell for one of three callers, with kind fixed by the constructor used. Kind 0
 * draws a row labelled from a TimeEntry and gives it a WheelItemClick action. Kind 1 renders
 * element index of the stored list according to its ListEntry subtype, and any other kind shows
 * PickerScreen.content. The constructors store differing values into the same six fields, and
 * invoke casts each field back to the type its kind's constructor stored, so kind and field use
 * must stay in step. Callbacks are cached through composer.P() and composer.p0 and are rebuilt
 * only when their captured inputs change.
 */
package ui.picker

import B.E_2
import L0.f0_2
import V.A0_2
import V.I5_2
import V.P_2
import V.s4_2
import V.y0_2
import actions.CombinedCallback
import adapters.CallbackAdapter
import content.CardBody
import d0.W_2
import d0.a1_2
import d0.c0_2
import d0.j0_2
import d0.q0_2
import data.EntryDetails
import handlers.MenuHandler
import k9.C_2
import model.CardEntry
import model.GroupEntry
import model.ItemEntry
import model.ListEntry
import model.ListState
import model.LoadedListState
import model.SeparatorEntry
import rows.EntryRow
import screen.PickerScreen
import separators.Separator
import settings.SettingsState
import viewmodel.MainViewModel
import viewmodel.ViewModelAction
import wheel.ItemMetrics
import L0.g
import N0.b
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
import d0.p0
import d0.q
import d0.r
import d0.s0
import V.p
import V.s
import V.w
import V.r

/**
 * Content lambda shared by three lists; [kind] selects the variant and each
 * variant reuses the captured fields for its own values.
 */
class PickerItemContent : z9.p_2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats any value but 0 and 1 like 2.
     */
    val kind: Int
    /**
     * Per-kind contents for kinds 0, 1 and 2: listState is scroll state, entry list or screen
     * state; scope is scope, state or settings; metrics is metrics, onEdit or dialogState; items
     * is items, onMenu or viewModel.
     */
    val listState: Any?
    val scope: Any?
    val metrics: Any?
    val items: Any?
    val onSelect: z9.k_2
    /**
     * Holds a c0_2 for kinds 0 and 2 but the z9.a dismiss callback for kind 1.
     */
    val selection: Any?

    constructor(
        listState: E_2,
        scope: Ua.A_2,
        metrics: ItemMetrics,
        items: List<*>,
        onSelect: z9.k_2,
        selection: c0_2
    ) {
        this.kind = 0
        this.listState = listState
        this.scope = scope
        this.metrics = metrics
        this.items = items
        this.onSelect = onSelect
        this.selection = selection
    }

    constructor(
        entries: ArrayList<*>,
        state: ListState,
        onSelect: z9.k_2,
        onEdit: z9.p_2,
        onMenu: z9.k_2,
        onDismiss: z9.a
    ) {
        // Kind 1 maps onEdit to metrics, onMenu to items and onDismiss to selection; the ItemEntry
        // branch of invoke casts them back the same way.
        this.kind = 1
        this.listState = entries
        this.scope = state
        this.onSelect = onSelect
        this.metrics = onEdit
        this.items = onMenu
        this.selection = onDismiss
    }

    constructor(
        screenState: W.f_2,
        selection: c0_2,
        settings: SettingsState,
        dialogState: c0_2,
        onSelect: z9.k_2,
        viewModel: MainViewModel
    ) {
        // Kind 2 keeps settings in scope, dialogState in metrics and the view model in items.
        this.kind = 2
        this.listState = screenState
        this.selection = selection
        this.scope = settings
        this.metrics = dialogState
        this.onSelect = onSelect
        this.items = viewModel
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as d0.s_2
                var changed = (p4 as Number).toInt()
                // When bits 0x30 are clear the caller gave no index flag, so one is derived: 32 if
                // composer.d(index) is true, else 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.d(index)) 32 else 16
                }
                // Worked case: changed 0x80 gains 16 and becomes 0x90, which masked with 0x91
                // gives 144, so the row is skipped when composer.E() is also true. Changed 0
                // becomes 16 or 32, masks to 16 or 0, and always renders.
                if ((changed and 0x91) == 144 && composer.E()) {
                    composer.X()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(p0.r_2.b, 1.0f)
                    composer.e0(783511373)
                    val rememberedSource = composer.P()
                    val empty: W_2 = d0.m_2.a
                    // Reuses what composer.P() returned unless it is the empty marker, in which
                    // case q3.d_2.j(composer) provides the interaction source.
                    val interactionSource =
                        (if (rememberedSource === empty) q3.d_2.j(composer) else rememberedSource) as x.n_2
                    composer.q(false)
                    composer.e0(783513683)
                    // (changed and 0x70) == 32 folds the index flag derived above into the
                    // invalidation key.
                    val stateChanged = composer.f(listState) or composer.h(scope) or composer.h(metrics) or
                        ((changed and 0x70) == 32)
                    val entries = items as List<*>
                    val invalid = stateChanged or composer.h(entries) or composer.f(onSelect)
                    var rememberedClick = composer.P()
                    // A new WheelItemClick is built when any captured input changed or nothing is
                    // cached yet, then handed to composer.p0; otherwise the previous action is
                    // reused.
                    if (invalid || rememberedClick === empty) {
                        val clickAction = WheelItemClick(
                            listState as E_2,
                            scope as Ua.A_2,
                            metrics as ItemMetrics,
                            index,
                            entries,
                            onSelect,
                            selection as c0_2
                        )
                        composer.p0(clickAction)
                        rememberedClick = clickAction
                    }
                    val onClick = rememberedClick as z9.a
                    composer.q(false)
                    val clickableModifier =
                        androidx.compose.foundation.a.e(fillModifier, interactionSource, null, false, null, onClick, 28)
                    val measurePolicy: f0_2 = z.p_2.d(p0.d_2.q, false)
                    val keyHash = composer.T.hashCode()
                    val localMap: q0_2 = composer.l()
                    val boxModifier = p0.a.d(composer, clickableModifier)
                    val factory = N0.j_2.b
                    composer.i0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.s0()
                    }
                    d0.b_2.D(composer, measurePolicy, N0.j_2.g)
                    d0.b_2.D(composer, localMap, N0.j_2.f)
                    val setHash = N0.j_2.j
                    if (composer.S || composer.P() != keyHash) {
                        j0_2.t(keyHash, composer, keyHash, setHash)
                    }
                    d0.b_2.D(composer, boxModifier, N0.j_2.d)
                    // entries[index] must be a TimeEntry: any other element type fails this cast,
                    // and an index past the list size throws.
                    val label = (entries[index] as TimeEntry).start
                    val fontSize = a7.q_2.x(16)
                    // The label takes color field s of the y0_2 read through composer.j(A0_2.a),
                    // and its size from a7.q_2.x(16).
                    I5_2.d(
                        label, null, (composer.j(A0_2.a) as y0_2).s, fontSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    composer.q(true)
                }
            }
            1 -> {
                // Kind 1 reads p1 as itemScope, which feeds the dirty bits, the item modifiers and
                // each CardBody.
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val index = (p2 as Number).toInt()
                val composer = p3 as d0.s_2
                val changed = (p4 as Number).toInt()
                // When bits 6 are clear the scope flag is derived as 4 if composer.f(itemScope) is
                // true, else 2; index flags follow the same 32/16 rule as kind 0.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // Example: changed 0 with both checks false gives dirty 2 or 16 = 18, and 18 and
                // 0x93 = 18 differs from 146, so the second argument is true. When composer.U
                // returns false, composer.X() runs instead.
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // Indexes into the ArrayList stored in listState; each element must be a
                    // ListEntry.
                    val entry = (listState as ArrayList<*>)[index] as ListEntry
                    composer.e0(-2003192135)
                    val baseModifier = p0.r_2.b
                    when (entry) {
                        is SeparatorEntry -> {
                            composer.e0(-2003258321)
                            // Separators take the full-width base modifier with 16f padding and
                            // nothing else.
                            Separator.show(
                                androidx.compose.foundation.lazy.b(
                                    itemScope,
                                    androidx.compose.foundation.layout.a.o(
                                        androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), 16.0f, 0.0f, 2
                                    )
                                ),
                                composer,
                                0
                            )
                            composer.q(false)
                        }
                        is CardEntry -> {
                            composer.e0(-2002816602)
                            val fillWidth = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
                            val padding = 16.0f
                            // Cards and groups share this modifier: full width, 16f passed to two
                            // padding calls, and wrapped with itemScope through lazy.b.
                            val cardModifier = androidx.compose.foundation.lazy.b(
                                itemScope,
                                androidx.compose.foundation.layout.a.q(
                                    androidx.compose.foundation.layout.a.o(fillWidth, padding, 0.0f, 2),
                                    0.0f, padding, 0.0f, 0.0f, 13
                                )
                            )
                            // Cards pass a single 8f radius to H.g_2.b; groups pass 8f, 8f, 8f and
                            // 0f to H.g_2.c instead.
                            val shape = H.g_2.b(8.0f)
                            val colorSchemeLocal: a1_2 = A0_2.a
                            // The card border is 1f wide in color w of the y0_2; groups use color
                            // r.
                            val border = a9.n_2.d(1.0f, (composer.j(colorSchemeLocal) as y0_2).w)
                            val colors: P_2 = s4_2.o((composer.j(colorSchemeLocal) as y0_2).p, 0L, 0L, composer, 0, 14)
                            s4_2.c(
                                cardModifier, shape, colors, null, border,
                                l0.d_2.e(-1920938095, CardBody(2, itemScope, entry), composer),
                                composer, 196608, 8
                            )
                            composer.q(false)
                        }
                        is GroupEntry -> {
                            composer.e0(-2001405513)
                            val fillWidth = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
                            val padding = 16.0f
                            val cardModifier = androidx.compose.foundation.lazy.b(
                                itemScope,
                                androidx.compose.foundation.layout.a.q(
                                    androidx.compose.foundation.layout.a.o(fillWidth, padding, 0.0f, 2),
                                    0.0f, padding, 0.0f, 0.0f, 13
                                )
                            )
                            val radius = 8.0f
                            val shape = H.g_2.c(radius, radius, radius, 0.0f)
                            val colorSchemeLocal: a1_2 = A0_2.a
                            val border = a9.n_2.d(1.0f, (composer.j(colorSchemeLocal) as y0_2).r)
                            val colors: P_2 = s4_2.o((composer.j(colorSchemeLocal) as y0_2).p, 0L, 0L, composer, 0, 14)
                            s4_2.c(
                                cardModifier, shape, colors, null, border,
                                l0.d_2.e(860119826, CardBody(3, itemScope, entry), composer),
                                composer, 196608, 8
                            )
                            composer.q(false)
                        }
                        is ItemEntry -> {
                            composer.e0(-1999733621)
                            // scope must be a LoadedListState whenever an ItemEntry is shown; the
                            // row counts as selected when its key equals selectedKey.
                            val selectedKey = (scope as LoadedListState).selectedKey
                            val isSelected = selectedKey == entry.key
                            composer.e0(-895776482)
                            val onEdit = metrics as z9.p_2
                            val editChanged = composer.f(onEdit)
                            var rememberedToggle = composer.P()
                            val empty: W_2 = d0.m_2.a
                            // Each of the three callbacks below is rebuilt only when a value it
                            // captures changes or nothing is cached: the toggle on onEdit, the
                            // select on onSelect and onEdit, and the menu on onMenu, onSelect and
                            // onDismiss.
                            if (editChanged || rememberedToggle === empty) {
                                rememberedToggle = CallbackAdapter(onEdit, 10)
                                composer.p0(rememberedToggle)
                            }
                            val onToggle = rememberedToggle as z9.k_2
                            composer.q(false)
                            composer.e0(-895770257)
                            val onSelect = this.onSelect
                            val selectChanged = composer.f(onSelect) or composer.f(onEdit)
                            var rememberedSelect = composer.P()
                            if (selectChanged || rememberedSelect === empty) {
                                rememberedSelect = CombinedCallback(11, onSelect, onEdit)
                                composer.p0(rememberedSelect)
                            }
                            val onItemSelected = rememberedSelect as z9.k_2
                            composer.q(false)
                            composer.e0(-895761430)
                            val onMenu = items as z9.k_2
                            val menuChanged = composer.f(onMenu) or composer.f(onSelect)
                            val onDismiss = selection as z9.a
                            val menuInvalid = menuChanged or composer.f(onDismiss)
                            var rememberedMenu = composer.P()
                            if (menuInvalid || rememberedMenu === empty) {
                                rememberedMenu = MenuHandler(onMenu, onSelect, onDismiss)
                                composer.p0(rememberedMenu)
                            }
                            val onMenuAction = rememberedMenu as z9.k_2
                            composer.q(false)
                            val details: EntryDetails = entry.details
                            // The row receives the raw onSelect as well as the three cached
                            // wrappers.
                            EntryRow.show(
                                entry.key, details, isSelected, this.onSelect, onToggle, onItemSelected, onMenuAction,
                                composer, 384
                            )
                            composer.q(false)
                        }
                        else -> {
                            // Any other ListEntry type emits an empty group and draws nothing.
                            composer.e0(-1998186132)
                            composer.q(false)
                        }
                    }
                    composer.q(false)
                } else {
                    composer.X()
                }
            }
            else -> {
                val composer = p3 as d0.s_2
                composer.e0(-1493592230)
                // Any kind other than 0 or 1 lands here, and only p3 is read. The view model is
                // wrapped in a ViewModelAction with 8, which is rebuilt when composer.f(viewModel)
                // reports a change.
                val viewModel = items as MainViewModel
                val changed = composer.f(viewModel)
                var rememberedAction = composer.P()
                if (changed || rememberedAction === d0.m_2.a) {
                    rememberedAction = ViewModelAction(viewModel, 8)
                    composer.p0(rememberedAction)
                }
                val onAction = rememberedAction as z9.a
                composer.q(false)
                // The first argument is null; the screen then receives screen state, selection,
                // settings, dialog state, onSelect and the cached action, in that order.
                PickerScreen.content(
                    null,
                    listState as W.f_2,
                    selection as c0_2,
                    scope as SettingsState,
                    metrics as c0_2,
                    onSelect,
                    onAction,
                    composer,
                    3456
                )
            }
        }
        return C_2.a
    }
}
