package app.editor

import org.joda.time.LocalTime

/**
 * Adds a new time alert.
 *
 * @param time The time of the alert.
 */
data class AddTimeAlert (val time: LocalTime) : EditorAction
