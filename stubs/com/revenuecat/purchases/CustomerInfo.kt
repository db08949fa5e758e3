// Stand-in for RevenueCat's CustomerInfo (billing): the customer's entitlements.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos) {
    override fun toString(): String = "CustomerInfo(active=${entitlements.active.keys})"
}
