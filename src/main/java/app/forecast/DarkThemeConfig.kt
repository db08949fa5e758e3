package app.forecast

/** The display setting: follow the system, or always light or dark. */
enum class DarkThemeConfig {
    FOLLOW_SYSTEM,
    LIGHT,
    DARK,
}
