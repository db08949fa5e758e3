/*
 * Draws menus in Compose. Header shows a title, and Render lays out each MenuItem as a tappable
 * row: the item's icon in a tinted circle, its label across the remaining width, and a trailing
 * icon in the label colour. A tap calls onClick when one is set. Both functions run their content
 * through callComposable on the composer they are given, and a null modifier falls back to a
 * default.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import shim.compose.asColor
import shim.compose.callComposable

/** A list of menu rows; a tap on a row runs its onClick. */
object MenuList {
    /** The title over a list of menu rows. */
    @JvmStatic
    fun Header(modifier: Modifier?, title: String, composer: Composer, changed: Int) = composer.callComposable {
        // Without a modifier, the title gets 16dp of horizontal and 8dp of vertical padding.
        Text(title, modifier ?: Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
    }

    @JvmStatic
    fun Render(items: List<MenuItem>, modifier: Modifier?, composer: Composer, changed: Int) = composer.callComposable {
        Column(modifier ?: Modifier) {
            items.forEach { item ->
                Row(
                    Modifier.fillMaxWidth().clickable { item.onClick?.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The circle background is drawn before the 6dp padding, so the circle extends
                    // 6dp beyond the icon.
                    Icon(
                        painterResource(item.icon), null,
                        Modifier.background(item.iconBackground.asColor(), CircleShape).padding(6.dp), tint = item.iconTint.asColor(),
                    )
                    // weight(1f) gives the label all the width the two icons leave, which pushes
                    // the trailing icon to the row's end.
                    Text(item.label, Modifier.weight(1f).padding(horizontal = 12.dp), color = item.labelColor.asColor())
                    Icon(painterResource(item.trailingIcon), null, tint = item.labelColor.asColor())
                }
            }
        }
    }
}
