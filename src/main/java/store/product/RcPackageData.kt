/*
 * Wraps a RevenueCat Package as PurchaseData; toString prints it under the name Data.
 */
package store.product

import com.revenuecat.purchases.Package
import purchase.PurchaseData

data class RcPackageData(val rcPackage: Package) : PurchaseData() {
  override fun toString(): String = "Data(rcPackage=$rcPackage)"
}
