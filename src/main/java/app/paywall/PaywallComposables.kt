/*
 * Builds the paywall screen. PaywallScreen watches the view model's premium state and its packages
 * event stream, and draws PremiumContent inside a Scaffold. An error event shows a snackbar, and
 * any other event except null or LongEvent leaves the screen. PaywallContent hosts the RevenueCat
 * paywall UI and sends its purchase and restore callbacks through one listener adapter. ErrorText
 * draws a small row with an icon and a message.
 */
package app.paywall

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.mutableStateOf
import com.obvanex.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import kotlinx.coroutines.launch

/**
 * Lays out an 18 dp tinted icon, an 8 dp gap and the message in one row, centered vertically. The
 * caller's modifier sizes and places the whole row.
 */
@Composable
fun ErrorText(modifier: Modifier, text: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_stork_solid_time8),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(8.dp))

        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun PaywallScreen(
    viewModel: PremiumViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    val premiumState by rememberLifecycleAwareState(viewModel.premiumState)
    // The packages value is the key that drives the effect below, so each new event reaches the
    // screen through it.
    val paywallLifecycleAwareState by rememberLifecycleAwareState(viewModel.packagesState)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackBarHandler = remember { SnackbarHostState() }
    val title = stringResource(R.string.purchases_went_wrong_title)
    val help = stringResource(R.string.assistant_help)

    // The effect restarts only when the event stops being equal to the previous one. ShowError
    // compares by message, so a second error with the same text in a row does not show another
    // snackbar.
    LaunchedEffect(paywallLifecycleAwareState) {
        when (val event = paywallLifecycleAwareState) {
            is ShowError -> {
                // This runs in the composition's scope rather than the effect's, so the snackbar
                // keeps running even if a new event cancels this effect.
                scope.launch {
                    // The snackbar text joins the localized title and the event's message: title
                    // "Oops" and message "Timeout" give "Oops: Timeout".
                    ErrorSnackbarAction(snackBarHandler, help, context, mutableStateOf(PremiumUiEvent.ShowError("$title: ${event.message}")))
                }
            }
            // No event yet (the initial LongEvent), so the screen stays as it is.
            null, LongEvent -> Unit
            else -> {
                // Every event other than an error, null or LongEvent closes the screen through
                // onBackClick.
                onBackClick()
            }
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackBarHandler) },
        containerColor = MaterialTheme.colorScheme.background,
        // Keep the content below the top inset only where the screen itself does not draw it
        contentWindowInsets = WindowInsets.safeDrawing.exclude(
            WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
        ),
        content = { paddingValues ->
            PremiumContent(
                modifier = Modifier.padding(paddingValues),
                premiumState = premiumState,
                viewModel = viewModel,
                onBackClick = onBackClick
            )
        }
    )
}

/**
 * The caller owns the offering and every callback, and onClose becomes the paywall's dismiss
 * request.
 */
@Composable
fun PaywallContent(
    offering: Offering?,
    onClose: () -> Unit,
    onPurchasePackageInitiated: (Package) -> Unit,
    onPurchaseStarted: (Package) -> Unit,
    onPurchaseCompleted: (CustomerInfo, StoreTransaction) -> Unit,
    onPurchaseCancelled: () -> Unit,
    onPurchaseError: (PurchasesError) -> Unit,
    onRestoreStarted: () -> Unit,
    onRestoreCompleted: (CustomerInfo) -> Unit,
    onRestoreError: (PurchasesError) -> Unit
) {
    Paywall(
        options = PaywallOptions.Builder(dismissRequest = onClose)
            .setOffering(offering)
            .setListener(
                PaywallListenerAdapter(
                    onPurchasePackageInitiated,
                    onPurchaseStarted,
                    onPurchaseCancelled,
                    onPurchaseCompleted,
                    onPurchaseError,
                    onRestoreStarted,
                    onRestoreCompleted,
                    onRestoreError
                )
            )
            .build()
    )
}
