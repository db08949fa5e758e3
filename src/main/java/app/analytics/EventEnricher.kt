/*
 * Works as a before-send hook that drops events failing a per-distinct-id sampling check and
 * merges default `$set` properties into the events it keeps. `run` delegates to `enrichEvent`,
 * which reads the `$sample_type` and `$sample_threshold` properties that the capture side adds.
 * Returning null discards the event; otherwise the same event object is changed in place and
 * returned.
 */
package app.analytics

import com.posthog.PostHogEvent
import com.posthog.PostHogBeforeSend
import kotlin.math.abs

/**
 * Enricher that handles sampling and sets default properties.
 */
class EventEnricher(
    val defaultSetProperties: Map<String, Any?>,
    val samplingDisabled: Boolean
) : PostHogBeforeSend {

    override fun run(event: PostHogEvent): PostHogEvent? = enrichEvent(event)

    fun enrichEvent(event: PostHogEvent): PostHogEvent? {
        val sampleType = (event.properties?.get("\$sample_type") as? String)
        val sampleThreshold = (event.properties?.get("\$sample_threshold") as? Double)

        // Sampling logic
        if (
            !samplingDisabled &&
            sampleType == "sampleByDistinctId" &&
            sampleThreshold != null
        ) {
            val distinctId = event.distinctId
            val sampleRate = sampleThreshold

            // A threshold of 0.25 gives 25, so buckets 0..24 are kept; values outside 0..1 are
            // clamped, so 0 drops every event and 1.0 or more keeps every event.
            val percentage = (sampleRate * 100).coerceIn(0.0, 100.0).toInt()

            var hash = 0
            for (c in distinctId) {
                // `(h shl 5) - h` is `h * 31`, wrapping on Int overflow; for distinctId "a" the
                // hash is 97, so it is kept only when the percentage is above 97.
                hash = ((hash shl 5) - hash) + c.code
            }

            // Widening to Long before `abs` avoids `abs(Int.MIN_VALUE)` staying negative, so the
            // bucket is always 0..99.
            val normalizedHash = abs(hash.toLong()).toInt() % 100
            if (normalizedHash >= percentage) {
                return null
            }
        }

        // Add default set properties
        // If $set already exists, merge (defaults don't override existing)
        val existingSet = (event.properties?.get("\$set") as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()

        defaultSetProperties.forEach { (key, value) ->
            if (value != null) {
                // Keys already in the event's `$set` win, and null defaults are never written.
                existingSet.putIfAbsent(key, value)
            }
        }

        // Update event properties with merged $set
        event.properties?.set("\$set", existingSet)

        return event
    }
}
