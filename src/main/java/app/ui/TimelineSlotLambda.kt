/*
 * Keeps captured values in generic fields and, when invoked with a scope, a Composer and a changed
 * mask, renders one editor or timeline piece. Each secondary constructor fixes a caseIndex and
 * puts its arguments into the shared fields in its own order, so the same field holds different
 * types from case to case. Each branch casts the fields back to what it expects. Branches that
 * build callbacks remember them keyed on the inputs those callbacks capture, then call a single
 * composable.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions.ContextTextAction
import app.color.ColorSelection
import app.colorpicker.ColorPickerCard
import app.data.Choice
import app.editor.EditorContentState
import app.editor.EditorLambda
import app.editor.EditorScreenState
import app.editor.EditorViewModel
import app.info.InfoRow
import app.model.ChoiceKey
import app.picker.ChoiceSelector
import app.recurrence.RecurringSectionContent
import app.settings.SwitchRow
import app.theme.paletteColor
import app.theme.paletteTextColor
import app.ui4.SnackbarController
import app.ui4.UiLambda
import kotlinx.coroutines.CoroutineScope
import N0.b
import d0.T
import d0.a
import d0.d
import d0.e
import d0.f
import d0.g
import d0.j
import d0.m
import d0.q
import d0.r
import n0.d
import u0.a
import q.a

/**
 * Composable lambda bodies that share one class; [caseIndex] selects the body that runs.
 */
