// Stand-in for RevenueCat's EntitlementInfo (billing).
package com.revenuecat.purchases

import java.util.Date

/**
 * Holds one entitlement's details. Unlike RevenueCat's class, most fields here have defaults, and
 * both purchase dates default to the moment the object is built.
 */
class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String = "",
    val productPlanIdentifier: String? = null,
    val periodType: PeriodType = PeriodType.NORMAL,
    val store: Store = Store.PLAY_STORE,
    val originalPurchaseDate: Date = Date(),
    val latestPurchaseDate: Date = originalPurchaseDate,
    val expirationDate: Date? = null,
    val willRenew: Boolean = false,
)
