/*
 * Carries an offer's nullable id, token, pricing and display labels as a SubscriptionOffer, shaped
 * like BasePlan.
 */
package store.product

import offer.SubscriptionOffer

data class IntroOffer(
  val offerId: String?,
  val offerToken: String,
  val pricing: Pricing,
  val description: String,
  val priceLabel: String
) : SubscriptionOffer()
