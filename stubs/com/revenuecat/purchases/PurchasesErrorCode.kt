// Stand-in for RevenueCat's PurchasesErrorCode (billing), with the codes the app tells apart.
package com.revenuecat.purchases

enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    NetworkError("Error performing request."),
}
