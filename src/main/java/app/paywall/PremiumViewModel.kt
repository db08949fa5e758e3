/*
 * Backs the premium paywall screen by resolving the placement from saved state, loading offerings
 * once on creation, and publishing the results through two state flows. A RevenueCat offering is
 * passed straight through, while manual packages are converted into selectable items with one of
 * them preselected. Each purchase and restore callback starts a coroutine on viewModelScope and
 * hands work to a handler object that receives this view model, so those handlers use its public
 * fields. selectPlan only changes state while the screen shows NotPremium.
 */
package app.paywall

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.events.SortEvent
import app.forecast.PreferenceStore
import app.logging.reportError
import app.mapping.toPaywallItem
import app.plans.PlanNames
import app.resources.ResourceReader
import app.subscription.Failure
import app.subscription.Loaded
import app.subscription.ManualPaywall
import app.subscription.PackageFetcher
import app.subscription.PackageOfferingsCoroutine
import app.subscription.PurchaseLauncher
import app.subscription.AlertRepository
import com.obvanex.R
import app.subscription.RevenueCatOffering
import app.time.DateTimeProvider
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Store
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store.product.PackageType
import store.product.Placement

class PremiumViewModel(
    savedStateHandle: SavedStateHandle,
    val purchaseUseCase: AlertRepository,
    private val repository: SortEvent,
    private val readResource: ResourceReader,
    private val dateTimeProvider: DateTimeProvider,
    val packageFetcher: PackageFetcher,
    val preferences: PreferenceStore,
    val analytics: Analytics,
    val errorLogger: g_2
) : ViewModel() {

    /**
     * Matches the saved "placement" string against each Placement id, and a missing key or an
     * unknown id falls back to Settings.
     */
    val placement: Placement =
        Placement.entries.firstOrNull() { it.id == savedStateHandle.get<String>("placement") }
            ?: Placement.Settings

    /**
     * These start as ChatService and LongEvent until loadPackages replaces them.
     */
    val premiumState: MutableStateFlow<PremiumUiState> = MutableStateFlow(ChatService)
    val packagesState: MutableStateFlow<PackagesState> = MutableStateFlow(LongEvent)
    var selectedPackage: Package? = null

    /**
     * These getters expose constructor dependencies under other types so the handler objects can
     * reach them, and purchaseLauncher is packageFetcher itself.
     */
    val purchaseLauncher: PurchaseLauncher get() = packageFetcher

    val resourceReader: ResourceReader get() = readResource

    /** A purchase failed; a purchase the user cancelled is not reported (BuyButtonErrorHandler). */
    fun onPurchaseError(error: Any?, userCancelled: Any?) {
        // userCancelled counts as cancelled only when it equals true, so null or any other value
        // is treated as not cancelled.
        viewModelScope.launch { BuyButtonErrorHandler(this@PremiumViewModel, error as PurchasesError, userCancelled == true).handle() }
    }

    fun onPurchaseSuccess(info: Any?, item: PaywallListener2) {
        viewModelScope.launch { EntitlementsUpdater(this@PremiumViewModel, item, info as CustomerInfo).update() }
    }

    fun onRestoreFailure(error: PurchasesError) {
        viewModelScope.launch { RestoreFailureHandler(this@PremiumViewModel, error).handle() }
    }

    fun onRestoreSuccess(info: CustomerInfo, packageId: String) {
        viewModelScope.launch { ProcessRestoredCustomerInfo(info, this@PremiumViewModel, packageId).run() }
    }

    /** Stores the restored customer's id as the package id, as a restore from the store does (SelectPackage). */
    suspend fun syncAlerts(packageId: String) = SelectPackage(this, packageId)()

    /** Reports a plan choice to analytics. */
    fun trackPackageSelected(id: String, isHighlighted: Boolean) = TrackPackageSelected(this, id, isHighlighted)()

    /**
     * placement and both flows are declared above this block, so they are initialised before
     * loadPackages reads them.
     */
    init {
       this.viewModelScope.launch { loadPackages() }
    }

    private suspend fun loadPackages() {
        // The offerings call runs on the repository's dispatcher, and the when that follows runs
        // back on viewModelScope's main dispatcher, where the flows are written.
        when (val result = withContext(this.repository.dispatcher) {
            PackageOfferingsCoroutine(
                placement = this@PremiumViewModel.placement,
                repository = this@PremiumViewModel.repository
            )()
        }) {
            is RevenueCatOffering -> premiumState.update { RevenueCatPaywall(result.offering) }
            is ManualPaywall -> when (val paywallState = result.state) {
                is Loaded -> {
                    val packages = paywallState.packages
                    // Packages whose conversion returns null are dropped, so convertedPackages can
                    // be shorter than packages or even empty.
                    val convertedPackages = packages.mapNotNull { pkg ->
                        pkg.toPaywallItem(
                            product = null
                        )
                    }

                    // Preselect the annual package, otherwise the first one
                    val bestValuePackageId = if (convertedPackages.isEmpty()) {
                        null
                    } else {
                        convertedPackages
                            .firstOrNull { item -> item.packageType == PackageType.ANNUAL }?.id
                            ?: convertedPackages.first().id
                    }

                    premiumState.value = PremiumUiState.NotPremium(
                        packages = convertedPackages,
                        selectedPackageId = bestValuePackageId
                    )
                }

                is Failure -> {
                    val error = paywallState.error
                    // The error message goes into both flows, so either screen path can show it.
                    premiumState.value = ErrorState(error.message)
                    packagesState.update { ShowError(error.message) }

                    // Don't log network errors
                    if (error.code != PurchasesErrorCode.NetworkError) {
                        reportError(
                            errorLogger,
                            IllegalStateException("Error fetching premium packages: $error")
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null when no entitlement is active, and otherwise describes only the first active
     * entitlement in the map's iteration order.
     */
    fun buildSubscriptionInfo(customerInfo: CustomerInfo): SaveTask? {
        if (customerInfo.entitlements.active.isEmpty()) return null
        val firstActive = customerInfo.entitlements.active.values.first()
        val identifier = firstActive.identifier
        val planIdentifier = firstActive.productPlanIdentifier
        val productIdentifier = firstActive.productIdentifier
        // The plan identifier is tried first, then the product identifier, then the default title
        // resource.
        val resolvedProductName = PlanNames.nameResource(productId = planIdentifier)
            ?: PlanNames.nameResource(productId = productIdentifier)
            ?: R.string.title_premium_default
        // This when has no else, so it covers every PeriodType constant explicitly.
        val planTypeName = when (firstActive.periodType) {
            PeriodType.NORMAL -> R.string.plan_type_normal
            PeriodType.INTRO -> R.string.plan_type_intro
            PeriodType.TRIAL -> R.string.plan_type_trial
            PeriodType.PREPAID -> R.string.plan_type_prepaid
        }
        val purchaseDate = dateTimeProvider.format(firstActive.originalPurchaseDate)
        val latestPurchaseDate = dateTimeProvider.format(firstActive.latestPurchaseDate)
        // Stays null when the entitlement has no expiration date.
        val expirationDate = firstActive.expirationDate?.let {
            dateTimeProvider.format(it)
        }
        val willRenew = firstActive.willRenew
        // Any Store value not listed here falls to else.
        val storeName = when (firstActive.store) {
            Store.APP_STORE -> "Apple App Store"
            Store.PLAY_STORE -> "Google Play Store"
            Store.UNKNOWN_STORE -> "Web Store"
            else -> "Unknown Store"
        }
        val managementUrl = customerInfo.managementURL

        return SaveTask(
            identifier = identifier,
            productNameRes = resolvedProductName,
            planTypeRes = planTypeName,
            originalPurchaseDate = purchaseDate,
            latestPurchaseDate = latestPurchaseDate,
            expirationDate = expirationDate,
            willRenew = willRenew,
            storeName = storeName,
            managementUrl = managementUrl
        )
    }

    fun selectPlan(id: String) {
        when (val currentState = premiumState.value) {
            is PremiumUiState.NotPremium -> {
                // This is read before the update, so it says whether the tapped id was already
                // selected, and it is passed on as isHighlighted.
                val isAlreadySelected = currentState.selectedPackageId == id
                premiumState.update { state ->
                    (state as PremiumUiState.NotPremium).copy(selectedPackageId = id)
                }

                viewModelScope.launch {
                    this@PremiumViewModel.trackPackageSelected(id, isAlreadySelected)
                }
            }

            else -> Unit
        }
    }
}
