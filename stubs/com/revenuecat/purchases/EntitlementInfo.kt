// Stand-in for RevenueCat's EntitlementInfo (billing).
package com.revenuecat.purchases

class EntitlementInfo(val identifier: String, val isActive: Boolean)
