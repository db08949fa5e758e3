/*
 * View action carrying the day to go to, as a string.
 */
package app.editor

data class Finish(
    val goToDay: String
) : TaskViewAction()
