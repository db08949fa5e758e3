/*
 * Offers the onboarding's pro step as two buttons and leaves what each one does to the caller's
 * callbacks.
 */
package app.screens.choice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The onboarding's pro step: the paywall, or on to the home screen. */
@Composable
fun ChoiceScreen(modifier: Modifier?, onPremium: () -> Any?, onContinue: () -> Any?) {
    // The 16 dp padding applies only when no modifier is passed; a given modifier replaces it
    // entirely.
    Column(modifier ?: Modifier.padding(16.dp)) {
        Button(onClick = { onPremium() }) { Text("Pro") }
        // The callbacks' return values are ignored. This button shows the platform's cancel text.
        TextButton(onClick = { onContinue() }) { Text(stringResource(android.R.string.cancel)) }
    }
}
