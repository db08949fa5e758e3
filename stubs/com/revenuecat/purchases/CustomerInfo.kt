// Stand-in for RevenueCat's CustomerInfo (billing): the customer's entitlements.
package com.revenuecat.purchases

import android.net.Uri

class CustomerInfo(
    val entitlements: EntitlementInfos,
    val originalAppUserId: String = "",
    val managementURL: Uri? = null,
) {
    override fun toString(): String = "CustomerInfo(active=${entitlements.active.keys})"
}
