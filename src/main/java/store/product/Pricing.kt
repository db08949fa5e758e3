/*
 * Describes a price with its billing period (value plus unit), cycle count and a per-month
 * formatted price.
 */
package store.product

data class Pricing(
  val price: String,
  val billingPeriodValue: Int,
  val billingPeriodUnit: BillingPeriodUnit,
  val billingCycleCount: Int,
  val formattedPriceInMonths: String
)
