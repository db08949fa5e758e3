package app.appearance

import app.model.TaskColor

/** The stored theme colour; none is the default colour. */
fun parseTheme(value: String?): TaskColor = app.settings.parseTheme(value.orEmpty())
