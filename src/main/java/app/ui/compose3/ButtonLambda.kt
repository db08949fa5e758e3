/*
 * Renders a text label as a composable function object whose layout is fixed at construction by an
 * integer mode. The scope argument is never read. Mode 0 draws padded body text, mode 1 draws body
 * text at 17sp, and any other value draws a full-width row 66dp high together with a divider.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implementing the composable function type lets one instance stand in wherever content taking a
 * single scope argument is expected.
 */
internal class ButtonLambda(
    private val mode: Int,
    private val text: String,
    private val color: Color,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Any mode other than 0 or 1, including negative values, falls through to the card row.
        when (mode) {
            0 ->
                Text(
                    text = text,
                    modifier = Modifier.padding(6.dp),
                    color = color,
                    style = MaterialTheme.typography.bodyMedium,
                )
            1 ->
                Text(
                    text = text,
                    color = color,
                    fontSize = 17.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
            // Card row: the label followed by a divider.
            else -> Box {
                Row(
                    modifier = Modifier.fillMaxWidth().height(66.dp).padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The explicit fontSize of 16sp overrides the size carried by the titleMedium
                    // style.
                    Text(text, color = color, fontSize = 16.sp, style = MaterialTheme.typography.titleMedium)
                }
                // The divider takes the theme's onSurface color, not the label color passed in.
                HorizontalDivider(color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}
