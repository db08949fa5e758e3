/*
 * Holds the feedback body that FeedbackApiClient posts, and FeedbackPayloadSerializer converts it.
 * Only app is required. request, responseDetailsList and error are mutable so the client can fill
 * them after construction. The internal constructor maps the serializer's bit mask onto the
 * fields, and fieldSerializers supplies the list serializer at index 4.
 */
package api.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = FeedbackPayloadSerializer::class)
data class FeedbackPayload(
    val stars: Int? = null,
    val feedback: String? = null,
    val app: String,
    var request: FeedbackRequestDetails? = null,
    var responseDetailsList: List<ApiRequest>? = null,
    var error: String? = null,
) {
    // Used by the serializer; fields whose bit is not set in [seen] fall back to null
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        stars: Int?,
        feedback: String?,
        app: String?,
        request: FeedbackRequestDetails?,
        responseDetailsList: List<ApiRequest>?,
        error: String?
    ) : this(
        stars = if ((seen and 1) == 0) null else stars,
        feedback = if ((seen and 2) == 0) null else feedback,
        app = kotlin.run {
            // "app" is the only required field
            if (4 != (seen and 4)) {
                // For example, seen = 3 (stars and feedback only) fails here and names app as the
                // missing field.
                throwMissingFieldException(seen, 4, FeedbackPayloadSerializer.descriptor)
            }
            app as String
        },
        request = if ((seen and 8) == 0) null else request,
        responseDetailsList = if ((seen and 16) == 0) null else responseDetailsList,
        error = if ((seen and 32) == 0) null else error,
    )

    companion object {
        // The indexes match the descriptor elements, and only the response list at index 4 needs a
        // prebuilt serializer.
        internal val fieldSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, ListSerializer(ApiRequestSerializer), null)
    }
}
