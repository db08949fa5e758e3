/*
 * Wraps the callback-based RevenueCat customer info request in a suspend function that returns
 * whatever value the continuation is resumed with.
 */
package app.subscription

import notifications.NotificationsDao
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.suspendCoroutine

suspend fun fetchCustomerInfo(): Any? = suspendCoroutine { continuation ->
    Purchases.sharedInstance.getCustomerInfo(
        NotificationsDao(continuation, 16)
    )
}
