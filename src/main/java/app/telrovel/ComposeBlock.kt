/*
 * Draws one of several small fixed layouts, chosen by an integer kind and all showing the same
 * constructor text. Kinds 0 and 1 pair an icon with the text. Kinds 2 and 3 draw a plain tooltip
 * and need the caller to pass a TooltipScope. Every other kind draws a single Text, either with
 * default styling or with theme styling. The instance holds no mutable state, so what it draws
 * depends only on text, kind and the current theme.
 */
package app.telrovel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.PlannerDimens
import app.ui.theme.accentColor

/**
 * Content of several small composable slots. [kind] selects the slot, [text] is
 * the text it shows; [Content] gets the scope of the enclosing composable.
 */
class ComposeBlock(
    private val text: String,
    private val kind: Int,
) {
    /**
     * The scope argument is read only by kinds 2 and 3, which cast it to TooltipScope, so for
     * those kinds a null or other object makes the cast fail at runtime. Every other kind ignores
     * it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(scope: Any?) {
        // Any kind outside 0 to 7, negatives included, reaches the else branch. That branch
        // differs from kind 7 only in padding horizontally instead of on all sides.
        when (kind) {
            // Info row inside a card
            0 -> Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is the fixed word "Info" whatever the text is, and the
                // icon takes the same tint as the text beside it.
                Icon(
                    painter = painterResource(2131232774),
                    contentDescription = "Info",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The start padding keeps the text 8dp away from the 20dp icon.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Button content with icon and label
            1 -> {
                // Kind 1 emits the icon and text without a Row of its own, so the caller's layout
                // (for example a button's content row) arranges them. The label doubles as the
                // icon's content description.
                Icon(
                    painter = painterResource(2131233027),
                    contentDescription = text,
                    modifier = Modifier.size(20.dp),
                    tint = accentColor(),
                )
                // In Text, an explicit fontSize takes precedence over the size in the given style,
                // so the label is 18sp rather than titleMedium's size.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 8.dp),
                    color = accentColor(),
                    fontSize = 18.sp,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // PlainTooltip is called on TooltipScope, so with(scope) brings it into reach. Kind 3
            // draws exactly the same tooltip.
            2 -> with(scope as TooltipScope) { PlainTooltip { Text(text) } }
            3 -> with(scope as TooltipScope) { PlainTooltip { Text(text) } }
            // Kinds 4 and 5 use the ambient text style with no modifier.
            4 -> Text(text)
            5 -> Text(text)
            6 -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = accentColor(),
                style = MaterialTheme.typography.titleSmall,
            )
            // Width is applied before padding, so the padding falls inside the fixed labelWidth.
            // The visible text area is labelWidth minus 8dp in each direction.
            7 -> Text(
                text = text,
                modifier = Modifier.width(PlannerDimens.labelWidth).padding(4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
            else -> Text(
                text = text,
                modifier = Modifier.width(PlannerDimens.labelWidth).padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
