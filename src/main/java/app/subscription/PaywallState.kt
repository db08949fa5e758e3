package app.subscription

import store.product.StructuredProPackage

/** The answer to a paywall's package request: RevenueCat's own paywall, or the app's ([ManualPaywall]). */
sealed class Paywall

/** The packages of the app's own paywall, or why they could not be fetched. */
sealed class PaywallState

data class Loaded(val packages: List<StructuredProPackage>) : PaywallState()

typealias RevenueCatOffering = RevenueCatPaywall

typealias PackageFetcher = PurchaseLauncher
