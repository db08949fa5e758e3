/*
 * Holds one subscription offer's nullable id, token, pricing and display labels as a
 * SubscriptionOffer.
 */
package store.product

import offer.SubscriptionOffer

data class BasePlan(
  val offerId: String?,
  val offerToken: String,
  val pricing: Pricing,
  val description: String,
  val priceLabel: String
) : SubscriptionOffer()
