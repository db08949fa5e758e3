/*
 * One function object backs five different callbacks, chosen by a kind code that is fixed at
 * construction and switched on in invoke. Four constructors, one of which takes the kind directly,
 * store their arguments in the same five untyped fields, and invoke casts them back according to
 * the kind. The list kinds add item blocks to a LazyListScope in a fixed order. The layout kind
 * records new coordinates and forwards a layout update to the current session. The drawing kind
 * paints layers onto the canvas and places the selector once from an initial color.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import app.category.CategorySelection
import app.detail.DetailState
import app.detail.HorizontalSection
import app.editor.EditorActionsContent
import app.form.FormSingletons
import app.picker.ColorPickerState
import app.picker.PaletteDrawable
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import O0.a
import O0.c
import Y0.a
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.n
import e1.a
import e1.b
import B.r

/**
 * Shared lambda whose behaviour is chosen by [kind]: lazy list content (0, 1, 4),
 * the text field's layout callback (2) and the color picker canvas drawing (3).
 */
class SelectionLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val callback: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val stateHolder: Any?
) : (Any?) -> Unit {

    /**
     * Kind 2 puts the text value in callback, the window info in secondary, the manager in
     * tertiary and the offset mapping in stateHolder.
     */
    constructor(
        state: I.c0_2,
        enabled: Boolean,
        windowInfo: O0.X0_2,
        manager: T.f0_2,
        value: e1.x_2,
        offsetMapping: e1.q_2
    ) : this(2, enabled, value, state, windowInfo, manager, offsetMapping)

    /**
     * Kinds 1 and 3 can be built only through this constructor. The caller must put values of the
     * types invoke casts to in each slot, for example a ColorPickerState in primary and a
     * Ref.ObjectRef in secondary for kind 3.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        enabled: Boolean,
        callback: Function1<*, *>?,
        tertiary: Any?,
        stateHolder: Any?,
        kind: Int
    ) : this(kind, enabled, callback, primary, secondary, tertiary, stateHolder)

    /**
     * Kind 0 puts onClick in callback, the section in primary, the modifier in secondary, the
     * scope in tertiary and onLongClick in stateHolder.
     */
    constructor(
        section: HorizontalSection,
        modifier: Modifier,
        coroutineScope: CoroutineScope,
        onClick: Function1<*, *>,
        enabled: Boolean,
        onLongClick: Function1<*, *>
    ) : this(0, enabled, onClick, section, modifier, coroutineScope, onLongClick)

    /**
     * Kind 4 uses enabled to pick between two form layouts; only the disabled layout reads third.
     */
    constructor(
        enabled: Boolean,
        first: MutableState<*>,
        second: MutableState<*>,
        onChange: Function1<*, *>,
        onSubmit: Function0<*>,
        third: MutableState<*>
    ) : this(4, enabled, onChange, first, second, onSubmit, third)

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val listScope = scope as LazyListScope
                val section = primary as HorizontalSection
                val entries = section.entries
                // Keys and content types are derived per index from section.entries. Each row also
                // receives the whole section, the modifier, the scope and both click handlers.
                val keySelector = ItemSelector(0)
                val count = entries.size
                val key = IndexedItemLambda(0, keySelector, entries)
                val contentType = ItemContentType(0, entries)
                val onLongClick = stateHolder as Function1<*, *>
                val modifier = secondary as Modifier
                val coroutineScope = tertiary as CoroutineScope
                val onClick = callback as Function1<*, *>
                val itemContent = RowItemContent(entries, section, modifier, coroutineScope, onClick, enabled, onLongClick)
                listScope.items(count, key, contentType, l0.c_2(802480018, itemContent, true))
            }
            1 -> {
                val listScope = scope as LazyListScope
                val detailState = primary as DetailState
                val selection = secondary as CategorySelection
                // Item order is fixed: the top item, the info item only when info is non-null, the
                // note item only when the note has non-blank text, one row per entry, then a
                // footer. For example, null info, a blank note and 2 entries give 4 items.
                listScope.item(content = l0.c_2(873106420, TopItemContent(detailState, selection, enabled, 0), true))
                val details = detailState.details
                val info = details.info
                if (info != null) {
                    listScope.item(content = l0.c_2(2098538890, InfoItemContent(info, 0), true))
                }
                if (!details.note.isBlank()) {
                    listScope.item(content = l0.c_2(1677136185, InfoItemContent(detailState, 1), true))
                }
                val entries = details.entries
                val count = entries.size
                val contentType = ItemContentType(1, entries)
                val itemContent = ListItemContent(entries, selection, enabled, detailState, 0)
                listScope.items(count, null, contentType, l0.c_2(802480018, itemContent, true))
                // This note comes from the stored tertiary value and is separate from the
                // details.note checked above.
                val note = tertiary as String
                val onDismiss = stateHolder as Function0<*>
                val onClick = callback as Function1<*, *>
                val footer = FooterItemContent(detailState, onClick, note, onDismiss, selection, enabled)
                listScope.item(content = l0.c_2(-383371299, footer, true))
            }
            2 -> {
                val coordinates = scope as LayoutCoordinates
                val fieldState = primary as I.c0_2
                // The coordinates are stored on the field state, and on the layout proxy when one
                // exists, before any handle or session work reads them. With enabled false,
                // nothing else happens.
                fieldState.h = coordinates
                val layoutProxy = fieldState.d()
                if (layoutProxy != null) {
                    layoutProxy.b = coordinates
                }
                if (enabled) {
                    val handleState = fieldState.a()
                    val manager = tertiary as T.f0_2
                    val cursorHandle = fieldState.o
                    val value = callback as e1.x_2
                    // In Selection state the manager call depends on two boolean states, then both
                    // fieldState.m and fieldState.n are recomputed and fieldState.o is set from
                    // value.b. In Cursor state only fieldState.o changes.
                    if (handleState == I.N_2.Selection) {
                        if (fieldState.l.value as Boolean && (secondary as O0.D0_2).c.value as Boolean) {
                            manager.r()
                        } else {
                            manager.o()
                        }
                        fieldState.m.value = Gb.c_2.L(manager, true)
                        fieldState.n.value = Gb.c_2.L(manager, false)
                        cursorHandle.value = Y0.M_2.c(value.b)
                    } else if (fieldState.a() == I.N_2.Cursor) {
                        cursorHandle.value = Gb.c_2.L(manager, true)
                    }
                    val offsetMapping = stateHolder as e1.q_2
                    I.X_2.s(fieldState, value, offsetMapping)
                    // The update below needs, in this order, a proxy, a non-null session with
                    // fieldState.b() true, attached inner coordinates and non-null decoration
                    // coordinates. If any of them is missing, the update is skipped without any
                    // signal.
                    val currentProxy = fieldState.d()
                    if (currentProxy != null) {
                        val session = fieldState.e
                        if (session != null && fieldState.b()) {
                            val inner = currentProxy.b
                            if (inner != null && inner.isAttached) {
                                val decoration = currentProxy.c
                                if (decoration != null) {
                                    val matrixUpdate = Aa.a(inner, 8)
                                    val visibleBounds = F0.c_2.M(inner)
                                    // Passing false asks for the decoration's bounds without
                                    // clipping them to the inner coordinates.
                                    val decorationBounds = inner.localBoundingBoxOf(decoration, false)
                                    // only the session that is still current receives the layout update
                                    if (session.a.b.get() == session) {
                                        session.b.b(value, offsetMapping, currentProxy.a, matrixUpdate, visibleBounds, decorationBounds)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val drawScope = scope as DrawScope
                // Drawing goes straight to the underlying canvas in a fixed order: the palette,
                // the selector image, the optional ring, then the caller's onDraw on top.
                val canvas = drawScope.drawContext.canvas
                // The palette is read through the Ref on every draw, so a drawable assigned to it
                // later appears on the next draw.
                val palette = (secondary as Ref.ObjectRef<PaletteDrawable?>).element
                if (palette != null) {
                    palette.draw(canvas.nativeCanvas)
                }
                val pickerState = primary as ColorPickerState
                val position = pickerState.selectorPosition.value
                val selector = pickerState.selectorImage
                if (selector != null) {
                    val selectorBitmap = selector.asAndroidBitmap()
                    // The offset centers the image on the selector position: a 20×20 bitmap at
                    // (100, 60) gets its top-left corner at (90, 50). Sizes are halved as
                    // integers, so odd sizes shift the image by half a pixel.
                    canvas.drawImage(
                        selector,
                        Offset(position.x - selectorBitmap.width / 2, position.y - selectorBitmap.height / 2),
                        Paint()
                    )
                }
                // The ring is drawn only when enabled, and its radius is converted to pixels with
                // this draw scope's density.
                if (enabled) {
                    canvas.drawCircle(
                        Offset(position.x, position.y),
                        drawScope.run { pickerState.selectorRadius.toPx() },
                        pickerState.selectorPaint
                    )
                }
                val onDraw = callback as ((DrawScope) -> Unit)?
                if (onDraw != null) {
                    onDraw(drawScope)
                }
                val paletteImage = pickerState.paletteImage
                if (paletteImage != null) {
                    // Initial placement needs the palette image, a non-null initial color and an
                    // unset flag. The flag is set before selecting, so placement runs once until
                    // something clears it.
                    val initialColor = tertiary as Color?
                    if (initialColor != null) {
                        val initialized = stateHolder as MutableState<Boolean>
                        if (!initialized.value) {
                            val paletteBitmap = paletteImage.asAndroidBitmap()
                            val width = paletteBitmap.width
                            val height = paletteBitmap.height
                            // The radius is half the smaller side; for example, a 300×200 palette
                            // gives 100.
                            val radius = (if (width > height) height else width) * 0.5f
                            // A zero-size palette leaves the flag false, so placement is tried
                            // again on a later draw.
                            if (radius > 0f) {
                                initialized.value = true
                                // place the selector once at the initial color's hue (angle) and saturation (distance)
                                val hsv = FloatArray(3)
                                // The components are scaled from 0..1 to 0..255 and truncated
                                // before the conversion, which gives hue in degrees and saturation
                                // in 0..1.
                                android.graphics.Color.RGBToHSV(
                                    (initialColor.red * 255f).toInt(),
                                    (initialColor.green * 255f).toInt(),
                                    (initialColor.blue * 255f).toInt(),
                                    hsv
                                )
                                // The hue is converted from degrees to radians and negated, so
                                // larger hues turn counterclockwise on a screen where y points
                                // down. For example, hue 90 gives -π/2, which puts the selector
                                // straight above the center.
                                val angle = hsv[0] * 0.017453292519943295 * -1
                                // The distance from the center is saturation times radius: radius
                                // 100 and saturation 0.5 place the selector 50 px out.
                                val distance = (radius * hsv[1]).toDouble()
                                pickerState.selectByCoordinate(
                                    (cos(angle) * distance + drawScope.center.x).toFloat(),
                                    (sin(angle) * distance + drawScope.center.y).toFloat(),
                                    false
                                )
                            }
                        }
                    }
                }
                // Reading the value here subscribes this draw block to redrawTrigger, so changing
                // it makes the canvas draw again.
                pickerState.redrawTrigger.value
            }
            else -> {
                val listScope = scope as LazyListScope
                val first = primary as MutableState<*>
                val second = secondary as MutableState<*>
                val onChange = callback as Function1<*, *>
                val onSubmit = tertiary as Function0<*>
                // Enabled gives a header and three items built from first, second and both
                // callbacks. Disabled gives a header, four items built from third, first and
                // second, and then the actions item.
                if (enabled) {
                    listScope.item(content = FormSingletons.enabledHeader)
                    listScope.item(content = l0.c_2(-1008894738, StateItemContent(first, 2), true))
                    listScope.item(content = l0.c_2(-2045905139, StateItemContent(second, 3), true))
                    listScope.item(content = l0.c_2(1212051756, I.s0_2(onChange, onSubmit, first, second, 1), true))
                } else {
                    listScope.item(content = FormSingletons.disabledHeader)
                    val third = stateHolder as MutableState<*>
                    listScope.item(content = l0.c_2(951588293, StateItemContent(third, 4), true))
                    listScope.item(content = l0.c_2(-1632728156, I.C0_2(6, third, first), true))
                    listScope.item(content = l0.c_2(77922691, StateItemContent(second, 5), true))
                    // The actions item gets both callbacks and all three states, unlike the
                    // enabled branch, which never reads third.
                    val actions = EditorActionsContent(onChange, onSubmit, third, first, second, 1)
                    listScope.item(content = l0.c_2(1788573538, actions, true))
                }
            }
        }
    }
}