class TimelineSlotLambda(
    private val content: Any?,
    private val enabled: Boolean,
    private val title: Any?,
    private val state: Any?,
    private val callback: Any?,
    private val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Case 2: the item scope goes into content, count into state and screenState into callback,
     * and the info row reads them from those fields.
     */
    constructor(
        scope: LazyItemScope,
        count: Int?,
        screenState: EditorScreenState,
        enabled: Boolean,
        title: String
    ) : this(scope, enabled, title, count, screenState, 2)

    /**
     * Case 1: choices go into content and the item scope into title, while the view model sits in
     * callback for the remembered select handler.
     */
    constructor(
        scope: LazyItemScope,
        choices: List<*>,
        screenState: EditorScreenState,
        enabled: Boolean,
        viewModel: EditorViewModel
    ) : this(choices, enabled, scope, screenState, viewModel, 1)

    /**
     * Case 6, the else branch: the selection is content, onAction is state and onValue is
     * callback.
     */
    constructor(
        title: String,
        selection: ColorSelection,
        onAction: Function0<*>,
        onValue: Function1<*, *>,
        enabled: Boolean
    ) : this(selection, enabled, title, onAction, onValue, 6)

    /**
     * Case 0: items, title, the bounds map and onItem feed the remembered TimelineRowContent.
     */
    constructor(
        items: List<*>,
        title: String,
        boundsMap: n0.r_2,
        enabled: Boolean,
        onItem: Function1<*, *>
    ) : this(items, enabled, title, boundsMap, onItem, 0)

    /**
     * Case 4: context, text, scope and snackbar become the four keys of the remembered switch
     * click handler.
     */
    constructor(
        enabled: Boolean,
        context: Context,
        text: String,
        scope: CoroutineScope,
        snackbar: SnackbarController
    ) : this(context, enabled, text, scope, snackbar, 4)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the changed mask masked with 0x11 equals 0x10 and
                // the composer allows skipping; any other mask renders the row.
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row collapses to zero height while there is nothing to show
                    val height = if ((content as List<*>).isEmpty()) 0f else 80f
                    // Height is the only per-call input to this modifier chain; every other
                    // argument is a constant.
                    val boxModifier = androidx.compose.animation.c_2.a(
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f),
                            height,
                            0.0f,
                            2
                        ),
                        r.e_2.r(1.0f, 200.0f, null, 4),
                        2
                    )
                    val measurePolicy = z.p_2.d(p0.d_2.m, false)
                    val compositeKeyHash = (composer as d0.s_2).T.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = p0.a.d(composer, boxModifier)
                    val factory = N0.j_2.b
                    // A reusable node is started here, created on first insertion or reused on
                    // recomposition, and closed by endNode at the end of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    d0.b_2.D(composer, measurePolicy, N0.j_2.g)
                    d0.b_2.D(composer, localMap, N0.j_2.f)
                    val setCompositeKeyHash = N0.j_2.j
                    // The composite key hash is written only on first insertion or when the
                    // remembered value differs from it, so an unchanged hash is not written again
                    // on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        d0.j0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    d0.b_2.D(composer, materialized, N0.j_2.d)
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f)
                    composer.startReplaceGroup(-581074692)
                    val items = content
                    val text = title as String
                    val boundsMap = state as n0.r_2
                    val onItem = callback as Function1<*, *>
                    // Bitwise or is used instead of || so every changed call runs, which keeps
                    // each parameter's recorded value up to date even after an earlier one has
                    // reported a change.
                    val invalid = composer.changedInstance(items) or
                        composer.changed(text) or
                        composer.changed(boundsMap) or
                        composer.changed(enabled) or
                        composer.changed(onItem)
                    var rowContent = composer.rememberedValue()
                    // The row content is rebuilt when any of the five inputs changed or nothing is
                    // remembered yet; otherwise the stored instance is reused, so the row gets a
                    // stable lambda.
                    if (invalid || rowContent === Composer.Empty) {
                        rowContent = TimelineRowContent(items, text, boundsMap, enabled, onItem)
                        composer.updateRememberedValue(rowContent)
                    }
                    composer.endReplaceGroup()
                    Qa.r_2.n(
                        rowModifier, null, null, false, null, null, null, false, null,
                        rowContent as Function1<*, *>, composer, 6, 510
                    )
                    composer.endNode()
                }
            }

            1 -> {
                val composer = p2 as Composer
                val paddedModifier = androidx.compose.foundation.layout.a.o(Modifier, 0.0f, 16f, 1)
                // In this case title holds the LazyItemScope, because the case 1 constructor
                // stores the scope there.
                val modifier = androidx.compose.foundation.lazy.b(title as LazyItemScope, paddedModifier)
                // Each choice is wrapped by its value, so the selector gets one key per choice in
                // list order, and an empty list gives no keys.
                val keys = (content as List<Choice>).map { ChoiceKey(it.value) }
                val screenState = state as EditorContentState
                val data = screenState.data
                val selected = data.selectedChoice
                val palette = data.palette
                // Both colours come from the same palette and the enabled flag, so changing
                // enabled affects the fill and the text together.
                val color = paletteColor(palette, enabled)
                val textColor = paletteTextColor(0, composer, screenState.data.palette, enabled)
                composer.startReplaceGroup(-1011928540)
                val viewModel = callback as EditorViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                var onSelect = composer.rememberedValue()
                // The select handler captures the view model, so it is rebuilt only when a
                // different view model instance arrives.
                if (viewModelChanged || onSelect === Composer.Empty) {
                    onSelect = EditorLambda(viewModel, 10)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1011925549)
                var secondary = composer.rememberedValue()
                // The secondary handler captures nothing, so it is remembered once with no keys.
                if (secondary === Composer.Empty) {
                    secondary = UiLambda(29)
                    composer.updateRememberedValue(secondary)
                }
                composer.endReplaceGroup()
                ChoiceSelector(
                    modifier,
                    keys,
                    selected,
                    color,
                    textColor,
                    onSelect as Function1<*, *>,
                    secondary as Function1<*, *>,
                    composer,
                    1572864
                )
            }

            2 -> {
                val composer = p2 as Composer
                val paddedModifier = androidx.compose.foundation.layout.a.q(Modifier, 0.0f, 24f, 0.0f, 0.0f, 13)
                val modifier = androidx.compose.foundation.lazy.b(content as LazyItemScope, paddedModifier)
                val label = P4.a.I(composer, 2131820756)
                val screenState = callback as EditorContentState
                val palette = screenState.data.palette
                val color = paletteColor(palette, enabled)
                val secondColor = paletteTextColor(0, composer, screenState.data.palette, enabled)
                // InfoRow gets the count from state, which may be null, together with the title
                // and both palette colours.
                InfoRow(modifier, label, state as Int?, color, title as String, secondColor, composer, 0)
            }

            3 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the bits masked by 6 are clear, 4 is added if the item scope changed and 2
                // if it did not; for example, changed 0 with an unchanged scope gives dirty 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                // Dirty 2 masked with 0x13 gives 2, not 18, so the body runs; only a mask like 18
                // can skip, and only while the composer is skipping.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Visibility is the inverse of isRecurring, so toggling that flag plays the
                    // enter or exit transition built on the next two lines.
                    val visible = !(content as EditorContentState).data.isRecurring
                    val enter = q.L_2.d(null, 3).a(q.L_2.f(null, 0.9f, 5))
                    val exit = q.L_2.g(0.9f).a(q.L_2.e(null, 3))
                    val focusTarget = state as androidx.compose.ui.focus.FocusManager
                    val expandedState = callback as MutableState<*>
                    // content is read both as EditorContentState and as EditorScreenState here, so
                    // the stored value must pass both casts.
                    val screenState = content as EditorScreenState
                    val scope = title as CoroutineScope
                    // RecurringSectionContent gets the item scope plus the focus manager, expanded
                    // state and coroutine scope taken from the shared fields.
                    androidx.compose.animation.b_2.d(
                        visible,
                        null,
                        enter,
                        exit,
                        null,
                        l0.d_2.e(
                            -95588319,
                            RecurringSectionContent(itemScope, screenState, enabled, scope, focusTarget, expandedState),
                            composer
                        ),
                        composer,
                        200064,
                        18
                    )
                }
            }

            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1216750787)
                    val context = content as Context
                    val text = title as String
                    val scope = state as CoroutineScope
                    val snackbar = callback as SnackbarController
                    // All four captured inputs key the remembered click handler: context and scope
                    // are compared by instance, and text and snackbar by equality.
                    val invalid = composer.changedInstance(context) or
                        composer.changed(text) or
                        composer.changedInstance(scope) or
                        composer.changed(snackbar)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ContextTextAction(context, text, scope, snackbar, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SwitchRow(enabled, onClick as Function0<*>, composer, 0)
                }
            }

            5 -> {
                val scope = p1 as u.c_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // As in case 3, an unknown scope state resolves to 4 when the scope changed and to
                // 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // parametersChanged is false only for masks that give 18 under 0x13; shouldExecute
                // also takes the lowest bit of changed and decides whether the body runs or the
                // group is skipped.
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // content is a composable that produces the label, and it is invoked with the
                    // same composer.
                    val label = (content as Function2<Composer, Int, String>).invoke(composer, 0)
                    // A blank label, including one made only of whitespace, triggers the call
                    // below, and rendering then continues with that label.
                    if (label.isBlank()) {
                        y.a.c("Label must not be blank")
                    }
                    // Shifting by 6 moves the scope bits into the slot masked by 0x380; changed 4
                    // gives 256 and is kept, while the lowest bit lands on 0x40 and is dropped.
                    val dirty = (changed shl 6) and 0x380
                    u.f_2.c(
                        label,
                        enabled,
                        scope,
                        title as Modifier,
                        state as Function3<*, *, *, *>,
                        callback as Function0<*>,
                        composer,
                        dirty
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Runs for caseIndex 6 and for any value not matched above, using the same skip
                // rule as case 0.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // ColorPickerCard takes onValue from callback ahead of onAction from state,
                    // the reverse of the order in which the fields are declared.
                    ColorPickerCard(
                        content as ColorSelection,
                        title as String,
                        enabled,
                        callback as Function1<*, *>,
                        state as Function0<*>,
                        composer,
                        0
                    )
                }
            }
        }
        // Every branch draws through the composer as a side effect, so invoke returns Unit in all
        // cases.
        return Unit
    }
}
