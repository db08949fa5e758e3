/*
 * Bundles many small callbacks into one function object: the constructor captures three untyped
 * values and a case number, and invoke casts its argument and those values to whatever types that
 * case expects. The cases cover text-field work (recording bounds, syncing values, drawing
 * selection and text, key-command editing with undo and redo, link styling, context menus),
 * placement of badges, outlines and draggable content, animated scrolling, picker and dialog
 * callbacks, request setup and HTTP response parsing. Later cases live in private methods that
 * read the same target, source and extra fields. A value captured in the wrong slot or with the
 * wrong type fails only when invoke runs, as a cast error. Most cases return Unit; the
 * style-mapping, registry, lifecycle and response cases return an object.
 */
package app.ui

import adjust.SelectionAdjustment
import alignment.HorizontalAlign
import android.app.RemoteAction
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import anim.AnimationStep
import api.ApiClient
import assistant.AnswerEvent
import assistant.PromptValue
import callcontext.CallContext
import channels.ChannelReader
import com.google.android.gms.internal.play_billing.r0_2
import composable.ComposableBlock
import contextmenu.MenuBuilder
import date.Timestamp
import dialogs.DialogAnswer
import drawing.ContentDrawingScope
import drawing.DrawingScope
import drawing.FillStyle
import drawutil.DrawRestore
import effects.DisposeHandle
import engine.EngineConfig
import foundationlayout.Insets
import geometry.PackedOffset
import geometry.PackedSize
import geometryutil.RectFactory
import gestures.Orientation
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.ImageHandle
import graphics.LayerScope
import graphics.PaintFactory
import graphics.ShadowStyle
import headers.RequestHeaders
import http.HeaderMap
import http.ProtocolVersion
import http.StatusCode
import app.tasks.DeleteTask
import inbox.InboxUiEvents
import app.tasks.TaskInboxViewModel
import indicator.OffsetNode
import input.CommitText
import input.FieldValue
import input.InputSession
import input.OffsetMap
import launch.Launcher
import launch.TaskScope
import layout.Coordinates
import layout.LayoutBounds
import layout.MeasureContext
import layout.Placed
import layout.PlacementScope
import material.BadgeMetrics
import material.ColorSet
import material.ElevationSet
import material.OutlineMetrics
import material.PanelState
import material.ScrollerState
import material.SettleTask
import material.SheetState
import menu.ClassificationItem
import menu.MenuComponent
import menu.MenuItem
import menu.MenuKeys
import menu.MenuModel
import menu.MenuSeparator
import menu.MenuSession
import menuscope.MenuDefaults
import menuscope.MenuScope
import motion.DraggableNode
import motion.ScopedAction
import motion.SizeHolder
import node.NodeDrawScope
import observers.EventObserver
import org.joda.time.LocalTime
import overflow.Overflow
import paint.PaintHandle
import pointer.PointerChange
import pointer.SelectionObserver
import request.RequestBuilder
import request.RequestData
import request.ResponseData
import request.ResponseKeys
import rounding.OffsetRounding
import runtime.MutableValue
import runtime.ObservedValue
import saveable.EntryRegistry
import saveable.StateRegistryHolder
import semantics.LabeledAction
import semantics.PropertyReceiver
import semantics.SemanticsKeys
import sizes.Spacing
import slider.SeekState
import snapshot.StateMap
import streams.StreamSource
import support.DrawContextHandle
import support.EditProcessor
import support.StackNode
import textfield.FieldActionRunner
import textfield.FieldState
import textfield.KeyCommand
import textfield.KeyCommandMappings
import textfield.KeyHandler
import textfield.LinkState
import textfield.StyleScope
import textforeground.Decoration
import textforeground.UnspecifiedForeground
import textlayout.LinkItem
import textlayout.ParagraphSet
import textlayout.SpanStyleData
import textlayout.StyleRange
import textlayout.TextRangeValue
import textselection.CopyTask
import textselection.CutTask
import textselection.PasteTask
import textselection.SelectionEditor
import textselection.SelectionLambda
import textselection.SelectionManager
import transform.TransformHandle
import units.IntPoint
import units.PackedBox
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Shared lambda body; [caseId] selects which behaviour runs on the captured values.
 */
