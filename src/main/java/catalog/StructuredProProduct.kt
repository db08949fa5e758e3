package catalog

import store.product.RcPackageData

/** A pro product of the store: a subscription or a one-time purchase, and its store data. */
abstract class StructuredProProduct(open val id: String, open val title: String, open val purchaseData: RcPackageData)
