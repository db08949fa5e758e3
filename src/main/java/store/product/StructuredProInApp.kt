/*
 * Models a product with one formatted price plus description and label text, handing id, title and
 * RevenueCat package data to StructuredProProduct.
 */
package store.product

import catalog.StructuredProProduct

data class StructuredProInApp(
  override val id: String,
  val formattedPrice: String,
  override val title: String,
  override val purchaseData: RcPackageData,
  val description: String,
  val priceLabel: String,
) : StructuredProProduct(id, title, purchaseData)
