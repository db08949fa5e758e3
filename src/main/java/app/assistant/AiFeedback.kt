/*
 * Holds one assistant feedback submission: rating, reasons, written text and sharing consent.
 */
package app.assistant

internal data class AiFeedback(
    val isPositive: Boolean,
    val negativeFeedback: List<FeedbackReason>,
    val writtenFeedback: String,
    val didAllowSharingRequest: Boolean
)
