/*
 * Sends a sampled PostHog event when a paywall package card is selected. The event describes the
 * package, whether it was highlighted, and the placement.
 */
package app.paywall

import com.posthog.PostHog

class TrackPackageSelected(
    private val viewModel: PremiumViewModel,
    private val packageId: String,
    private val isHighlighted: Boolean,
) {
    operator fun invoke() {
        // This hard cast throws ClassCastException unless the premium state is NotPremium.
        val notPremiumState = viewModel.premiumState.value as PremiumUiState.NotPremium
        val pkg = notPremiumState.packages.find { it.id == packageId }
        // An id missing from the package list gives an empty package type, and the event is still
        // sent.
        val packageType = pkg?.packageType?.identifier ?: ""
        val properties = mutableMapOf<String, Any>(
            "paywall_package_id" to packageId,
            "paywall_package_type" to packageType,
            "paywall_is_highlighted" to isHighlighted,
            "paywall_direct_buy" to true
        )
        properties["paywall_placement"] = viewModel.placement
        val eventProperties = properties.toMutableMap()
        // Only a fraction of users, chosen by distinct id, send this event
        val sampleRate = 0.1
        // With the fixed rate of 0.1 this branch always runs and adds the sampling keys.
        if (sampleRate < 1.0) {
            eventProperties["\$sample_type"] = "sampleByDistinctId"
            eventProperties["\$sample_threshold"] = sampleRate
        }
        PostHog.capture(
            event = "Paywall Card Selected",
            properties = eventProperties,
            userProperties = emptyMap(),
            userPropertiesSetOnce = emptyMap()
        )
    }
}
