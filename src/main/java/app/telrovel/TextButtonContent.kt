/*
 * Enumerates fixed text contents for buttons and app bar action slots, each entry storing a
 * composable lambda with a RowScope receiver. Callers invoke an entry like a function, passing
 * their own RowScope, and invoke forwards that scope to the stored lambda so the text is emitted
 * inside the caller's row. Entries differ in string resource, color, and whether the text fills
 * the width and is centered in titleSmall.
 */
package app.telrovel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import app.R

enum class TextButtonContent(
    private val content: @Composable RowScope.() -> Unit
) {
    /**
     * Error-colored text at its natural width with the default text style.
     */
    ErrorAction({
        Text(
            stringResource(R.string.error_sending_action),
            color = MaterialTheme.colorScheme.error
        )
    }),
    /**
     * Muted onSurfaceVariant color marks this as a secondary, non-destructive choice.
     */
    SecondaryAction({
        Text(
            stringResource(R.string.Generic_Error_Close),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }),
    CancelAction({
        Text(
            stringResource(id = R.string.cancel),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }),
    /**
     * Retry, Done and Skip share one layout: full row width, centered titleSmall text in the error
     * color.
     */
    RetryAction({
        Text(
            stringResource(R.string.Generic_Error_Retry),
            modifier = Modifier.fillMaxWidth(1f),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }),
    DoneAction({
        Text(
            stringResource(id = R.string.ok),
            modifier = Modifier.fillMaxWidth(1f),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }),
    SkipAction({
        Text(
            stringResource(R.string.GenericSkip),
            modifier = Modifier.fillMaxWidth(1f),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }),
    /**
     * Same full-width centered layout as RetryAction, but in the onSurface color.
     */
    SaveAction({
        Text(
            stringResource(R.string.cancel),
            modifier = Modifier.fillMaxWidth(1f),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
    }),

    // Empty actions slot of a top app bar
    EmptyActions({
    });

    /**
     * Being composable, invoke can only run during composition, and the RowScope must come from an
     * enclosing row-based layout.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        content(scope)
    }
}
