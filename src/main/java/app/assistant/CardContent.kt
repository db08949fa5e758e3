/*
 * Draws a small label row inside a column: an optional tinted icon followed by an uppercased
 * string resource, both in one content color.
 */
package app.assistant

import androidx.compose.foundation.layout.*
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import java.util.Locale

class CardContent(
    val icon: Int?,
    val labelRes: Int,
    val contentColor: Color
) {
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon the spacer is skipped too, so the label starts right at the row's
            // padding.
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = contentColor
                )
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
            }
            // Locale.ROOT keeps uppercasing independent of the device language, so letters with
            // locale-specific case rules map the same on every device.
            Text(
                text = stringResource(labelRes).uppercase(Locale.ROOT),
                color = contentColor,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
