/*
 * Draws the paywall for whichever PremiumUiState it is given and sends each user action back to
 * PremiumViewModel. Plan cards call selectPlan, and the buy and restore buttons launch their steps
 * in the view model's scope. The RevenueCat paywall's callbacks set the view model's selected
 * package or premium state, or start its trackers and handlers. The helper above turns a StateFlow
 * into Compose state that is collected only while the lifecycle is at least started.
 */
package app.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.obvanex.R
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The flow's value as Compose state, collected while the screen is at least started. */
@Composable
fun <T> rememberLifecycleAwareState(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()

/**
 * The paywall body for each premium state: the pro plan, the plans to choose from (also shown
 * empty while loading), RevenueCat's paywall, or an error with only a close button.
 */
@Composable
fun PremiumContent(
    modifier: Modifier,
    premiumState: PremiumUiState,
    viewModel: PremiumViewModel,
    onBackClick: () -> Unit,
) {
    // Read during composition because the buy button's action needs the context to find the
    // hosting activity when it is clicked.
    val context = LocalContext.current
    // Any state not matched by the first three branches, such as an error, falls to the last
    // branch, which has only a close button.
    when (premiumState) {
        is PremiumState -> Column(modifier.fillMaxSize().padding(16.dp)) {
            // With a null plan, the default premium title is shown and the plan-type line below is
            // skipped.
            Text(stringResource(premiumState.plan?.productNameRes ?: R.string.title_premium_default), style = MaterialTheme.typography.titleLarge)
            premiumState.plan?.let { Text("${stringResource(it.planTypeRes)} · ${it.storeName}") }
            IconButton(onClick = onBackClick) { Icon(Icons.Filled.Close, "close") }
        }
        is PremiumUiState.NotPremium, ChatService -> {
            // ChatService, the loading state, has no packages, so it gets an empty NotPremium: no
            // cards and a disabled buy button.
            val plans = premiumState as? PremiumUiState.NotPremium ?: PremiumUiState.NotPremium(emptyList(), null)
            // Passed to each card together with its plan, so the card can size its content for the
            // user's font scale.
            val fontScale = LocalDensity.current.fontScale
            // Scroll is applied before padding, so the padding scrolls with the content.
            Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // Only the card whose id equals selectedPackageId gets the primary-coloured
                // border. With a null id, no card is marked.
                plans.packages.forEach { item ->
                    val selected = item.id == plans.selectedPackageId
                    Card(
                        onClick = { viewModel.selectPlan(item.id) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
                    ) {
                        // with makes the card object the receiver, so its Content member draws
                        // inside this Card.
                        with(PremiumCardComposable(item, fontScale)) { Content() }
                    }
                }
                // Enabled only once a plan is selected. On click, the action finds the activity
                // from the context and launches the purchase in viewModelScope, so leaving this
                // screen does not cancel it.
                Button(
                    onClick = ActivityLookupAction(context) { activity ->
                        viewModel.viewModelScope.launch { PurchaseSelectedPackage(viewModel, activity)() }
                    },
                    enabled = plans.selectedPackageId != null,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.title_premium_default)) }
                // Restore also runs in viewModelScope and needs no selected plan.
                IconButton(onClick = { viewModel.viewModelScope.launch { RestorePurchases(viewModel)() } }) {
                    Icon(Icons.Filled.Refresh, "restore")
                }
                IconButton(onClick = onBackClick) { Icon(Icons.Filled.Close, "close") }
            }
        }
        is RevenueCatPaywall -> PaywallContent(
            offering = premiumState.offering,
            onClose = onBackClick,
            onPurchasePackageInitiated = { viewModel.selectedPackage = it; viewModel.viewModelScope.launch { PackageCtaTracker(viewModel, it).track() } },
            onPurchaseStarted = { viewModel.viewModelScope.launch { PackagePurchaseStarted(viewModel, it).track() } },
            onPurchaseCompleted = { info, _ -> viewModel.premiumState.value = PremiumState(viewModel.buildSubscriptionInfo(info), Purchases.sharedInstance.appUserID) },
            onPurchaseCancelled = { viewModel.selectedPackage?.let { viewModel.viewModelScope.launch { PurchaseCancelledTracker(viewModel, it).track() } } },
            onPurchaseError = { viewModel.viewModelScope.launch { PurchaseErrorHandler(viewModel, it).handle() } },
            onRestoreStarted = {},
            onRestoreCompleted = { viewModel.viewModelScope.launch { with(RestoreHandler(viewModel, it)) { restore() } } },
            onRestoreError = { viewModel.viewModelScope.launch { RcRestoreErrorHandler(viewModel, it).handle() } },
        )
        else -> Box(modifier.fillMaxSize().padding(16.dp)) {
            // The close button sits at the top end of an otherwise empty box.
            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.TopEnd)) { Icon(Icons.Filled.Close, "close") }
        }
    }
}
