// Shim: app.metrics.MetricsClient is PostHog's shared client (com.posthog.PostHog, its companion),
// captureEvent is PostHogInterface.capture called with the client first.
package app.metrics

import com.posthog.PostHog
import com.posthog.PostHogInterface

object MetricsClient {
    val DEFAULT: PostHogInterface = PostHog
}

/** PostHog's property maps hold no nulls; null values are left out. */
fun captureEvent(
    client: PostHogInterface,
    event: String,
    distinctId: String?,
    properties: Map<String, Any?>?,
    userProperties: Map<String, Any?>?,
    userPropertiesSetOnce: Map<String, Any?>?,
) = client.capture(event, distinctId, properties?.nonNull(), userProperties?.nonNull(), userPropertiesSetOnce?.nonNull())

private fun Map<String, Any?>.nonNull(): Map<String, Any> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
