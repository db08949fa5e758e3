/*
 * Snapshot of subscription status, defaulting to loading, not pro, no entitlements.
 */
package app.subscription

data class ProSubscriptionState(
    val isPro: Boolean = false,
    val isLoading: Boolean = true,
    val error: Throwable? = null,
    val activeEntitlements: Set<String> = emptySet()
)
