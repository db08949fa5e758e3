package app.settings

import app.model.TaskColor

typealias ShareFunctionPermission = app.forecast.Permission

/** The theme colour preference as the colour of a task; an empty value is the default colour. */
fun parseTheme(value: String): TaskColor = TaskColor.parse(value)