@Suppress("UNCHECKED_CAST")
class CompositeLambda(
    val target: Any?,
    val source: Any?,
    val extra: Any?,
    val caseId: Int
) : (Any?) -> Any {

    /**
     * Takes the String first but stores it in the source slot and the second argument in target,
     * so the same case code can read them by role.
     */
    constructor(source: String, target: Any?, extra: Any?, caseId: Int) : this(target, source, extra, caseId)

    /**
     * Builds the response-parsing callback: callContext becomes target, requestData becomes
     * source, requestTime becomes extra, and caseId is fixed at 28 so invoke routes to
     * parseHttpResponse.
     */
    constructor(
        callContext: CallContext,
        requestData: RequestData,
        engineConfig: EngineConfig,
        requestTime: Timestamp
    ) : this(callContext, requestData, requestTime, 28)

    /**
     * Dispatches on caseId; each branch reinterprets value, target, source and extra for that case
     * only, so the slots carry no fixed meaning across cases.
     */
    override fun invoke(value: Any?): Any {
        when (caseId) {
        // Records where a focus target sits: bounds are stored only while the coordinates are
        // attached, under the map found by the key in source and then the key in extra.
        0 -> {
            val event = value as Coordinates
            if (event.isAttached()) {
                val focusState = target as StateMap<String, Any?>
                val fn = source as String
                val focusIndicatorKey = extra as String

                // getOrPut creates the inner map on the first report for this key, so later
                // reports overwrite one entry instead of adding new ones.
                val stateMap = focusState.getOrPut(fn) {
                    mutableMapOf<String, Any?>()
                } as MutableMap<String, Any?>

                stateMap[focusIndicatorKey] = LayoutBounds.boundsInRoot(event)
            }
            return Unit
        }
        // Keeps two holders in step with an edited field value: source gets the whole value and
        // extra gets only its text.
        1 -> {
            val state = value as FieldValue
            val local = source as MutableValue<Any?>
            local.value = state
            val resolved = extra as MutableValue<Any?>
            // Compared before extra is overwritten; for example, a change that moves only the
            // cursor in "abc" leaves the text "abc", so the callback in target is skipped.
            val unchanged = (resolved.value as String?) == state.annotatedText.text
            val annotated = state.annotatedText
            resolved.value = annotated.text
            if (!unchanged) (target as (String) -> Unit).invoke(annotated.text)
            return Unit
        }
        // Draws a text field: first a highlight, then the laid-out paragraphs, clipped when the
        // text does not fit.
        2 -> {
            val event = value as DrawingScope
            val state = target as FieldState

            val result = state.layoutResult()
            // Nothing is drawn until a layout result exists.
            if (result == null) return Unit

            val canvas = event.drawContext().canvas()
            val selection = (state.selectionState.value as TextRangeValue).packed
            val composition = (state.compositionState.value as TextRangeValue).packed
            val selectionColor = state.selectionColor
            val isCollapsed = TextRangeValue.isCollapsed(selection)
            val textLayoutResult = result.value
            val paint = state.selectionPaint
            // Offsets from the selection and composition ranges are in original text positions;
            // toTransformed maps them into the laid-out text before a path is asked for.
            val drawerValueHolder = extra as OffsetMap
            val layoutInput = textLayoutResult.input

            // Priority of highlights: a non-collapsed selection wins, then a non-collapsed
            // composition, then the selection held in source.
            if (!isCollapsed) {
                paint.setColor(selectionColor)
                val leftSelectionBoundsPx = drawerValueHolder.toTransformed(TextRangeValue.minOf(selection))
                val rightSelectionBoundsPx = drawerValueHolder.toTransformed(TextRangeValue.maxOf(selection))
                // Equal mapped offsets would give an empty range, so no path is drawn.
                if (leftSelectionBoundsPx != rightSelectionBoundsPx) {
                    canvas.drawPath(textLayoutResult.pathForRange(leftSelectionBoundsPx, rightSelectionBoundsPx), paint)
                }
            } else if (!TextRangeValue.isCollapsed(composition)) {
                // Composition highlight: text colour at 20% alpha
                val textColor = layoutInput.style.color()
                // A style colour of 16 counts as no colour and falls back to ColorValue.DEFAULT
                // before the alpha is scaled.
                val specified = if (textColor == 16L) null else ColorValue(textColor)
                val baseColor = specified?.value ?: ColorValue.DEFAULT
                // Alpha is scaled rather than replaced, so a text colour with alpha 0.5 gives a
                // highlight alpha of 0.1.
                paint.setColor(ColorValue.copyAlpha(ColorValue.alphaOf(baseColor) * 0.2f, baseColor))
                val leftSelectionBoundsPx = drawerValueHolder.toTransformed(TextRangeValue.minOf(composition))
                val rightSelectionBoundsPx = drawerValueHolder.toTransformed(TextRangeValue.maxOf(composition))
                if (leftSelectionBoundsPx != rightSelectionBoundsPx) {
                    canvas.drawPath(textLayoutResult.pathForRange(leftSelectionBoundsPx, rightSelectionBoundsPx), paint)
                }
            } else {
                // Used only when both state ranges are collapsed; the selection of the FieldValue
                // in source is then drawn with the selection colour.
                val xState = source as FieldValue
                if (!TextRangeValue.isCollapsed(xState.selection)) {
                    paint.setColor(selectionColor)
                    val range = xState.selection
                    val l = drawerValueHolder.toTransformed(TextRangeValue.minOf(range))
                    val r = drawerValueHolder.toTransformed(TextRangeValue.maxOf(range))
                    if (l != r) {
                        canvas.drawPath(textLayoutResult.pathForRange(l, r), paint)
                    }
                }
            }

            val size = textLayoutResult.size
            val paragraphs = textLayoutResult.paragraphs
            // The layout size is packed with width in the upper 32 bits and height in the lower
            // 32; for example, a packed value of (200 shl 32) or 50 gives width 200 and height 50.
            val width = (size shr 32).toInt()
            val height = (size and 0xFFFFFFFFL).toInt()

            // Clipping is needed when the paragraphs are wider or taller than the layout box or
            // were cut at the line limit, unless the overflow setting equals 3.
            val needsClip = (width < paragraphs.width || paragraphs.didExceedMaxLines || height < paragraphs.height) &&
                    !Overflow.equalsValue(layoutInput.overflow, 3)

            if (needsClip) {
                // The clip size packs the float bit patterns of width and height into one Long,
                // upper half for width, at offset 0.
                val clipSize = RectFactory.fromOffsetSize(
                    0L,
                    (width.toFloat().toRawBits().toLong() shl 32) or
                            (height.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
                )
                // Saved before clipping so the matching restore in the finally block undoes only
                // this clip.
                canvas.save()
                DrawCanvas.clipRect(canvas, clipSize)
            }

            val unit = layoutInput.style.spanStyle
            val brush = unit.decoration ?: Decoration.NONE
            val foreground = unit.foreground
            val unit2 = unit.shadow ?: ShadowStyle.NONE
            // Missing decoration, shadow and draw style fall back to NONE, NONE and FillStyle, so
            // the paint calls always get non-null values.
            val drawStyle = unit.drawStyle ?: FillStyle

            try {
                val solidBrush = foreground.brush()
                if (solidBrush != null) {
                    // A brush foreground is painted with its own alpha; the unspecified foreground
                    // uses full alpha 1.0.
                    val colorParam = if (foreground !== UnspecifiedForeground) foreground.alpha() else 1.0f
                    ParagraphSet.paintBrush(paragraphs, canvas, solidBrush, colorParam, unit2, brush, drawStyle)
                } else {
                    val alphaParam = if (foreground !== UnspecifiedForeground) foreground.color() else ColorValue.DEFAULT
                    ParagraphSet.paintColor(paragraphs, canvas, alphaParam, unit2, brush, drawStyle)
                }
            } finally {
                // Runs even if painting throws, so a saved canvas state is never left on the
                // stack.
                if (needsClip) canvas.restore()
            }
            return Unit
        }
        // Called for each style range by mapStyles in case 6; the BooleanRef in target carries
        // across calls whether the previous range was the link range in source.
        3 -> {
            val event = value as StyleRange<*>
            val c = target as Ref.BooleanRef
            val cur = source as StyleRange<*>

            // The span style right after the link range, with the same start and end, is replaced
            // by the merged link style from extra, or by an empty SpanStyleData when that is null.
            val result = if (c.element && event.item is SpanStyleData &&
                event.start == cur.start && event.end == cur.end
            ) {
                val styles = (extra as SpanStyleData?) ?: SpanStyleData()
                StyleRange(event.start, event.end, styles)
            } else {
                event
            }
            // Set after the decision, so only the range following the matching one is affected;
            // for example, link then span over 5..9 changes the span, and the flag goes back to
            // false.
            c.element = cur == event
            return result
        }
        // Applies a batch of edit commands: the processor in target produces the new state, the
        // input session in extra (if any) is told about it, and the runner in source receives it.
        4 -> {
            val list = value as List<*>
            val delegateCount = extra as Ref.ObjectRef<*>
            val stateHolder = delegateCount.element as InputSession?
            val listTypes = (target as EditProcessor).applyCommands(list)
            stateHolder?.updateState(null, listTypes)
            (source as FieldActionRunner).invoke(listTypes)
            return Unit
        }
        // Runs one key command on the selection editor; the command's ordinal is mapped through
        // KeyCommandMappings.ORDER to pick a branch.
        5 -> {
            val act = value as SelectionEditor
            val formattingAction = target as KeyCommand
            val index = KeyCommandMappings.ORDER[formattingAction.ordinal]
            // Only the Enter and Tab branches write this flag, for the caller to read after the
            // call.
            val canRequest = extra as Ref.BooleanRef
            val handler = source as KeyHandler

            when (index) {
                1 -> handler.clipboard.copy(false)
                2 -> handler.clipboard.paste()
                3 -> handler.clipboard.cut()
                // Left arrow: a collapsed cursor moves one step; a selection collapses to its left
                // edge, which is the minimum offset in left-to-right text and the maximum in
                // right-to-left. For example, selection 3..7 in left-to-right text leaves the
                // cursor at 3.
                4 -> {
                    // Horizontal moves clear the cached position before moving; the vertical line
                    // and page moves below leave it as it is.
                    act.cachedPosition.value = null
                    // With empty text, each of these moves does nothing.
                    if (act.text.text.length > 0) {
                        if (TextRangeValue.isCollapsed(act.selection)) act.moveLeft()
                        else if (act.isLtr()) {
                            val offset = TextRangeValue.minOf(act.selection)
                            act.setSelection(offset, offset)
                        } else {
                            val offset = TextRangeValue.maxOf(act.selection)
                            act.setSelection(offset, offset)
                        }
                    }
                }
                // Mirror of the left-arrow branch: a collapsed cursor moves right, and a selection
                // collapses to its right edge for the text direction.
                5 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (TextRangeValue.isCollapsed(act.selection)) act.moveRight()
                        else if (act.isLtr()) {
                            val offset = TextRangeValue.maxOf(act.selection)
                            act.setSelection(offset, offset)
                        } else {
                            val offset = TextRangeValue.minOf(act.selection)
                            act.setSelection(offset, offset)
                        }
                    }
                }
                // Word step toward the left: previous word in left-to-right text, next word in
                // right-to-left; a null word offset leaves the cursor where it is.
                6 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.previousWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        } else {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.nextWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        }
                    }
                }
                // Word step toward the right, with the directions swapped compared to the branch
                // above.
                7 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.nextWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        } else {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.previousWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        }
                    }
                }
                8 -> act.moveToParagraphStart()
                9 -> act.moveToParagraphEnd()
                // Moves one line up using the text layout; skipped when there is no layout result
                // yet.
                10 -> {
                    if (act.text.text.length > 0) {
                        act.layoutResult?.let { cursor ->
                            val offset = act.lineOffset(cursor, -1)
                            act.setSelection(offset, offset)
                        }
                    }
                }
                11 -> {
                    if (act.text.text.length > 0) {
                        act.layoutResult?.let { cursor ->
                            val offset = act.lineOffset(cursor, 1)
                            act.setSelection(offset, offset)
                        }
                    }
                }
                // Page up and page down use layoutHolder rather than layoutResult and skip when it
                // is null.
                12 -> {
                    if (act.text.text.length > 0) {
                        act.layoutHolder?.let { cursor ->
                            val offset = act.pageOffset(cursor, -1)
                            act.setSelection(offset, offset)
                        }
                    }
                }
                13 -> {
                    if (act.text.text.length > 0) {
                        act.layoutHolder?.let { cursor ->
                            val offset = act.pageOffset(cursor, 1)
                            act.setSelection(offset, offset)
                        }
                    }
                }
                14 -> act.moveToLineStart()
                15 -> act.moveToLineEnd()
                // Moves to the visual left end of the line: line start in left-to-right text, line
                // end in right-to-left.
                16 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) act.moveToLineStart()
                        else act.moveToLineEnd()
                    }
                }
                17 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) act.moveToLineEnd()
                        else act.moveToLineStart()
                    }
                }
                // Jumps to the start of the text; with a length-5 text the next branch places the
                // cursor at 5.
                18 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) act.setSelection(0, 0)
                }
                19 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        val len = act.text.text.length
                        act.setSelection(len, len)
                    }
                }
                // Deletion-style commands: the editor builds the edit list for this index and the
                // handler applies it; a null list means nothing to apply.
                20, 21, 22, 23, 24, 25 -> {
                    val truncateAtElement = act.commandsFor(KeyCommandLambda(index))
                    if (truncateAtElement != null) handler.applyEdits(truncateAtElement)
                }
                // Enter inserts a newline in multi-line fields; in single-line fields it performs
                // the IME action and records in the flag whether it ran.
                26 -> {
                    if (!handler.singleLine) {
                        handler.applyEdits(listOf(CommitText("\n", 1)))
                    } else {
                        canRequest.element = handler.fieldState.actionRunner.owner.actions.perform(handler.imeAction)
                    }
                }
                // Tab inserts a tab only in multi-line fields; in a single-line field the flag is
                // set to false.
                27 -> {
                    if (!handler.singleLine) {
                        handler.applyEdits(listOf(CommitText("\t", 1)))
                    } else {
                        canRequest.element = false
                    }
                }
                // Select all, as the range from 0 to the text length; skipped for empty text.
                28 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) act.setSelection(0, act.text.text.length)
                }
                // The shift variants from here on run the same move and then call extendSelection,
                // which turns the move into a change of the selection.
                29 -> {
                    act.moveLeft()
                    act.extendSelection()
                }
                30 -> {
                    act.moveRight()
                    act.extendSelection()
                }
                31 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.previousWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        } else {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.nextWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        }
                    }
                    act.extendSelection()
                }
                32 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.nextWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        } else {
                            act.cachedPosition.value = null
                            if (act.text.text.length > 0) {
                                act.previousWordOffset()?.let {
                                    val offset = it.toInt()
                                    act.setSelection(offset, offset)
                                }
                            }
                        }
                    }
                    act.extendSelection()
                }
                33 -> {
                    act.moveToParagraphStart()
                    act.extendSelection()
                }
                34 -> {
                    act.moveToParagraphEnd()
                    act.extendSelection()
                }
                35 -> {
                    act.moveToLineStart()
                    act.extendSelection()
                }
                36 -> {
                    act.moveToLineEnd()
                    act.extendSelection()
                }
                37 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) act.moveToLineStart()
                        else act.moveToLineEnd()
                    }
                    act.extendSelection()
                }
                38 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        if (act.isLtr()) act.moveToLineEnd()
                        else act.moveToLineStart()
                    }
                    act.extendSelection()
                }
                39 -> {
                    if (act.text.text.length > 0) {
                        act.layoutResult?.let { cursor ->
                            val offset = act.lineOffset(cursor, -1)
                            act.setSelection(offset, offset)
                        }
                    }
                    act.extendSelection()
                }
                40 -> {
                    if (act.text.text.length > 0) {
                        act.layoutResult?.let { cursor ->
                            val offset = act.lineOffset(cursor, 1)
                            act.setSelection(offset, offset)
                        }
                    }
                    act.extendSelection()
                }
                41 -> {
                    if (act.text.text.length > 0) {
                        act.layoutHolder?.let { cursor ->
                            val offset = act.pageOffset(cursor, -1)
                            act.setSelection(offset, offset)
                        }
                    }
                    act.extendSelection()
                }
                42 -> {
                    if (act.text.text.length > 0) {
                        act.layoutHolder?.let { cursor ->
                            val offset = act.pageOffset(cursor, 1)
                            act.setSelection(offset, offset)
                        }
                    }
                    act.extendSelection()
                }
                43 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) act.setSelection(0, 0)
                    act.extendSelection()
                }
                44 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        val len = act.text.text.length
                        act.setSelection(len, len)
                    }
                    act.extendSelection()
                }
                // Collapses the selection to the offset read from the low 32 bits of the packed
                // selection, since Long.toInt keeps only those bits.
                45 -> {
                    act.cachedPosition.value = null
                    if (act.text.text.length > 0) {
                        val offset = act.selection.toInt()
                        act.setSelection(offset, offset)
                    }
                }
                // Undo: the current text and selection are recorded first, so the state being left
                // can be reached again by redo.
                46 -> {
                    handler.undoManager?.record(FieldValue.copyWith(act.value, act.text, act.selection, 4))
                    val chainContainer = handler.undoManager
                    if (chainContainer != null) {
                        val node = chainContainer.undoStack
                        // Pops only when the top has an entry below it; with a stack of A above B,
                        // the top becomes B, A goes onto redo, the stored character count drops by
                        // A's length, and B is passed to onValueChange.
                        val next = node?.next as StackNode?
                        val textToInsert = if (node != null && next != null) {
                            chainContainer.undoStack = next
                            chainContainer.storedChars -= (node.item as FieldValue).annotatedText.text.length
                            chainContainer.redoStack = StackNode(3, chainContainer.redoStack, node.item as FieldValue)
                            next.item as FieldValue
                        } else {
                            null
                        }
                        if (textToInsert != null) handler.onValueChange.invoke(textToInsert)
                    }
                }
                // Redo: the top redo entry moves back onto the undo stack, its length is added to
                // storedChars, and it becomes the field value; an empty redo stack changes
                // nothing.
                47 -> {
                    val chainContainer = handler.undoManager
                    if (chainContainer != null) {
                        val node = chainContainer.redoStack
                        val restored = if (node != null) {
                            chainContainer.redoStack = node.next as StackNode?
                            val newState = node.item as FieldValue
                            chainContainer.undoStack = StackNode(3, chainContainer.undoStack, newState)
                            chainContainer.storedChars = newState.annotatedText.text.length + chainContainer.storedChars
                            node.item as FieldValue
                        } else {
                            null
                        }
                        if (restored != null) handler.onValueChange.invoke(restored)
                    }
                }
                // Indexes 48 and 49 do nothing; any other index throws
                // NoWhenBranchMatchedException.
                48, 49 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            return Unit
        }
        // Works out the style of a link from its interaction flags and applies it to the styled
        // text.
        6 -> {
            val scope = value as StyleScope
            val range = source as StyleRange<*>
            val data = range.item
            val baseStyle = (data as LinkItem).styles()?.style
            val flags = (extra as LinkState).interactionFlags
            // Bit 1 of the flags adds the focused style, bit 2 the hovered style and bit 4 the
            // pressed style; each is merged on top of the ones before it, starting from the base
            // style.
            var focusedStyle = if ((flags.currentInt() and 1) != 0) data.styles()?.focused else null
            if (baseStyle != null) {
                focusedStyle = baseStyle.merge(focusedStyle)
            }
            var hoveredStyle = if ((flags.currentInt() and 2) != 0) data.styles()?.hovered else null
            // With a base style, focusedStyle is never null, so for flags equal to 2 the result is
            // the base merged with hovered; without a base or focus, hovered stands alone.
            if (focusedStyle != null) {
                hoveredStyle = focusedStyle.merge(hoveredStyle)
            }
            val pressedStyle = if ((flags.currentInt() and 4) != 0) data.styles()?.pressed else null
            val newArgs = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

            // A fresh flag for each run, so a match from an earlier mapping cannot carry over.
            val nishan = Ref.BooleanRef()
            // Case 3 of this class does the per-range work; it gets the flag, the link range and
            // the merged style.
            val compositeLambda = CompositeLambda(nishan, range, newArgs, 3)
            scope.styledResult = scope.styledText.mapStyles(compositeLambda)
            return Unit
        }
        // Draws a captured image at the origin and then a rectangle over it, sized from the packed
        // size in source (width upper 32 bits, height lower) with the paint in extra; nothing is
        // drawn while the image is null.
        7 -> {
            val drawScope = value as DrawingScope
            val canvas = drawScope.drawContext().canvas()
            val image = (target as Ref.ObjectRef<*>).element as ImageHandle?
            if (image != null) {
                canvas.drawImage(image, 0L, PaintFactory.create())
                val size = (source as Ref.LongRef).element
                canvas.drawRect(
                    0f, 0f,
                    (size shr 32).toInt().toFloat(),
                    (size and 4294967295L).toInt().toFloat(),
                    extra as PaintHandle
                )
            }
            return Unit
        }
        // Turns the x coordinate of a pointer position into a fraction and seeks the state in
        // extra to it, with true as the second argument.
        8 -> {
            val offset = (value as PackedOffset).packed
            // The x coordinate is the float stored in the upper 32 bits of the packed offset.
            val ccc = Float.fromBits((offset shr 32).toInt())
            val visualItemInfo = target as ImageHandle?
            val viewportInfo = source as Ref.LongRef
            val itemSize: Float
            val cumulativeOffset: Long
            if (visualItemInfo == null) {
                itemSize = r0_2.z(ccc, 0f, (viewportInfo.element shr 32).toInt().toFloat())
                cumulativeOffset = viewportInfo.element
            } else {
                itemSize = r0_2.z(ccc, 0f, (viewportInfo.element shr 32).toInt().toFloat())
                cumulativeOffset = viewportInfo.element
            }
            // The fraction divides the position by the width held in the upper 32 bits of the
            // LongRef in source.
            val fraction = r0_2.z(itemSize / (cumulativeOffset shr 32).toInt(), 0.0f, 1.0f)
            (extra as SeekState).seekTo(fraction, true)
            return Unit
        }
        // Hour picker: the chosen item supplies the first component and the hour, the current pair
        // in source supplies the minute, and the new pair goes to the callback in extra.
        9 -> {
            val stepIndex = value as Int
            val list = target as ArrayList<*>
            val itemData = list[r0_2.A(stepIndex, 0, list.size - 1)] as Pair<*, *>
            val delta = source as Pair<*, *>
            val time = LocalTime((itemData.second as LocalTime).hourOfDay, (delta.second as LocalTime).minuteOfHour)
            val result = Pair(itemData.first, time)
            (extra as (Pair<*, *>) -> Unit).invoke(result)
            return Unit
        }
        // Minute picker: the list holds minute numbers, and the new time keeps the current pair's
        // first component and hour.
        10 -> {
            val offset = value as Int
            val list = target as List<*>
            val minute = (list[r0_2.A(offset, 0, list.size - 1)] as Number).toInt()
            val current = source as Pair<*, *>
            val time = LocalTime((current.second as LocalTime).hourOfDay, minute)
            val itemData = Pair(current.first, time)
            (extra as (Pair<*, *>) -> Unit).invoke(itemData)
            return Unit
        }
        // Fills a menu scope from a model, keeping the model's order: plain items,
        // text-classification entries and separators.
        11 -> {
            val menu = value as MenuScope
            val columnData = (target as MenuModel).components
            val size = (columnData as Collection<*>).size
            for (i in 0 until size) {
                val item = (columnData as List<*>)[i] as MenuComponent
                if (item is MenuItem) {
                    val label = MenuLabelLambda(item, 1)
                    // An icon block is added only when the item has an icon resource; 0 means no
                    // icon.
                    val icon = if (item.iconRes == 0) {
                        null
                    } else {
                        ComposableBlock(-1930700965, MenuIconLambda(item, 4), true)
                    }
                    MenuScope.addItem(menu, label, icon, ActionLambda(9, item, extra as MenuSession), 6)
                } else if (item is ClassificationItem) {
                    // Classification entries need a Context; when source is null they are left out
                    // of the menu.
                    val context = source as Context?
                    if (context != null) {
                        val actionIndex = item.actionIndex
                        val classification = item.classification
                        // A negative action index means the entry stands for the whole
                        // classification, labelled and iconed from it.
                        if (actionIndex < 0) {
                            val label = MenuLabelLambda(classification, 2)
                            val drawable = classification.icon
                            val icon = if (drawable != null) {
                                ComposableBlock(-1123224187, MenuIconLambda(drawable, 5), true)
                            } else {
                                null
                            }
                            MenuScope.addItem(menu, label, icon, ActionLambda(11, context, classification), 6)
                        } else {
                            val action: RemoteAction = classification.actions[actionIndex]
                            // The action at index 0 always gets an icon; later actions get one
                            // only if shouldShowIcon says so.
                            val isPrimary = actionIndex == 0
                            val label = MenuLabelLambda(action, 3)
                            val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                null
                            } else {
                                ComposableBlock(-1261173016, MenuIconLambda(action, 6), true)
                            }
                            MenuScope.addItem(menu, label, icon, actions.TaggedLambda(action, 10), 6)
                        }
                    }
                } else if (item is MenuSeparator) {
                    menu.items.add(MenuDefaults.separator)
                }
            }
            return Unit
        }
        // Configures an outgoing request: the bearer token from source goes into the Authorization
        // header, then the block in target runs, then the client's own configureRequest if it has
        // one.
        12 -> {
            val builder = value as RequestBuilder
            val accessToken = source as String
            RequestHeaders.header(builder, "Authorization", "Bearer $accessToken")
            (target as (RequestBuilder) -> Unit).invoke(builder)
            val innerHandler = extra as ApiClient
            innerHandler.configureRequest?.invoke(builder)
            return Unit
        }
        // Handles a dialog answer: reports it as an AnswerEvent, sets the visibility holder in
        // source to false and then runs the closing callback in extra.
        13 -> {
            val answer = value as DialogAnswer
            val event = AnswerEvent(answer)
            (target as (AnswerEvent) -> Unit).invoke(event)
            (source as MutableValue<Any?>).value = false
            (extra as () -> Unit).invoke()
            return Unit
        }
        // Starts a text selection from a pointer press, only when the manager is enabled, its text
        // is not empty and the field has a layout result.
        14 -> {
            val change = value as PointerChange
            val position = change.position
            val adjustment = source as SelectionAdjustment
            val observer = target as SelectionObserver
            val manager = observer.manager as SelectionManager
            var started = false
            if (manager.isEnabled()) {
                if (manager.currentValue().annotatedText.text.isNotEmpty()) {
                    val fieldState = manager.fieldState
                    if (fieldState != null && fieldState.layoutResult() != null) {
                        observer.startSelection(manager.currentValue(), position, false, adjustment)
                        started = true
                    }
                }
            }
            // The pointer change is consumed and the flag in extra is set only when a selection
            // actually started, so other handlers still see unused presses.
            if (started) {
                change.consume()
                (extra as Ref.BooleanRef).element = true
            }
            return Unit
        }
        15 -> return buildTextContextMenu(value)
        // Runs the callback in target first, then passes the prompt text to the callback in
        // source.
        16 -> {
            (target as () -> Unit).invoke()
            val text = (extra as PromptValue).text
            (source as (String) -> Unit).invoke(text)
            return Unit
        }
        // One frame of an animated scroll: the animation's step since the last frame is applied to
        // the scroller, and the animation stops when the scroller could not follow.
        17 -> {
            val scroller = value as AnimationStep
            val newScrollPos = (scroller.valueState.value as Number).toFloat()
            val detailFromWidget = target as Ref.FloatRef
            // The FloatRef in target holds the animation value of the previous frame; for example,
            // 10 then 25 gives a step of 15.
            val streamPosition = newScrollPos - detailFromWidget.element
            val state2 = source as ScrollerState
            val nodePosition = state2.offsetState.currentFloat()
            // From an offset of 100 the scroller is asked to reach 115; deltaObj is how far it
            // really moved.
            state2.scrollTo(nodePosition + streamPosition)

            val deltaObj = state2.offsetState.currentFloat() - nodePosition
            // Stored after the step is taken, so the next frame measures only its own change.
            detailFromWidget.element = (scroller.valueState.value as Number).toFloat()
            val lastScrollPos = (scroller.velocity() as Number).toFloat()
            (extra as Ref.FloatRef).element = lastScrollPos
            // A gap above half a pixel means the scroll hit a bound; for example, moving 8 instead
            // of 15 cancels the animation.
            if (Math.abs(streamPosition - deltaObj) > 0.5f) {
                scroller.cancel()
            }

            return Unit
        }
        18 -> return adjustScrollOffset(value)
        // Sets a layer's elevation by state: pressed wins over hovered, which wins over idle; the
        // layer is always clipped.
        19 -> {
            val layer = value as LayerScope
            val pressed = (source as MutableValue<*>).value as Boolean
            val resolved = target as ElevationSet
            layer.setElevation(
                if (pressed) resolved.pressed
                else if ((extra as MutableValue<*>).value as Boolean) resolved.hovered
                else resolved.idle
            )
            layer.setClip(true)
            return Unit
        }
        20 -> return applyStateColor(value)
        21 -> return launchFloatAnimation(value)
        22 -> return drawThumb(value)
        23 -> return updateDragOffset(value)
        24 -> return showDeleteTaskDialog(value)
        25 -> return observeLifecycle(value)
        26 -> return setKeyedListener(value)
        27 -> return scrollToAnchor(value)
        28 -> return parseHttpResponse(value)
        else -> {
            val holder = target as StateRegistryHolder
            if (holder.registries.contains(source)) {
                throw IllegalArgumentException("Key $source was used multiple times ")
            }
            holder.savedStates.remove(source)
            val registry = extra as EntryRegistry
            holder.registries.set(source, registry)
            // The returned handle carries the holder, key and registry, so disposing it can undo
            // this registration.
            return DisposeHandle(holder, source, registry, 2)
        }
        }
    }

    /**
     * Adds the standard text context-menu entries between two separators, each only when it
     * applies to the current selection and clipboard.
     */
    private fun buildTextContextMenu(value: Any?): Any {
        val builder = value as MenuBuilder
        builder.entries.add(MenuSeparator)
        val manager = target as SelectionManager
        // Cut needs both a copyable selection and an editable field.
        val canCut = manager.canCopy() && manager.editable.value as Boolean
        val scope = source as TaskScope
        // Each action wraps its task with the scope in source; the menu item itself calls
        // MenuClickLambda.
        val cutAction = ActionLambda(scope, CutTask(manager, null))
        val context = extra as Context
        val resources = context.resources
        val onCut = MenuClickLambda(20, cutAction, null)
        val entries = builder.entries
        if (canCut) {
            entries.add(
                MenuItem(MenuKeys.CUT, resources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, onCut)
            )
        }

        val canCopy = manager.canCopy()
        val copyAction = ActionLambda(scope, CopyTask(manager, null))
        val copyResources = context.resources
        val onCopy = MenuClickLambda(20, copyAction, null)
        if (canCopy) {
            entries.add(
                MenuItem(MenuKeys.COPY, copyResources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, onCopy)
            )
        }

        // The clipboard is read only for editable fields, and paste shows only for content with a
        // text MIME type.
        val clip = if (manager.editable.value as Boolean) manager.clipState.value as clip.ClipEntry? else null
        val canPaste = clip != null && clip.clipData.description.hasMimeType("text/*")
        val pasteAction = ActionLambda(scope, PasteTask(manager, null))
        val pasteResources = context.resources
        val onPaste = MenuClickLambda(20, pasteAction, null)
        if (canPaste) {
            entries.add(
                MenuItem(MenuKeys.PASTE, pasteResources.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, onPaste)
            )
        }

        // Select all is hidden when the selection already spans the text; for "hello" fully
        // selected, length 5 equals 5.
        val canSelectAll = TextRangeValue.lengthOf(manager.currentValue().selection) != manager.currentValue().annotatedText.text.length
        // Select all gets a second lambda for the click handler as well as its main action.
        val selectAllFinish = SelectionLambda(manager, 0)
        val selectAllAction = SelectionLambda(manager, 1)
        val selectAllResources = context.resources
        val onSelectAll = MenuClickLambda(20, selectAllAction, selectAllFinish)
        if (canSelectAll) {
            entries.add(
                MenuItem(MenuKeys.SELECT_ALL, selectAllResources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, onSelectAll)
            )
        }

        // Autofill shows only for an editable field with a collapsed cursor, and gets no icon
        // attribute.
        val canAutofill = (manager.editable.value as Boolean) && TextRangeValue.isCollapsed(manager.currentValue().selection)
        val autofillAction = SelectionLambda(manager, 2)
        val autofillResources = context.resources
        val onAutofill = MenuClickLambda(20, autofillAction, null)
        if (canAutofill) {
            entries.add(
                MenuItem(MenuKeys.AUTOFILL, autofillResources.getString(android.R.string.autofill), 0, onAutofill)
            )
        }
        entries.add(MenuSeparator)
        return Unit
    }

    /**
     * Places a badge on its anchor: the anchor at 0,0, then the badge near its top end corner,
     * with offsets that depend on whether the badge is wider than the threshold.
     */
    private fun adjustScrollOffset(value: Any?): Any {
        val scope = value as PlacementScope
        val badge = target as Placed
        val badgeWidth = badge.width
        val threshold = Spacing.badgeThreshold
        val density = source as MeasureContext
        // The threshold is in dp, so it is turned into pixels with the measure context before the
        // compare.
        val isLarge = badgeWidth > density.roundToPx(threshold)
        val horizontalOffset = if (isLarge) BadgeMetrics.largeHorizontalOffset else BadgeMetrics.smallOffset
        val verticalOffset = if (isLarge) BadgeMetrics.largeVerticalOffset else BadgeMetrics.smallOffset
        val anchor = extra as Placed
        PlacementScope.place(scope, anchor, 0, 0)
        // The smaller of the offset position and the position that keeps the badge before the end
        // alignment line; a missing line gives positive infinity, whose toInt is Int.MAX_VALUE, so
        // the offset position wins.
        val x = Math.min(
            anchor.width - density.roundToPx(horizontalOffset),
            scope.alignmentLineOr(BadgeMetrics.endLine, Float.POSITIVE_INFINITY).toInt() - badge.width
        )
        val negativeHeight = -badge.height
        // The y offset is the vertical offset minus the badge height, but not above the top
        // alignment line; a missing line gives negative infinity, so the offset wins.
        PlacementScope.place(
            scope,
            badge,
            x,
            Math.max(
                density.roundToPx(verticalOffset) + negativeHeight,
                scope.alignmentLineOr(BadgeMetrics.topLine, Float.NEGATIVE_INFINITY).toInt()
            )
        )
        return Unit
    }

    /**
     * Fills the draw area with the colour for the state: pressed, else hovered, else idle.
     */
    private fun applyStateColor(value: Any?): Any {
        val drawScope = value as DrawingScope
        val pressed = (source as MutableValue<*>).value as Boolean
        val colors = target as ColorSet
        DrawingScope.fillRect(
            drawScope,
            if (pressed) colors.pressed
            else if ((extra as MutableValue<*>).value as Boolean) colors.hovered
            else colors.idle,
            0L,
            0.0f,
            126
        )
        return Unit
    }

    /**
     * Starts a settle task for the sheet toward the float given, in the scope held in target, and
     * runs the callback in extra through a completion lambda when the task ends.
     */
    private fun launchFloatAnimation(value: Any?): Any {
        val targetValue = value as Float
        val sheetState = source as SheetState
        val settleTask = SettleTask(sheetState, targetValue, null)
        Launcher.start(target as TaskScope, null, null, settleTask, 3)
            .onCompletion(CompletionLambda(sheetState, extra as () -> Unit, 5))
        return Unit
    }

    /**
     * Draws an outline with a gap for its label: when the label has a width, a region around it is
     * clipped before drawing the content; otherwise the content is drawn as is.
     */
    private fun drawThumb(value: Any?): Any {
        val contentScope = value as ContentDrawingScope
        val packedSize = ((target as SizeHolder).get() as PackedSize).packed
        // The label size is packed with width in the upper 32 bits and height in the lower 32.
        val labelWidth = Float.fromBits((packedSize shr 32).toInt())
        if (labelWidth > 0.0f) {
            val drawScope = contentScope as NodeDrawScope
            val gap = drawScope.toPx(OutlineMetrics.labelPadding)
            val layoutDirection = drawScope.layoutDirection
            val padding = source as Insets
            val startPadding = drawScope.toPx(padding.startPadding(layoutDirection))
            val endPadding = drawScope.toPx(padding.endPadding(drawScope.layoutDirection))
            val labelSize = labelWidth.roundToInt()
            val canvasScope = drawScope.canvasScope
            val space = (Float.fromBits((canvasScope.size() shr 32).toInt()) - startPadding - endPadding).roundToInt()
            // The alignment is measured within the space between the paddings and then shifted by
            // the start padding; for example, width 300, paddings 16, label 80, gap 4 and start
            // alignment give a start of 16, center 56, left 12 and right 100.
            val start = (extra as HorizontalAlign).align(labelSize, space, drawScope.layoutDirection) + startPadding
            val divisor = 2f
            val halfWidth = labelWidth / divisor
            val center = start + halfWidth
            val left = r0_2.t(center - halfWidth - gap, 0.0f)
            val right = r0_2.w(center + halfWidth + gap, Float.fromBits((canvasScope.size() shr 32).toInt()))
            val labelHeight = Float.fromBits((packedSize and 0xFFFFFFFFL).toInt())
            // The region spans half the label height above and below y 0, so it is centred on the
            // top edge.
            val top = -labelHeight / divisor
            val bottom = labelHeight / divisor
            val drawContext = canvasScope.context
            val previousSize = drawContext.currentSize()
            drawContext.canvas().save()
            try {
                // Cut the label gap out of the outline before drawing the content
                ((drawContext.transform as TransformHandle).context as DrawContextHandle).canvas()
                    .clipBounds(left, top, right, bottom, 0)
                drawScope.drawContent()
            } finally {
                // Restores the canvas state and the size saved before the clip, even if drawing
                // fails.
                DrawRestore.restore(drawContext, previousSize)
            }
        } else {
            (contentScope as NodeDrawScope).drawContent()
        }
        return Unit
    }

    /**
     * Places the node in extra at an offset from its anchor; skipped while the placement scope has
     * no coordinates.
     */
    private fun updateDragOffset(value: Any?): Any {
        val scope = value as PlacementScope
        if (scope.coordinates() != null) {
            val node = target as OffsetNode
            val offsetFor = node.offsetFor
            val size = (source as PackedBox).packedSize()
            // The offset function gets the size from source and returns a packed integer point.
            val offset = (offsetFor(IntPoint(size)) as IntPoint).packed
            val anchor = node.anchor
            val anchorCoordinates = anchor.coordinatesIn(scope)
            val ownCoordinates = scope.coordinates()!!
            // The final spot adds that offset to this node's position measured in the anchor's
            // coordinates, rounded to whole pixels.
            val position = IntPoint.plus(
                offset,
                OffsetRounding.round(anchorCoordinates.localPositionOf(ownCoordinates, 0L))
            )
            PlacementScope.placeAtOffset(scope, extra as Placed, position)
        }
        return Unit
    }

    /**
     * Confirms a delete dialog: the task id comes from the current UI event, which must be
     * ShowDeleteTaskDialog, or the cast fails.
     */
    private fun showDeleteTaskDialog(value: Any?): Any {
        val answer = value as DialogAnswer
        val event = (extra as MutableValue<*>).value as InboxUiEvents?
        val taskId = (event as InboxUiEvents.ShowDeleteTaskDialog).task.id
        (target as TaskInboxViewModel).onEvent(DeleteTask(taskId, answer))
        (source as () -> Unit).invoke()
        return Unit
    }

    /**
     * Wraps the callback in source in an EventObserver and hands it to the lifecycle of the owner
     * in target.
     */
    private fun observeLifecycle(value: Any?): Any {
        val observer = EventObserver(source as (Any?) -> Any?, 3)
        val owner = target as LifecycleOwner
        owner.lifecycle.a(observer)
        // The returned handle keeps the owner, observer and the callback from extra, so disposing
        // it can reach all three.
        return DisposeHandle(extra as () -> Any?, owner, observer, 1)
    }

    /**
     * Adds a custom semantics action labelled with the text in source; ScopedAction runs in the
     * scope from target with the panel state from extra.
     */
    private fun setKeyedListener(value: Any?): Any {
        val receiver = value as PropertyReceiver
        val action = ScopedAction(1, target as TaskScope, extra as PanelState)
        receiver.set(SemanticsKeys.CUSTOM_ACTION, LabeledAction(source as String, action))
        return Unit
    }

    /**
     * Places the content in extra at the drag offset along its orientation; the other axis stays
     * at 0.
     */
    private fun scrollToAnchor(value: Any?): Any {
        val scope = value as PlacementScope
        val lookingAhead = (target as MeasureContext).isLookingAhead()
        val node = source as DraggableNode
        // During lookahead the position of the target anchor is used, so the planned layout sees
        // where the drag will settle; otherwise the current offset is used.
        val offset = if (lookingAhead) {
            node.state.anchors().positionOf((node.state.targetValue as ObservedValue).value)
        } else {
            node.state.requireOffset()
        }
        val orientation = node.orientation
        val x = if (orientation == Orientation.Horizontal) offset else 0.0f
        val y = if (orientation != Orientation.Vertical) 0.0f else offset
        // The flag is true only during this one placement call and is reset right after.
        scope.motionFrame = true
        scope.placeWithZ(extra as Placed, x.roundToInt(), y.roundToInt(), 0.0f)
        scope.motionFrame = false
        return Unit
    }

    /**
     * Builds the response from a finished HttpURLConnection: status, body channel and headers,
     * together with the call context and request time.
     */
    private fun parseHttpResponse(value: Any?): Any {
        val connection = value as HttpURLConnection
        val responseCode = connection.responseCode
        val responseMessage: String? = connection.responseMessage
        // The server's reason phrase is used if present; otherwise a known status is looked up by
        // code, and an unknown code gets the text "Unknown Status Code".
        val status = if (responseMessage != null) {
            StatusCode(responseCode, responseMessage)
        } else {
            StatusCode.byValue[responseCode] ?: StatusCode(responseCode, "Unknown Status Code")
        }
        val callContext = target as CallContext
        // Responses 204 and 304 carry no body, so no stream is opened.
        val body: Any = if (listOf(StatusCode.NO_CONTENT.code, StatusCode.NOT_MODIFIED.code).contains(responseCode)) {
            io.ktor.utils.io.s_2.b
        } else {
            var stream: BufferedInputStream? = null
            try {
                // getInputStream throws IOException for error statuses, so the catch falls back to
                // the error stream, which can be null.
                val inputStream: InputStream? = connection.inputStream
                if (inputStream != null) {
                    // A stream that is already buffered is used as is; any other is wrapped with
                    // an 8192-byte buffer.
                    stream = inputStream as? BufferedInputStream ?: BufferedInputStream(inputStream, 8192)
                }
            } catch (e: IOException) {
                val errorStream: InputStream? = connection.errorStream
                if (errorStream != null) {
                    stream = errorStream as? BufferedInputStream ?: BufferedInputStream(errorStream, 8192)
                }
            }
            // With neither stream available, the same object as for the no-body codes is used.
            if (stream != null) {
                ChannelReader(StreamSource(stream), callContext)
            } else {
                io.ktor.utils.io.s_2.b
            }
        }
        // Header names are lowercased with the default locale; the status line, which
        // HttpURLConnection lists under a null key, becomes "" and is removed by the blank filter.
        val headers = connection.headerFields
            .mapKeys { (key, _) -> key?.lowercase(Locale.getDefault()) ?: "" }
            .filter { (key, _) -> !key.isBlank() }
        val headerMap = HeaderMap(headers, 0)
        if ((source as RequestData).attributes.find(ResponseKeys.ENGINE_CAPABILITY) != null) {
            throw ClassCastException()
        }
        return ResponseData(status, extra as Timestamp, headerMap, ProtocolVersion.CURRENT, body, callContext)
    }
}
