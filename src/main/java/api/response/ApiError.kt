/*
 * Wraps an ApiErrorDetail as an ApiFailure, printed as Api(error=…).
 */
package api.response

data class ApiError(val error: ApiErrorDetail) : ApiFailure() {
    override fun toString(): String = "Api(error=$error)"
}
