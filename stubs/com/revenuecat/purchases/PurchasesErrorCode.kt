// Stand-in for RevenueCat's PurchasesErrorCode (billing), with the codes the app tells apart.
package com.revenuecat.purchases

enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    NetworkError("Error performing request."),
    ConfigurationError("There is an issue with your configuration."),
}
