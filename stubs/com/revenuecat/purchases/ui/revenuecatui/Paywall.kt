// Stand-in for RevenueCat's paywall UI (billing): Paywall and PaywallOptions. It lists the
// offering's packages; a tap buys one through the billing stand-in, which never completes (the
// listener hears of the store error), and restore finds no purchase.
package com.revenuecat.purchases.ui.revenuecatui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith

class PaywallOptions(val offering: Offering?, val listener: PaywallListener?, val dismissRequest: () -> Unit) {
    class Builder(private val dismissRequest: () -> Unit) {
        private var offering: Offering? = null
        private var listener: PaywallListener? = null

        fun setOffering(offering: Offering?): Builder = apply { this.offering = offering }

        fun setListener(listener: PaywallListener?): Builder = apply { this.listener = listener }

        fun build(): PaywallOptions = PaywallOptions(offering, listener, dismissRequest)
    }
}

@Composable
fun Paywall(options: PaywallOptions) {
    val activity = LocalContext.current.findActivity()
    val offering = options.offering ?: Offerings.load().current
    // Unlike the library's paywall, which shows the design set up for the offering, this stub
    // shows a column of plain text buttons: one per package with its title and formatted price,
    // then Restore and Close.
    Column {
        offering?.availablePackages?.forEach { rcPackage ->
            TextButton(onClick = { purchase(activity, rcPackage, options.listener) }) {
                Text("${rcPackage.product.title} ${rcPackage.product.price.formatted}")
            }
        }
        TextButton(onClick = { restore(options.listener) }) { Text("Restore") }
        TextButton(onClick = options.dismissRequest) { Text("Close") }
    }
}

private fun purchase(activity: Activity?, rcPackage: Package, listener: PaywallListener?) {
    val start = {
        listener?.onPurchaseStarted(rcPackage)
        if (activity != null) {
            // In this stub, purchaseWith always fails with StoreProblemError and userCancelled
            // false, so the listener always gets onPurchaseError and never onPurchaseCompleted.
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, rcPackage).build(),
                onError = { error, userCancelled ->
                    if (userCancelled || error.code == PurchasesErrorCode.PurchaseCancelledError) listener?.onPurchaseCancelled()
                    else listener?.onPurchaseError(error)
                },
                onSuccess = { transaction, info -> if (transaction != null) listener?.onPurchaseCompleted(info, transaction) },
            )
        }
    }
    if (listener == null) start() else listener.onPurchasePackageInitiated(rcPackage) { start() }
}

private fun restore(listener: PaywallListener?) {
    listener?.onRestoreStarted()
    Purchases.sharedInstance.restorePurchasesWith(
        onError = { listener?.onRestoreError(it) },
        onSuccess = { listener?.onRestoreCompleted(it) },
    )
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
