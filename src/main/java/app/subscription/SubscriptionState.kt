package app.subscription

/** The subscription state as the view models share it. */
typealias SubscriptionState = ProSubscriptionState

/** The compiled form of ProSubscriptionState(isPro, isLoading, error) with the defaults mask. */
fun SubscriptionState(isPro: Boolean, isLoading: Boolean, error: Throwable?, defaults: Int): ProSubscriptionState =
    ProSubscriptionState(isPro = isPro, isLoading = isLoading, error = error)
