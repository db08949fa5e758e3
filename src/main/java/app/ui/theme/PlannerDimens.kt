package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Fixed sizes of the planner's small labels. */
object PlannerDimens {
    /** Width of a centred one-word label (a time or a short day name). */
    val labelWidth = 48.dp
}

/** The colour of the assistant's actions and highlights: the theme's primary colour. */
@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.primary
