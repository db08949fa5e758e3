package app.icons

import app.R

/** The drawable of an icon by its name; an icon the app has no art for shows the placeholder. */
fun iconResourceId(name: String): Int = when (name) {
    "timer", "hourglass_bottom" -> R.drawable.ic_stork_solid_time8
    "join" -> R.drawable.ic_subtasks
    "notes" -> R.drawable.ic_note
    "alarm", "notifications" -> R.drawable.ic_reminder
    "add" -> R.drawable.ic_add_task
    else -> R.drawable.ic_unknown
}
