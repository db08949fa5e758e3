package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A section title of the editor's list. A [label] shows at the row's end in [color]; with
 * [onClick] the row opens what it names.
 */
@Composable
fun Title(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    label: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        if (label != null) {
            Text(label, color = color)
        }
    }
}
