/*
 * Planner action setting whether the task with taskId is selected.
 */
package app.telrovel

data class TaskSelected(val taskId: String, val isSelected: Boolean) : PlannerAction
