package retry

import failure.ChatFailure
import kotlinx.coroutines.CancellableContinuation

/** A failed request waiting for the user's choice; answering resumes [continuation]. */
data class RetryPrompt(
    val failure: ChatFailure,
    val canRetryWithoutImage: Boolean,
    val attempt: Int,
    val continuation: CancellableContinuation<RetryChoice>,
)

/** Retry, retry without the image, or stop. */
enum class RetryChoice { Retry, RetryWithoutImage, Cancel }
