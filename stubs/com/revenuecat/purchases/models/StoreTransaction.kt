// Stand-in for RevenueCat's StoreTransaction (billing): a completed store order. No purchase
// completes here, so none is ever made.
package com.revenuecat.purchases.models

class StoreTransaction(val orderId: String?, val productIds: List<String>)
