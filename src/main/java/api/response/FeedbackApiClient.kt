/*
 * Posts user feedback as JSON over OkHttp, builds a cold flow for chat streaming, asks the user
 * through shared state whether to retry a failure, and parses streamed chat chunks. log sends each
 * message to the logger and to a replaying shared flow, and every other method uses it to report
 * progress and errors. submitFeedback builds a FeedbackPayload and can attach the stored context
 * body. It then sends the request through SendFeedbackBlock on the injected dispatcher. awaitRetry
 * suspends on a RetryPrompt placed in state, and parseChatEvent turns each chunk into an event, an
 * end marker or null.
 */
package api.response

import work.TaskCoordinator
import chat.ChatSettings
import environment.SyncEnvironment
import failure.ChatFailure
import io.sentry.android.core.internal.gestures.g_2
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import retry.RetryChoice
import retry.RetryPrompt
import settings.RetryPolicy
import state.StateHolder
import app.time.DateTimeProvider

class FeedbackApiClient(
    private val logger: g_2,
    internal val client: TaskCoordinator,
    internal val json: Json,
    internal val syncEnvironment: SyncEnvironment,
    internal val okHttpClient: OkHttpClient,
    internal val promptHttpUrl: HttpUrl,
    private val feedbackHttpUrl: HttpUrl,
    internal val hints: io.sentry.hints.i,
    internal val scope: EndTimeSelected,
    internal val clock: DateTimeProvider,
    internal val coroutineContext: CoroutineDispatcher
) {
    /**
     * This is set from outside the class. submitFeedback attaches it only when includeContext is
     * true and the value is non-null.
     */
    var context: RequestBodyContent? = null
    internal val timestampFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("E, yyyy-MM-dd HH:mm").withLocale(Locale.US)
    private val formatter: DateTimeFormatter = bc.v_2.y

    /**
     * New collectors receive up to the last 100 lines. Because there is no extra buffer, emit can
     * suspend while a collector lags 100 lines behind, but it does not suspend when there are no
     * collectors.
     */
    private val logChannel = MutableSharedFlow<String>(replay = 100, extraBufferCapacity = 0)

    val logFlow: SharedFlow<String> = logChannel.asSharedFlow()

    internal suspend fun log(message: String) {
        g_2.b("Test", message)
        // Each emitted line has the form "[time] message" followed by a newline, with the time
        // printed by formatter.
        val timestamp = formatter.print(clock.now(null))
        logChannel.emit("[$timestamp] $message\n")
    }

    suspend fun submitFeedback(
        rating: Int?,
        feedbackText: String?,
        includeContext: Boolean,
        responseDetails: List<ApiRequest>?,
        error: String?,
        appVersionName: String,
        buildVersion: String
    ) {
        // For example, name 1.2 and build 45 give "android-1.2-45".
        val appVersion = "android-$appVersionName-$buildVersion"

        val feedbackPayload = FeedbackPayload(
            stars = rating,
            feedback = feedbackText,
            app = appVersion,
        )

        // If includeContext is false or context is null, request stays null and
        // FeedbackPayloadSerializer can leave it out.
        if (includeContext) {
            context?.let {
                feedbackPayload.request = FeedbackRequestDetails(requestBody = it)
            }
        }

        responseDetails?.let {
            feedbackPayload.responseDetailsList = it
        }

        error?.let {
            feedbackPayload.error = it
        }

        // The payload is logged through its data-class toString before it is encoded.
        log("Submitting feedback to: $feedbackHttpUrl with data: $feedbackPayload")
        // Any Exception from encoding, building or sending the request is logged and not rethrown,
        // so the caller gets no signal that the send failed.
        try {
            val jsonBody = json.encodeToString(FeedbackPayload.serializer(), feedbackPayload)

            val requestBody: RequestBody = jsonBody.toRequestBody(MEDIA_TYPE_JSON)

            log("Feedback request body: $jsonBody")

            val request = Request.Builder()
                .url(feedbackHttpUrl)
                .post(requestBody)
                .addHeader("apikey", syncEnvironment.apiKey)
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("User-Agent", "Structured-Android-3.4.20")
                .build()

            // Sends the request on the injected dispatcher
            withContext(coroutineContext, SendFeedbackBlock(this, request))
        } catch (e: Exception) {
            log("Error submitting feedback $e")
            g_2.c("Error submitting feedback", e)
        }
    }

    internal fun streamChat(
        prompt: String,
        model: String,
        history: Pair<*, *>,
        systemPrompt: String,
        settings: ChatSettings,
        retryState: StateHolder<RetryPrompt?>
    ): Flow<Any?> {
        // Nothing runs until the flow is collected. All arguments, including the literal false, go
        // straight to StreamChatBlock.
        return flow(StreamChatBlock(this, model, prompt, systemPrompt, false, history, settings, retryState))
    }

    internal suspend fun awaitRetry(
        retryState: StateHolder<RetryPrompt?>,
        attempt: Int,
        failure: ChatFailure,
        flag: Boolean,
        policy: RetryPolicy
    ): Boolean {
        // The method returns true without asking when the policy is Always or the attempt is zero
        // or less. For example, with attempt 0 no prompt is shown.
        if (policy == RetryPolicy.Always || attempt <= 0) {
            return true
        }
        // Suspends until the prompt shown through the state is answered
        val choice = suspendCancellableCoroutine<RetryChoice> { continuation ->
            retryState.value = RetryPrompt(failure, flag, attempt, continuation)
        }
        // The first two choices go on, the third one stops
        return when (choice.ordinal) {
            0, 1 -> true
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns StreamDone for the end marker, a ChatEvent when decoding succeeds, or null when it
     * fails.
     */
    internal suspend fun parseChatEvent(chunk: String): Any? {
        // "[DONE]" marks the end of the stream
        if (chunk.trim() == "[DONE]") {
            return StreamDone
        }
        val error: Exception
        try {
            val bytes = chunk.toByteArray(Charsets.UTF_8)
            return json.decodeFromString(ChatEvent.serializer(), String(bytes, Charsets.UTF_8))
        } catch (e: Exception) {
            error = e
            log("Failed to parse API response: $e")
        }
        // The error is reported to the logger only after the catch block finishes, and the caller
        // receives null instead of an exception.
        g_2.c("Failed to parse API response", error)
        return null
    }

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()
    }
}
