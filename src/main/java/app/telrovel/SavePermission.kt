/*
 * Defines the action that saves a permission to preferences on IO.
 */
package app.telrovel

import app.forecast.Permission

internal data class SavePermission(val permission: Permission) : PlannerAction
