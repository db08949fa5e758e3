/*
 * Builds analytics Events for the paywall's purchase steps. Each named builder passes its event
 * name and key/value pairs to purchaseEvent. purchaseEvent drops every pair whose value is null
 * and turns the rest into the property map; with toMap, the later of two equal keys wins.
 */
package app.compose.util

import app.tracking.Event
import store.product.Placement

/** The purchase events of the paywall, with the "purchase_" properties the cancel event also uses. */
fun purchaseEvent(name: String, vararg properties: Pair<String, Any?>): Event =
    Event(name, properties.filter { it.second != null }.toMap())

/**
 * None of these parameter types is nullable, so all seven properties always survive the null
 * filter.
 */
fun purchaseInitiatedEvent(
    purchaseType: String,
    packageId: String,
    packageType: String,
    productId: String,
    price: Double,
    currency: String,
    placement: Placement,
): Event = purchaseEvent(
    "Purchase Initiated",
    "purchase_cta" to purchaseType, "purchase_package_id" to packageId, "purchase_package_type" to packageType,
    "purchase_product_id" to productId, "purchase_price" to price, "purchase_currency" to currency,
    "purchase_placement" to placement.label,
)

/**
 * errorMessage is stored under purchase_error_type, and trigger under purchase_error_source.
 */
fun purchaseFailedEvent(purchaseType: String, placement: Placement, errorMessage: String, trigger: String): Event = purchaseEvent(
    "Purchase Failed",
    "purchase_cta" to purchaseType, "purchase_placement" to placement.label, "purchase_error_type" to errorMessage,
    "purchase_error_source" to trigger,
)

/**
 * Only the call-to-action and the placement label are recorded.
 */
fun purchaseRestoredEvent(purchaseType: String, placement: Placement): Event =
    purchaseEvent("Purchase Restored", "purchase_cta" to purchaseType, "purchase_placement" to placement.label)
