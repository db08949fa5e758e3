/*
 * Ties a package identifier and PackageType to its product and the offering string.
 */
package store.product

import catalog.StructuredProProduct

data class StructuredProPackage(
  val identifier: String,
  val packageType: PackageType,
  val product: StructuredProProduct,
  val offering: String,
)
