/*
 * One function object serves four roles, chosen by a kind code that each public constructor fixes
 * and that invoke switches on. The constructors pack differently typed arguments into the same
 * four untyped fields, and invoke casts them back, so each field's meaning depends on the kind.
 * The list kinds add item blocks to a LazyListScope, while the layer kind writes scale, alpha and
 * transform origin into a GraphicsLayerScope on each call.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.actions.ActionsItemContent
import app.catalog.EntryContentType
import app.category.Category
import app.category.CategorySelection
import app.list.ListUiState
import app.list.LoadedListUiState
import app.listui.ListSingletons
import D0.a
import app.tasks2.o
import r.v

/**
 * Shared lambda whose behaviour is chosen by [kind]: lazy row and column content (0, 2, 3)
 * and a graphics layer block that scales and fades in or out (1).
 */
class ListContentLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val source: Any?,
    val state: Any?,
    val modifier: Any?,
    val content: Any?
) : (Any?) -> Unit {

    /**
     * Kind 3 puts the list state in source, the selection in state and the click handler in
     * content. invoke casts source to LoadedListUiState, so any other ListUiState fails at that
     * cast.
     */
    constructor(
        listState: ListUiState,
        enabled: Boolean,
        selection: MutableState<*>,
        modifier: Modifier,
        onItemClick: Function2<*, *, *>
    ) : this(3, enabled, listState, selection, modifier, onItemClick)

    /**
     * Kind 0 puts items in source and selectedKey in state; invoke reads selectedKey back as a
     * String for both the key lambda and each row.
     */
    constructor(
        items: List<*>,
        selectedKey: String,
        modifier: Modifier,
        enabled: Boolean,
        onSelect: Function1<*, *>
    ) : this(0, enabled, items, selectedKey, modifier, onSelect)

    /**
     * Kind 2 stores haptics in the state slot and onAdd in the modifier slot, and invoke reads
     * them back from those same slots.
     */
    constructor(
        selection: CategorySelection,
        enabled: Boolean,
        onSelect: Function1<*, *>,
        haptics: D0.a,
        onAdd: Function0<*>
    ) : this(2, enabled, selection, haptics, onAdd, onSelect)

    /**
     * Kind 1 passes isInspecting as enabled, the scale holder as modifier and the alpha holder as
     * content.
     */
    constructor(
        isInspecting: Boolean,
        transitionState: app.tasks2.M_2,
        transformOrigin: MutableState<*>,
        scale: r.u0_2,
        alpha: r.u0_2
    ) : this(1, isInspecting, transitionState, transformOrigin, scale, alpha)

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val listScope = scope as LazyListScope
                val selectedKey = state as String
                // Keys and content types are both computed per index from the same items list, so
                // they stay aligned with the count passed to items.
                val keyLambda = ItemKeyLambda(selectedKey, 1)
                val contentTypeSelector = ItemSelector(3)
                val items = source as List<*>
                val count = items.size
                val key = IndexedItemLambda(2, keyLambda, items)
                val contentType = IndexedItemLambda(3, contentTypeSelector, items)
                val onSelect = content as Function1<*, *>
                val itemModifier = modifier as Modifier
                val itemContent = LazyItemContent(items, selectedKey, itemModifier, enabled, onSelect)
                listScope.items(count, key, contentType, l0.c_2(802480018, itemContent, true))
            }
            1 -> {
                val layerScope = scope as GraphicsLayerScope
                val transitionState = source as app.tasks2.M_2
                val expanded = transitionState.o
                val scaleState = modifier as r.u0_2
                // These are the defaults when inspecting: collapsed gives scale 0.8 and alpha 0,
                // and expanded gives scale 1 and alpha 1.
                var scaleY = 0.8f
                var alpha = 1.0f
                // without inspection the animated values are used, otherwise the target state decides
                layerScope.scaleX = if (!enabled) (scaleState.v.value as Number).toFloat()
                    else if (expanded.value as Boolean) 1.0f else 0.8f
                if (!enabled) {
                    scaleY = (scaleState.v.value as Number).toFloat()
                } else if (expanded.value as Boolean) {
                    scaleY = 1.0f
                }
                layerScope.scaleY = scaleY
                if (!enabled) {
                    // Alpha comes from its own holder, separate from the scale holder, so fading
                    // and scaling can follow different animated values.
                    alpha = ((content as r.u0_2).v.value as Number).toFloat()
                } else if (!(expanded.value as Boolean)) {
                    alpha = 0.0f
                }
                layerScope.alpha = alpha
                // The origin is read from the state on each layer pass, so the pivot follows the
                // current value without rebuilding this lambda.
                layerScope.transformOrigin = (state as MutableState<TransformOrigin>).value
            }
            2 -> {
                val listScope = scope as LazyListScope
                // Rows come from every Category entry, not from the selection, which only feeds
                // each row's content. Because the key is null, rows are keyed by position.
                val categories = Category.entries
                val count = categories.size
                val contentType = EntryContentType(categories, 0)
                val selection = source as CategorySelection
                val onSelect = content as Function1<*, *>
                val haptics = state as D0.a
                val itemContent = LazyItemContent(categories, selection, enabled, onSelect, haptics)
                listScope.items(count, null, contentType, l0.c_2(802480018, itemContent, true))
                // After the category rows, one trailing item holds the actions, built from the
                // same selection, enabled flag and haptics.
                val onAdd = modifier as Function0<*>
                val actions = ActionsItemContent(selection, enabled, onAdd, haptics, 5)
                listScope.item(content = l0.c_2(904228610, actions, true))
            }
            else -> {
                val listScope = scope as LazyListScope
                // A fixed header and footer frame one row per loaded item, so the list holds
                // items.size + 2 entries; for example, 3 items give 5.
                listScope.item(content = ListSingletons.header)
                val items = (source as LoadedListUiState).items
                val count = items.size
                val contentType = ItemContentType(11, items)
                val itemModifier = modifier as Modifier
                val onItemClick = content as Function2<*, *, *>
                val selection = state as MutableState<*>
                val itemContent = LazyItemContent(items, enabled, selection, itemModifier, onItemClick)
                listScope.items(count, null, contentType, l0.c_2(802480018, itemContent, true))
                listScope.item(content = ListSingletons.footer)
            }
        }
    }
}
