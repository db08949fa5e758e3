/*
 * A RequestFailure carrying one id string.
 */
package api.response

data class IdNotFound(val id: String) : RequestFailure()
