package account.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// The account top app bar has no content in this slot.
@Composable
internal fun RowScope.AccountTopBarContent() {
}
