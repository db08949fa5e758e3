/*
 * Immutable pairing of a task color with a dark theme setting.
 */
package app.injection

import app.tracking.TaskColor
import app.forecast.DarkThemeConfig

data class UserAppearance(
    val themeColor: TaskColor,
    val darkThemeConfig: DarkThemeConfig
)
