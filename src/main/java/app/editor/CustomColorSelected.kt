package app.editor

/**
 * Selects a custom color.
 *
 * @param hex The hex value of the selected color.
 */
data class CustomColorSelected(val hex: String) : EditorAction
