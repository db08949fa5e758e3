package app.paywall

/** What the paywall shows: loading ([ChatService]), the plans, the pro plan, an error or RevenueCat's paywall. */
abstract class PremiumUiState {
    /** The plans to choose from, one of them selected. */
    data class NotPremium(val packages: List<PaywallListener2>, val selectedPackageId: String?) : PremiumUiState()
}

typealias StartTimeSelected = PremiumUiState

/** The paywall is loading. */
object ChatService : PremiumUiState()

/** The state of the plan list's actions: idle, or an error to show. */
abstract class SortEvent

typealias PackagesState = SortEvent

/** Nothing to show. */
object LongEvent : SortEvent()

/** Done: nothing to show any more. */
class State : SortEvent()

/** One plan on the paywall: its package, texts and the store data to buy it. */
data class PaywallListener2(
    val id: String,
    val packageType: store.product.PackageType,
    val title: String,
    val description: String,
    val price: String,
    val badge: String?,
    val data: purchase.PurchaseData,
) {
    val label: purchase.PurchaseData get() = data
    val deviceId: String get() = id
    val type: store.product.PackageType get() = packageType
}

/** The active pro plan as the paywall describes it. */
data class SaveTask(
    val identifier: String,
    val productNameRes: Int,
    val planTypeRes: Int,
    val originalPurchaseDate: String,
    val latestPurchaseDate: String,
    val expirationDate: String?,
    val willRenew: Boolean,
    val storeName: String,
    val managementUrl: android.net.Uri?,
)

fun app.time.DateTimeProvider.format(date: java.util.Date): String = format(org.joda.time.DateTime(date))
