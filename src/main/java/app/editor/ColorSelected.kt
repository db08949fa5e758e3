package app.editor

import app.model.ColorPreset as ThemeColor

/**
 * Selects one of the predefined theme colors.
 *
 * @param themeColor The selected theme color.
 */
data class ColorSelected(val themeColor: ThemeColor) : EditorAction
