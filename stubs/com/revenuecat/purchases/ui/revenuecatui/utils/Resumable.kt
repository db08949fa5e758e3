// Stand-in for RevenueCat's paywall UI Resumable (billing): lets a listener go on with a purchase.
package com.revenuecat.purchases.ui.revenuecatui.utils

fun interface Resumable {
    operator fun invoke()
}
