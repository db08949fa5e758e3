package purchase

/** What the store needs to buy a product. */
abstract class PurchaseData
