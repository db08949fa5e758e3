package app.screens.display

import app.forecast.DarkThemeConfig

/** The stored display setting; an empty or unknown value follows the system. */
fun parseDisplay(value: String?): DarkThemeConfig =
    DarkThemeConfig.entries.firstOrNull { it.name == value } ?: DarkThemeConfig.FOLLOW_SYSTEM
