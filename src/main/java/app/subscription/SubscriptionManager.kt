/*
 * Keeps the user's pro status as a read-only state flow built from RevenueCat customer info.
 * Creating the manager registers a listener that forwards pushed updates to updateFromCustomerInfo
 * and requests the current customer info. updateFromCustomerInfo replaces the whole state each
 * time rather than patching fields, so collectors always see a complete snapshot.
 */
package app.subscription

import android.util.Log
import notifications.NotificationsDao
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SubscriptionManager {

    private val _proState: MutableStateFlow<ProSubscriptionState> =
        MutableStateFlow(ProSubscriptionState(isLoading = true))

    val proState: StateFlow<ProSubscriptionState> = _proState.asStateFlow()

    init {
        Log.d("SubscriptionManager", "Initializing SubscriptionManager")
        Purchases.sharedInstance.updatedCustomerInfoListener = CustomerInfoListener(this)
        Log.d("SubscriptionManager", "Fetching current pro status...")
        _proState.update { it.copy(isLoading = true) }
        Purchases.sharedInstance.getCustomerInfo(
            NotificationsDao(this, 17)
        )
    }

    fun updateFromCustomerInfo(info: CustomerInfo?) {
        if (info == null) {
            // A null info drops any earlier pro status and entitlements and leaves only the error.
            _proState.update {
                ProSubscriptionState(
                    isLoading = false,
                    error = IllegalStateException("CustomerInfo is null")
                )
            }
            return
        }

        val entitlements = info.entitlements.active.keys
        // Any active entitlement counts as pro, whatever its name; an empty active map means not
        // pro.
        val isPro = info.entitlements.active.isNotEmpty()
        Log.d(
            "SubscriptionManager",
            "Processing CustomerInfo - Is Pro Active: $isPro, Active Entitlements: $entitlements"
        )

        // A fresh state rather than a copy, so an earlier error is cleared once valid info
        // arrives.
        _proState.update {
            ProSubscriptionState(
                isPro = isPro,
                isLoading = false,
                error = null,
                activeEntitlements = entitlements
            )
        }

    }
}
