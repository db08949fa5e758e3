/*
 * Defines the action that posts a task id and day for timeline navigation.
 */
package app.telrovel

internal data class SaveTimelineNavigationArgs(
    val taskId: String,
    val taskDay: String,
) : PlannerAction
