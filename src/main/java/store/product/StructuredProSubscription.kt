/*
 * Models a subscription product whose base plan, free trial, intro offer and tag may each be null,
 * handing id, title and purchase data to StructuredProProduct.
 */
package store.product

import catalog.StructuredProProduct

data class StructuredProSubscription(
  override val id: String,
  val formattedPrice: String,
  override val title: String,
  override val purchaseData: RcPackageData,
  val basePlan: BasePlan?,
  val freeTrial: FreeTrial?,
  val introOffer: IntroOffer?,
  val tag: String?,
) : StructuredProProduct(id, title, purchaseData)
