// Stand-in for RevenueCat's EntitlementInfos (billing): every entitlement by id, and the active ones.
package com.revenuecat.purchases

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }
}
