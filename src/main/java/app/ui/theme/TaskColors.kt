package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.model.CustomColor
import app.model.TaskColor

/** The background of a task's badge: its custom colour, or the theme's container colour for a palette colour, dimmed in the dark. */
@Composable
fun taskBackgroundColor(color: TaskColor, isDarkTheme: Boolean): Color {
    val base = if (color is CustomColor) {
        Color(android.graphics.Color.parseColor(color.hex))
    } else {
        MaterialTheme.colorScheme.primaryContainer
    }
    return if (isDarkTheme) base.copy(alpha = 0.6f) else base
}

/** The tint of an event that has no colour of its own. */
@Composable
fun defaultEventColor(): Color = MaterialTheme.colorScheme.primary
