/*
 * Result of a task function call: the encoded payload plus metadata about it.
 */
package api.response

data class AiFunctionResponse(
    val response: String,
    val range: DateRange?,
    val includesInbox: Boolean,
    val count: Int,
    val permissionOption: FeatureOption
)
