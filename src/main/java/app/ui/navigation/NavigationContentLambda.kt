/*
 * Packs ten composable bodies into one two-argument function object, picking one by the integer
 * variant and reading its inputs from three untyped fields. Each call takes a ComposeWriterImpl
 * and an Int change mask and decides from the mask and the composer whether the body may be
 * skipped. When it runs, a body either emits layout nodes directly or remembers a click or layer
 * lambda and hands it to a shared component such as an icon button or a date headline.
 * Node-emitting bodies keep one fixed order: start a reusable node, create or reuse it, set the
 * measure policy, local map, key hash and modifier, run the child content, then end the node.
 * Remembered lambdas live in the composer's slot and are rebuilt only when their keys change or
 * the slot still holds the empty marker.
 */
package app.ui.navigation

import animation.AnimatedScope
import app.ui.compose.ActionLambda
import callbacks.ModifierLambda
import callbacks.PlacementLambda
import choices.ChoiceLambda
import foundation.ScrollPosition
import foundation.Scrolling
import graphics.ShapeSpec
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnScopeObject
import layout.InsetsLambda
import layout.InsetsSpec
import layout.IntrinsicSizeMode
import layout.LimitedInsets
import layout.RowLayout
import layout.RowScopeObject
import material.Buttons
import material.ContentPaddings
import material.DateColors
import material.DateFormatting
import material.DateHeaderDefaults
import material.DateHeaderState
import material.DateHeadline
import material.IndicatorColors
import material.ItemPaddings
import material.LayerLambda
import material.Palette
import material.SlotLambda
import material.SlotScope
import material.TypeScale
import node.NodeOps
import pickers.PickerContents
import pickers.PickerItem
import providers.Providers
import runtime.ComposeWriterImpl
import runtime.CompositeHash
import runtime.MutableHolder
import runtime.NodeUpdater
import runtime.Slots
import runtime.ValueHolder
import screens.ScreenIcons
import screens.ScreenModel
import suite.SuiteDefaults
import suite.SuiteState
import suite.SuiteValue
import tokens.HeadlineTokens
import ui.Alignments
import ui.ModifierChain
import ui.ModifierComposer
import ui.ModifierRoot

/**
 * Holds three untyped inputs whose meaning depends on variant; each branch of invoke casts them to
 * the types it needs, so a variant paired with fields of other types fails with ClassCastException
 * on its first invoke.
 */
class NavigationContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : (Any?, Any?) -> Any? {

    /**
     * Takes the arguments in a different order and forwards them to the primary constructor as
     * first, second, third and variant.
     */
    constructor(first: Any?, third: Any?, flag: Boolean, second: Any?, variant: Int) : this(first, second, third, variant)

    /**
     * Builds the variant 2 form: first is the action given to the headline slot, second is the
     * slot content and third is the content of the weighted leading box.
     */
    constructor(third: ComposableBlock, first: (Any?, Any?) -> Any?, second: ComposableBlock) : this(first, second, third, 2)

