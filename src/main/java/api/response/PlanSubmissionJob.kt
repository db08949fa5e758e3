/*
 * Builds one plan-submission request and runs its send inside the client's coroutine context
 * together with an IntEvent element that gets the channel and settings. The body is stored on the
 * shared client as its context, serialized to JSON and posted with the API key and fixed headers.
 * Cancellation or any other exception closes the channel with that cause instead of propagating.
 * On every path run then suspends until the channel closes.
 */
package api.response

import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PlanSubmissionJob(
    private val client: FeedbackApiClient,
    private val planTitle: String,
    private val imageUrl: String?,
    private val planId: String,
    private val isEditable: Boolean,
    private val image: Pair<PlanAttachment?, String?>?,
    private val apiContext: GroupReportedResponse,
    private val providerSettings: DynamicThemeCompat
) {

    /** Runs the full submission pipeline, closes the channel on failure and waits for it to close. */
    suspend fun run(callback: ProducerScope<*>) {
        val message0 = "Submitting plan with '$planTitle'"
        client.log(message0)
        try {
            // A null URL stays null and an empty one becomes null; only a non-empty URL is logged
            // and sent, e.g. "" gives null and "a" gives "a".
            val resolvedImageUrl = imageUrl?.let {
                if (it.isNotEmpty()) {
                    client.log("Including image in request")
                }
                it.ifEmpty { null }
            }

            val requestTimestamp = client.timestampFormat.print(client.clock.now(null))
            // Build request body
            val apiContext = RequestBodyContent(
                userID = planId,
                currentDate = requestTimestamp,
                image = resolvedImageUrl,
                query = planTitle,
                enableFunction = isEditable,
                functionCall = image?.first,
                functionResponse = image?.second
            )
            // Set before sending, so any reader of client.context sees this request's body, and
            // the next submission overwrites it.
            client.context = apiContext

            // Serialize the request body
            val json = client.json.encodeToString(RequestBodyContent.serializer(), apiContext)
            val requestBody = json.toRequestBody(FeedbackApiClient.json_MEDIA_TYPE_JSON)

            val message = "Sending body: " + client.json.encodeToString(RequestBodyContent.serializer(), apiContext)
            client.log(message)
            val builder = Request.Builder().apply {
                url(client.promptHttpUrl)
                post(requestBody)
                addHeader("apikey", client.syncEnvironment.apiKey)
                addHeader("Content-Type", "application/json; charset=utf-8")
                addHeader("User-Agent", "Structured-Android-3.4.20")
                addHeader("X-Supports-Reasoning-Message", "true")
            }
            val request = builder.build()
            // Receives the original imageUrl, empty string included, and the constructor's
            // apiContext rather than the local request body.
            val interval: IntEvent = IntEvent(client, request, callback, this.apiContext, providerSettings, imageUrl, planTitle, planId)

            // Call the API
            withContext(client.coroutineContext, interval)
        } catch (e: CancellationException) {
            g_2.b("Test", "AI request cancelled")
            callback.close(e)
        } catch (e: Exception) {
            val apiContext = "AI request failed $e"
            client.log(apiContext)
            g_2.c("AI request failed", e)
            callback.close(e)
        }
        // Reached after success and after either catch; it suspends until the channel is closed or
        // this coroutine is cancelled, then runs logPlanError.
        callback.awaitClose(client::logPlanError)
    }
}
