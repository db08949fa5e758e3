package app.mapping

import app.paywall.PaywallListener2
import store.product.StructuredProInApp
import store.product.StructuredProPackage
import store.product.StructuredProSubscription

/**
 * The package as a paywall plan, with the texts of [product] when given, else of its own product:
 * a subscription shows its price per month and its free trial, a one-time purchase its price.
 */
fun StructuredProPackage.toPaywallItem(product: Any?): PaywallListener2? = when (val shown = product ?: this.product) {
    is StructuredProSubscription -> PaywallListener2(
        id = identifier,
        packageType = packageType,
        title = shown.title,
        description = shown.basePlan?.description.orEmpty(),
        price = shown.formattedPrice,
        badge = shown.freeTrial?.description,
        data = shown.purchaseData,
    )
    is StructuredProInApp -> PaywallListener2(identifier, packageType, shown.title, shown.description, shown.formattedPrice, null, shown.purchaseData)
    else -> null
}
