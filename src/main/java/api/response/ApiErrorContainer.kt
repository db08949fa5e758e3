/*
 * Holds one ApiErrorDetail, read and written under the key error by ApiErrorContainerSerializer.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable(with = ApiErrorContainerSerializer::class)
data class ApiErrorContainer(val error: ApiErrorDetail) {
    companion object
}
