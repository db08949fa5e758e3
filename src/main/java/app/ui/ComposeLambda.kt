/*
 * Draws one of nine pieces of UI picked by the numeric kind: task list rows, a text field scroll
 * modifier, a bottom sheet body, an editor header, a banner with a switch, a home screen widget
 * row, an email row, or a labelled switch row. The untyped content and payload are cast inside
 * each branch, so every caller must pair a kind with the matching types or composition throws
 * ClassCastException. The enabled flag means something different per branch: tint, switch state,
 * scroll enablement or an extra icon. invoke returns a Modifier only for kind 1 and Unit for every
 * other kind.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter as GlanceColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image as GlanceImage
import androidx.glance.ImageProvider
import androidx.glance.appwidget.CheckBox
import androidx.glance.appwidget.CheckboxDefaults
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope as GlanceRowScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle as GlanceTextStyle
import androidx.glance.unit.ColorProvider
import app.tasks.TaskAction
import app.colors.AppColors
import app.common.BottomSheetContent
import app.common.iconRes
import app.details.EmailField
import app.details.TaskDetailsAndActions
import app.details.widgetIconRes
import app.editor.EditTask
import app.editor.EditorScreenState
import app.handlers.EditorActions
import app.inbox.InboxTaskViewEntity
import app.screens.EditTaskHeader
import app.tasks.TaskRow
import app.text.displayText
import app.theme.actionColor

/** Renders one of several list, card, sheet and widget contents, selected by [kind]. */
class ComposeLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val content: Any?,
    private val payload: Any?
) {
    /**
     * The two public four-argument constructors differ only in where enabled sits among the
     * arguments, and both forward unchanged to the private one.
     */
    constructor(content: Any?, payload: Any?, enabled: Boolean, kind: Int) : this(kind, enabled, content, payload)

    constructor(content: Any?, enabled: Boolean, payload: Any?, kind: Int) : this(kind, enabled, content, payload)

    /**
     * Fixes kind to 2, so the sheet callback lands in content and the dismiss callback in payload,
     * the order branch 2 casts them in.
     */
    constructor(enabled: Boolean, content: (Boolean) -> Unit, payload: () -> Unit) : this(2, enabled, content, payload)

    /**
     * receiver is read only by kind 6, which needs a Glance row scope; the other branches ignore
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?): Any? {
        // Branches share no state; each reads only the four constructor values and the receiver.
        when (kind) {
            0 -> {
                // Kind 0 expects a TaskRow as content and a TaskAction as payload.
                val info = (content as TaskRow).task
                val action = payload as TaskAction
                // IntrinsicSize.Min gives the row the height of its tallest child, so the icon
                // column's fillMaxHeight can centre the icon against both text lines.
                Row(Modifier.padding(16.dp).fillMaxWidth().height(IntrinsicSize.Min)) {
                    Column(
                        Modifier.fillMaxHeight().padding(end = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The tint depends on both the action and enabled, which is the only
                        // effect enabled has in this branch.
                        Icon(
                            painterResource(iconRes(info.category.name)),
                            info.category.name,
                            Modifier.size(28.dp),
                            tint = actionColor(action, enabled)
                        )
                    }
                    Column(
                        Modifier.fillMaxHeight().weight(1f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Ordinals 2 to 5 each show a fixed string resource; any other ordinal
                            // builds the subtitle from the task, e.g. useShortText with shortText
                            // "A" gives "A (" plus a resource string plus ")", otherwise longText,
                            // a comma and extraText("").
                            val subtitle = when (info.type.ordinal) {
                                2 -> stringResource(2131821291)
                                3 -> stringResource(2131821299)
                                4 -> stringResource(2131821302)
                                5 -> stringResource(2131821305)
                                else -> if (info.useShortText) {
                                    info.shortText + " (" + stringResource(2131822593) + ")"
                                } else {
                                    info.longText + ", " + info.extraText("")
                                }
                            }
                            Text(
                                subtitle,
                                Modifier.padding(end = 8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // The small icon follows the subtitle on the same line only when
                            // hasIndicator is set.
                            if (info.hasIndicator) {
                                Icon(
                                    painterResource(2131233724),
                                    stringResource(2131822590),
                                    Modifier.size(16.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                        // Puts a 2dp gap between the subtitle row and the title.
                        Spacer(Modifier.height(2.dp))
                        // Finished entries are dimmed and struck through
                        Text(
                            displayText(info.title),
                            color = if (info.isDone()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                            fontSize = 20.sp,
                            textDecoration = if (info.isDone()) TextDecoration.LineThrough else TextDecoration.None,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                // Drawn after the Row closes, so the divider sits under the whole entry, inset
                // 16dp on each side.
                HorizontalDivider(
                    Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
            // Kind 1 draws nothing: content is a TextFieldScrollerPosition, payload an optional
            // MutableInteractionSource, and the built Modifier is returned.
            1 -> {
                // Lets the text field content be scrolled by drag gestures
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                val scrollerPosition = content as TextFieldScrollerPosition
                // True for vertical orientation in either layout direction and for horizontal in
                // left-to-right; only horizontal right-to-left leaves the direction unreversed.
                val reverseDirection = scrollerPosition.orientation == Orientation.Vertical || !isRtl
                // Clamps each delta so the offset stays within 0 and maximum, e.g. offset 40,
                // maximum 100, delta 80 gives newOffset 120, so 60 is consumed and offset ends at
                // 100; delta -50 from offset 40 consumes -40 and ends at 0. Returning only the
                // consumed part leaves the rest for outer scroll containers.
                val scrollableState = rememberScrollableState { delta ->
                    val newOffset = scrollerPosition.offset + delta
                    val consumed = when {
                        newOffset > scrollerPosition.maximum -> scrollerPosition.maximum - scrollerPosition.offset
                        newOffset < 0f -> -scrollerPosition.offset
                        else -> delta
                    }
                    scrollerPosition.offset += consumed
                    consumed
                }
                // Keyed on both objects so the wrapper is rebuilt only when either changes; all
                // scroll calls go to scrollableState, and only the two can-scroll flags are read
                // from the scroller position.
                val wrappedState = remember(scrollableState, scrollerPosition) {
                    object : ScrollableState by scrollableState {
                        override val canScrollForward: Boolean
                            get() = scrollerPosition.offset < scrollerPosition.maximum
                        override val canScrollBackward: Boolean
                            get() = scrollerPosition.offset > 0f
                    }
                }
                // Scrolling is turned off when maximum is 0, meaning the content has no room to
                // move, even if enabled is true.
                return Modifier.scrollable(
                    state = wrappedState,
                    orientation = scrollerPosition.orientation,
                    enabled = enabled && scrollerPosition.maximum != 0f,
                    reverseDirection = reverseDirection,
                    interactionSource = payload as MutableInteractionSource?
                )
            }
            // Kind 2 hands enabled and both callbacks straight to BottomSheetContent.
            2 -> {
                val sheetState = content as (Boolean) -> Unit
                val onDismiss = payload as () -> Unit
                BottomSheetContent(enabled, sheetState, onDismiss)
            }
            // Kind 3 casts content to EditorScreenState and then to EditTask; the header receives
            // the EditorScreenState reference while the EditTask cast is used to read the details.
            3 -> {
                val us = content as EditorScreenState
                val state = us as EditTask
                // In read-only mode both the label and the click handler are null, so the header
                // offers no action.
                val label = if (state.details.isReadOnly) null else stringResource(2131820763)
                val onClick: (() -> Unit)? = if (state.details.isReadOnly) {
                    null
                } else {
                    (payload as EditorActions).let { actions -> { actions.onHeaderClick() } }
                }
                // The header animates in or out when isHidden changes rather than vanishing at
                // once.
                AnimatedVisibility(visible = !state.details.isHidden) {
                    EditTaskHeader(us, enabled, label, onClick)
                }
            }
            // Kind 4 takes an AnnotatedString as content and a (Boolean) -> Unit as payload;
            // enabled is the switch state.
            4 -> {
                Column {
                    Row(
                        Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painterResource(2131231231),
                            stringResource(2131821243),
                            Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // Keeps 16dp between the icon and the message text.
                        Spacer(Modifier.width(16.dp))
                        Text(
                            content as AnnotatedString,
                            Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // Separates the message row from the switch row below.
                    HorizontalDivider(
                        Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // SpaceBetween on the row pushes this label to the start and the switch to
                        // the end.
                        Text(
                            stringResource(2131821244),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The Switch shows enabled and only reports toggles, so it stays unchanged
                        // until the caller rebuilds this object with a new enabled value.
                        Switch(checked = enabled, onCheckedChange = payload as (Boolean) -> Unit)
                    }
                }
            }
            // Kind 5 repeats the kind 0 layout for a TaskDetailsAndActions, but its subtitle comes
            // from task.subtitle(), the title is shown without displayText, and there is no
            // indicator icon.
            5 -> {
                val r = content as TaskDetailsAndActions
                val action = payload as TaskAction
                Row(Modifier.padding(16.dp).fillMaxWidth().height(IntrinsicSize.Min)) {
                    Column(
                        Modifier.fillMaxHeight().padding(end = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            painterResource(iconRes(r.task.category.name)),
                            r.task.category.name,
                            Modifier.size(28.dp),
                            tint = actionColor(action, enabled)
                        )
                    }
                    Column(
                        Modifier.fillMaxHeight().weight(1f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                r.task.subtitle(),
                                Modifier.padding(end = 8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        Spacer(Modifier.height(2.dp))
                        // As in kind 0, finished tasks get the muted colour and a strike-through.
                        Text(
                            r.task.title,
                            color = if (r.task.isDone()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
                            fontSize = 20.sp,
                            textDecoration = if (r.task.isDone()) TextDecoration.LineThrough else TextDecoration.None,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                HorizontalDivider(
                    Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
            // The receiver must be a Glance RowScope because defaultWeight below is only available
            // inside that scope.
            6 -> {
                // Home screen widget row
                val scope = receiver as GlanceRowScope
                val view = content as InboxTaskViewEntity
                val icon = widgetIconRes(view.category.name)
                // One ColorProvider tints the image and colours the checkbox both checked and
                // unchecked, so the box keeps the same colour in either state.
                val colorProvider = ColorProvider(actionColor(view.action, enabled))
                GlanceImage(
                    provider = ImageProvider(icon),
                    contentDescription = "",
                    modifier = GlanceModifier.size(24.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = GlanceColorFilter.tint(colorProvider)
                )
                // defaultWeight gives the title all width left between the image and the checkbox,
                // and maxLines 1 keeps the row one line high.
                GlanceText(
                    view.title,
                    with(scope) { GlanceModifier.defaultWeight() }.padding(16.dp),
                    GlanceTextStyle(
                        color = GlanceTheme.colors.onSurface,
                        fontSize = 12.sp,
                        fontWeight = GlanceFontWeight.Bold
                    ),
                    maxLines = 1
                )
                val onCheckedChange = payload as (InboxTaskViewEntity) -> Unit
                // The box is checked whenever completedAt is set; the callback ignores the new
                // checked value and passes the whole view, so the handler decides the resulting
                // state.
                CheckBox(
                    checked = view.completedAt != null,
                    onCheckedChange = { onCheckedChange(view) },
                    modifier = GlanceModifier.padding(8.dp),
                    colors = CheckboxDefaults.colors(checkedColor = colorProvider, uncheckedColor = colorProvider)
                )
            }
            // Kind 7 passes a State<String> content and a () -> Unit payload on to EmailField;
            // enabled only adds a trailing icon.
            7 -> {
                Row(
                    Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painterResource(2131230973),
                        "email",
                        Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.width(16.dp))
                    // weight(1f) lets the email field take the width not used by the icons and
                    // spacers.
                    EmailField(Modifier.weight(1f), content as State<String>, payload as () -> Unit)
                    // The spacer is inside the condition so no gap is left when the trailing icon
                    // is hidden.
                    if (enabled) {
                        Spacer(Modifier.width(16.dp))
                        Icon(
                            painterResource(2131231432),
                            null,
                            Modifier.size(24.dp),
                            tint = AppColors.accent
                        )
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 7, negatives included, lands here, and content must then
                // be a Modifier that the row extends with fill and padding.
                Row(
                    (content as Modifier).fillMaxSize().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(2131821093),
                        Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.width(8.dp))
                    // As in kind 4, the switch shows enabled and each toggle only forwards the new
                    // value to the payload callback.
                    val onCheckedChange = payload as (Boolean) -> Unit
                    Switch(checked = enabled, onCheckedChange = { onCheckedChange(it) })
                }
            }
        }
        // Every branch except kind 1 ends here, so callers receive Unit for them.
        return Unit
    }
}
