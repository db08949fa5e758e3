/*
 * Renders a 24dp icon tinted with the theme's primary colour above a centred 14sp caption, stacked
 * inside the caller's Glance column. Both the drawable and the caption string are picked by the
 * integer kind. The caption string also serves as the icon's content description, except for kind
 * 1.
 */
package app.inbox

import android.content.res.Resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

/**
 * Icon with a caption below it, both chosen by [kind].
 */
class EmptyStateIllustration(
    private val resources: Resources,
    private val kind: Int,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Only kinds 0 and 1 get their own drawable; kind 2, negative values and anything larger
        // share the fallback icon.
        val icon =
            when (kind) {
                0 -> 2131232768
                1 -> 2131234255
                else -> 2131232731
            }
        // Captions have one more case than icons, so kind 2 shares the fallback icon but gets its
        // own caption string.
        val title =
            when (kind) {
                0 -> 2131822620
                1 -> 2131822623
                2 -> 2131822624
                else -> 2131822625
            }

        // The tint comes from GlanceTheme, so the icon's colour follows whatever colour scheme the
        // widget theme supplies.
        Image(
            provider = ImageProvider(icon),
            // Kind 1 has no content description
            contentDescription = if (kind == 1) "" else resources.getString(title),
            modifier = GlanceModifier.size(24.dp),
            colorFilter = ColorFilter.tint(GlanceTheme.colors.primary),
        )
        // Because this runs in ColumnScope, the caption stacks under the icon, and the top padding
        // of 8dp sets the gap between them.
        Text(
            text = resources.getString(title),
            modifier = GlanceModifier.padding(top = 8.dp),
            style =
                TextStyle(
                    color = GlanceTheme.colors.onSurfaceVariant,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                ),
        )
    }
}
