/*
 * Sends one prebuilt feedback request on the client's OkHttp instance, logging the status code on
 * success; on a non-success status it reports and throws an IOException carrying the code and
 * body, and use closes the response either way.
 */
package api.response

import io.sentry.android.core.internal.gestures.g_2
import okhttp3.Request
import java.io.IOException

class FeedbackSubmitter(
    private val client: FeedbackApiClient,
    private val request: Request,
) {

    suspend fun run() {
        client.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // A missing body prints as "null" in the message.
                val errorBody = response.body?.string()
                val errorMessage = "Feedback submission failed: ${response.code} - $errorBody"
                g_2.m(errorMessage)
                throw IOException(errorMessage)
            }

            client.log("Feedback submitted successfully: ${response.code}")
        }
    }
}
