/*
 * Supplies the label content for a dialog's confirm and cancel buttons as composable objects
 * taking a RowScope. Mode 0 shows the platform's localized OK string in the primary color. Any
 * other mode shows the platform Cancel string in the onSurface color.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class DialogButtonLambda(
    private val mode: Int,
) : @Composable (RowScope) -> Unit {
    companion object {
        /**
         * The instances hold nothing but their mode, so one shared object for each button is
         * enough.
         */
        val OK_BUTTON = DialogButtonLambda(0)
        val CANCEL_BUTTON = DialogButtonLambda(1)
    }

    @Composable
    override fun invoke(scope: RowScope) {
        when (mode) {
            0 ->
                Text(
                    stringResource(id = android.R.string.ok),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium,
                )
            else ->
                Text(
                    stringResource(id = android.R.string.cancel),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                )
        }
    }
}
