/*
 * Request payload of user id, date, query, optional image, function call and function response,
 * plus an enableFunction flag, serialized by RequestBodyContentSerializer.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable(with = RequestBodyContentSerializer::class)
data class RequestBodyContent(
    val userID: String,
    val currentDate: String,
    val image: String?,
    val query: String,
    val enableFunction: Boolean,
    val functionCall: FunctionCall?,
    val functionResponse: String?
)
{
    companion object
}