    /**
     * p1 must be the composer and p2 a Number holding the change mask; every path returns Unit,
     * whether the body ran or was skipped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Row scope shared by variants 2 and 4, used to weight and align children and passed to
        // their content blocks.
        val rowScope = RowScopeObject.instance
        // Marker the composer returns for a slot that was never written; the identity checks
        // against it tell a first pass apart from a stored value.
        val empty = Slots.empty
        // Base modifier that most variants extend; variants 0 and 4 start from the chain in first
        // instead.
        val modifierRoot = ModifierRoot.instance
        when (variant) {
            0 -> {
                // Variant 0 wraps a box around third's content, extending the modifier in first
                // with a placement lambda built over the MutableHolder in second.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                // The low bits of the change mask decide whether this group may be skipped.
                val mustRun = (changedFlags and 3) != 2
                // Worked example: a mask of 2 gives mustRun false and passes 0, so the composer
                // may skip; a mask of 3 gives mustRun true and the body runs. The same test guards
                // variants 2 to 7 and the default branch.
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    // The placement lambda is built only while the slot still holds the empty
                    // marker, so it is created on the first pass and reused afterwards, with no
                    // key tied to second.
                    var onPlaced = composer.rememberedValue()
                    if (onPlaced === empty) {
                        onPlaced = PlacementLambda(second as MutableHolder, 5)
                        composer.updateRememberedValue(onPlaced)
                    }
                    val placed = androidx.compose.ui.layout.a.d(first as ModifierChain, onPlaced as (Any?) -> Any?)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    // The key hash is read before the node starts, while the composer is still at
                    // the enclosing group, and is written to the node further down.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    // Resolved against this composer here so the finished modifier can be set on
                    // the node once it exists.
                    val materialized = ModifierComposer.materialize(composer, placed)
                    val nodeFactory = NodeOps.nodeFactory
                    // A node is created only while inserting; on recomposition useNode attaches to
                    // the existing node so the setters below update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and local map are set right after the node is created or
                    // reused, before the key hash and modifier.
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeHash.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    (third as ComposableBlock).invoke(composer, 0)
                    // Closes the node opened by startReusableNode; each start needs exactly one
                    // end, or the composer's group structure is left unbalanced.
                    composer.end(true)
                } else {
                    // Skipped passes must still move the composer past this group so the following
                    // groups line up.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Variant 1 draws an icon button whose click lambda is built from the ScreenModel
                // in first, the MutableHolder in second and the callback in third.
                val composer = p1 as ComposeWriterImpl
                // Unlike the node variants, this skips only when the mask's low bits equal 2 and
                // the composer itself reports skipping; a mask of 0 or 3 always runs the body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The replace group brackets the remembered click lambda and is closed before the
                // button is drawn, so the button's own groups sit outside it.
                composer.startReplaceGroup(-403998856)
                val model = first as ScreenModel
                val modelChanged = composer.changed(model)
                val onChange = third as (Any?) -> Any?
                val invalid = modelChanged or composer.changed(onChange)
                var onClick = composer.rememberedValue()
                // The click lambda is rebuilt when the model or the callback changed, or on the
                // first pass; otherwise the stored instance is reused and the button keeps the
                // same action object.
                if (invalid || onClick === empty) {
                    onClick = ActionLambda(model, second as MutableHolder, onChange, 4)
                    composer.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Any?
                composer.end(false)
                Buttons.iconButton(action, null, false, null, null, null, ScreenIcons.actionIcon, composer, 1572864, 62)
            }
            2 -> {
                // Variant 2 emits a row with two boxes: a weighted box holding third's content,
                // then a vertically centered, padded box whose slot is built from first and
                // second.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                val mustRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    // The row itself takes the bare root modifier; only its children get weight or
                    // alignment.
                    val materialized = ModifierComposer.materialize(composer, modifierRoot)
                    val nodeFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters and the node factory are fetched once and reused for all three
                    // nodes this branch emits.
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeHash.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    // Weight is applied through the row scope because this box is emitted as a
                    // child of the row opened above.
                    val weighted = rowScope.weight(modifierRoot, 1.0f, false)
                    val topStart = Alignments.topStart
                    val boxPolicy = BoxLayout.measurePolicy(topStart, false)
                    // Each child reads its own key hash and local map, since the composer has
                    // moved inside the row.
                    val keyHash1 = composer.compoundKeyHash.hashCode()
                    val localMap1 = composer.currentLocalMap()
                    val materialized1 = ModifierComposer.materialize(composer, weighted)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, localMap1, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != keyHash1) {
                        CompositeHash.apply(keyHash1, composer, keyHash1, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized1, setModifier)
                    (third as ComposableBlock).invoke(rowScope, composer, 6)
                    // Closes only the first box; the row stays open for the second child.
                    composer.end(true)
                    // The second box is aligned to the row's vertical center and then given the
                    // item padding from ContentPaddings.
                    val aligned = androidx.compose.foundation.layout.a.l(
                        rowScope.align(modifierRoot, Alignments.centerVertically), ContentPaddings.itemPadding)
                    val boxPolicy1 = BoxLayout.measurePolicy(topStart, false)
                    val keyHash2 = composer.compoundKeyHash.hashCode()
                    val localMap2 = composer.currentLocalMap()
                    val materialized2 = ModifierComposer.materialize(composer, aligned)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy1, setMeasurePolicy)
                    NodeUpdater.set(composer, localMap2, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != keyHash2) {
                        CompositeHash.apply(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized2, setModifier)
                    // Headline color and typography come from HeadlineTokens through the palette
                    // and type scale and are passed to the provider that wraps the slot.
                    val color = Palette.colorOf(HeadlineTokens.color, composer)
                    val textStyle = TypeScale.styleOf(HeadlineTokens.typography, composer)
                    val slot = second as ComposableBlock
                    val action = first as (Any?, Any?) -> Any?
                    Providers.provideColorAndStyle(color, textStyle,
                        ComposableBlocks.rememberBlock(-1103927529, SlotLambda(action, slot, 1), composer), composer, 384)
                    // The first end closes the centered box and the second closes the row;
                    // dropping either leaves the row open.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Variant 3 draws a date headline from the DateHeaderState in first, the
                // DateFormatting in second and the DateColors in third, without emitting a node
                // here.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                val mustRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    val headline = DateHeadline.instance
                    val state = first as DateHeaderState
                    // Selection and display mode are read from the state on each run and passed to
                    // the headline as plain values.
                    val selectedDateMillis = state.selectedDateMillis
                    val displayMode = state.displayMode
                    // Padding from DateHeaderDefaults is applied to the root modifier, not to any
                    // incoming modifier.
                    val padded = androidx.compose.foundation.layout.a.l(modifierRoot, DateHeaderDefaults.headlinePadding)
                    val headlineColor = (third as DateColors).headlineColor
                    headline.headline(selectedDateMillis, displayMode, second as DateFormatting, padded, headlineColor, composer, 199680)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Variant 4 emits a centered row whose modifier starts from the chain in first,
                // takes the vertical item padding and IntrinsicSizeMode.Max, and is made
                // scrollable with the ScrollPosition in second.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                val mustRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    val verticalPadding = ItemPaddings.vertical
                    val scrolled = Scrolling.scroll(
                        androidx.compose.foundation.layout.a.t(
                            androidx.compose.foundation.layout.a.o(first as ModifierChain, 0.0f, verticalPadding, 1),
                            IntrinsicSizeMode.Max),
                        second as ScrollPosition)
                    // Children are centered along the row and aligned to its top.
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.centered, Alignments.top, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierComposer.materialize(composer, scrolled)
                    val nodeFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeHash.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    (third as ComposableBlock).invoke(rowScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Variant 5 emits a box weighted 1 in a column, with side padding only where a
                // side lambda is present.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                val mustRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    // Example: first set and second null gives ItemPaddings.horizontal as the
                    // second argument and 0 as the fourth; both null gives 0 on both sides.
                    val padded = androidx.compose.foundation.layout.a.q(
                        ColumnScopeObject.instance.weight(modifierRoot, 1.0f, true),
                        if ((first as ((Any?, Any?) -> Any?)?) != null) ItemPaddings.horizontal else 0f,
                        0.0f,
                        if ((second as ((Any?, Any?) -> Any?)?) != null) ItemPaddings.horizontal else 0f,
                        0.0f,
                        10)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierComposer.materialize(composer, padded)
                    val nodeFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeHash.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    (third as ComposableBlock).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                // Variant 6 emits an empty box whose modifier combines a remembered layer lambda
                // over the ValueHolder in first, the indicator color from second and the ShapeSpec
                // in third.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                val mustRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    // Starts from the root modifier together with the string "indicator".
                    val indicator = androidx.compose.ui.layout.a.c(modifierRoot, "indicator")
                    val valueHolder = first as ValueHolder
                    // The layer lambda is rebuilt when the holder instance changes or on the first
                    // pass; otherwise the stored lambda is reused.
                    val holderChanged = composer.changed(valueHolder)
                    var layerBlock = composer.rememberedValue()
                    if (holderChanged || layerBlock === empty) {
                        layerBlock = LayerLambda(valueHolder, 1)
                        composer.updateRememberedValue(layerBlock)
                    }
                    // emptyBox receives no content block, so everything about this box comes from
                    // the modifier chain built here.
                    BoxLayout.emptyBox(
                        androidx.compose.foundation.a.c(
                            androidx.compose.ui.graphics.a.a(indicator, layerBlock as (Any?) -> Any?),
                            (second as IndicatorColors).indicatorColor, third as ShapeSpec),
                        composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Variant 7 emits a box with a composed modifier built from the AnimatedScope in
                // first; the content in third receives second as its SlotScope.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                val mustRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    val scope = first as AnimatedScope
                    // The composed modifier becomes concrete in the materialize call below, in
                    // this composer's context.
                    val composed = ModifierComposer.composed(ModifierLambda(scope, 10), modifierRoot)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierComposer.materialize(composer, composed)
                    val nodeFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeHash.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    (third as ComposableBlock).invoke(second as SlotScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                // Variant 8 draws an icon button with primary picker content whose click lambda is
                // built from the callback in first, the list in second and the PickerItem in
                // third.
                val composer = p1 as ComposeWriterImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val sized = androidx.compose.foundation.layout.c_2.o(modifierRoot, 24f)
                composer.startReplaceGroup(-941089907)
                val onSelect = first as (Any?) -> Any?
                val selectChanged = composer.changed(onSelect)
                val items = second as List<*>
                // The list is checked with changedInstance, while the callback and the item use
                // changed.
                val invalid = selectChanged or composer.changedInstance(items)
                val item = third as PickerItem
                val invalidAll = invalid or composer.changed(item)
                var onClick = composer.rememberedValue()
                // Example: if only the list instance changed, invalidAll is true and a new
                // ChoiceLambda captures the new list; if nothing changed and the slot is filled,
                // the old lambda is reused.
                if (invalidAll || onClick === empty) {
                    onClick = ChoiceLambda(onSelect, items, item, 3)
                    composer.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Any?
                composer.end(false)
                Buttons.iconButton(action, sized, false, null, null, null, PickerContents.primaryContent, composer, 1572912, 60)
            }
            9 -> {
                // Variant 9 mirrors variant 8 with secondary picker content; here the list comes
                // from third and the MutableHolder from second.
                val composer = p1 as ComposeWriterImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val sized = androidx.compose.foundation.layout.c_2.o(modifierRoot, 24f)
                composer.startReplaceGroup(-941049456)
                val onSelect = first as (Any?) -> Any?
                val selectChanged = composer.changed(onSelect)
                val items = third as List<*>
                // The remembered lambda is keyed on the callback and the list and captures second
                // at the moment it is built.
                val invalid = selectChanged or composer.changedInstance(items)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = ActionLambda(onSelect, items, second as MutableHolder, 9)
                    composer.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Any?
                composer.end(false)
                Buttons.iconButton(action, sized, false, null, null, null, PickerContents.secondaryContent, composer, 1572912, 60)
            }
            else -> {
                // Any variant outside 0 to 9 lands here: a box whose composed modifier applies
                // window insets chosen from the type name in first and the SuiteState in second.
                val composer = p1 as ComposeWriterImpl
                val changedFlags = (p2 as Number).toInt()
                val mustRun = (changedFlags and 3) != 2
                if (composer.shouldExecute(changedFlags and 1, mustRun)) {
                    val suiteState = second as SuiteState
                    val currentValue = suiteState.currentValue.value as SuiteValue
                    val hidden = SuiteValue.Hidden
                    // Starts from SuiteDefaults.windowInsets; only the recognized type names below
                    // replace it.
                    var insets: InsetsSpec = SuiteDefaults.windowInsets
                    // Insets stay at the default only when the suite is Hidden and its transition
                    // is not running; while a transition runs, the per-type insets are used even
                    // if currentValue is Hidden.
                    if (currentValue == hidden && !(suiteState.transition.running.value as Boolean)) {
                        // Each path opens a replace group with its own key, even when the group is
                        // empty, and closes it before the box is emitted.
                        composer.startReplaceGroup(-1505199142)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1505127005)
                        // typeName may be null; a null or unknown name fails every comparison and
                        // keeps the default insets.
                        val typeName = first as String?
                        val compactBar = typeName == "ShortNavigationBarCompact"
                        // The second argument of each limited inset holds its side flags.
                        if (!compactBar && typeName != "ShortNavigationBarMedium") {
                            // Example: "NavigationRail" is neither short bar nor wide rail name,
                            // fails the "NavigationBar" test and takes the rail branch with flags
                            // 0x30 or 9.
                            val collapsedRail = typeName == "WideNavigationRailCollapsed"
                            if (!collapsedRail && typeName != "WideNavigationRailExpanded") {
                                // Bar names share one flag pair and rail and drawer names share
                                // another, so both short bar names get the same insets as
                                // "NavigationBar".
                                if (typeName == "NavigationBar") {
                                    composer.startReplaceGroup(-1018365856)
                                    val systemInsets = Providers.systemBarsInsets(composer)
                                    // The system bar insets are narrowed twice: first with the
                                    // combined flags, then with 32 alone, a bit already set in the
                                    // first value.
                                    val limited = LimitedInsets(systemInsets, 0xf or 0x20)
                                    val sideLimited = LimitedInsets(limited, 32)
                                    composer.end(false)
                                    insets = sideLimited
                                } else if (typeName == "NavigationRail") {
                                    composer.startReplaceGroup(-1018361345)
                                    val systemInsets = Providers.systemBarsInsets(composer)
                                    // Rail, wide rail and drawer branches narrow with 0x30 or 9
                                    // and then with 9, again a subset of the first flags.
                                    val limited = LimitedInsets(systemInsets, 0x30 or 9)
                                    val sideLimited = LimitedInsets(limited, 9)
                                    composer.end(false)
                                    insets = sideLimited
                                } else if (typeName != "NavigationDrawer") {
                                    composer.startReplaceGroup(-1018355344)
                                    composer.end(false)
                                } else {
                                    composer.startReplaceGroup(-1018357057)
                                    val systemInsets = Providers.systemBarsInsets(composer)
                                    val limited = LimitedInsets(systemInsets, 0x30 or 9)
                                    val sideLimited = LimitedInsets(limited, 9)
                                    composer.end(false)
                                    insets = sideLimited
                                }
                            } else {
                                composer.startReplaceGroup(-1018370273)
                                val systemInsets = Providers.systemBarsInsets(composer)
                                val limited = LimitedInsets(systemInsets, 0x30 or 9)
                                val sideLimited = LimitedInsets(limited, 9)
                                composer.end(false)
                                insets = sideLimited
                            }
                        } else {
                            composer.startReplaceGroup(-1018377376)
                            val systemInsets = Providers.systemBarsInsets(composer)
                            val limited = LimitedInsets(systemInsets, 0xf or 0x20)
                            val sideLimited = LimitedInsets(limited, 32)
                            composer.end(false)
                            insets = sideLimited
                        }
                        // Closes the outer group of the visible path, opened before the name
                        // checks.
                        composer.end(false)
                    }
                    // InsetsLambda captures whichever insets were chosen, and the box below takes
                    // the resulting composed modifier.
                    val composed = ModifierComposer.composed(InsetsLambda(insets, 0), modifierRoot)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierComposer.materialize(composer, composed)
                    val nodeFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeHash.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    (third as ComposableBlock).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by every branch that did not return early.
        return Unit
    }
}
