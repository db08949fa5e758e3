/*
 * PlannerState variant holding a single ApiFailure as its error.
 */
package app.telrovel

import api.response.ApiFailure

data class TelroVelError(val error: ApiFailure) : PlannerState
