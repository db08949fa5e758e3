package account.presentation

import android.content.Context
import android.provider.CalendarContract
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import premium.PremiumGate
import premium.isPremium

/** A calendar of the device's calendar provider and the account it belongs to. */
data class DeviceCalendar(val name: String, val account: String)

/** The device's calendars; none where the provider is missing or the calendar permission is not granted. */
fun readCalendars(context: Context): List<DeviceCalendar> = try {
    val columns = arrayOf(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.ACCOUNT_NAME)
    context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, columns, null, null, null)?.use { cursor ->
        List(cursor.count) { cursor.moveToPosition(it); DeviceCalendar(cursor.getString(0).orEmpty(), cursor.getString(1).orEmpty()) }
    } ?: emptyList()
} catch (e: SecurityException) {
    emptyList()
}

/**
 * The sync sources and calendar accounts screen. It stands in for BaseHelper's `SyncScreen`,
 * `SyncContent`, `SyncSourcesSection` and `CalendarAccountsSection` (compiled form, left out with
 * BaseHelper): a row for each calendar and for each calendar account, locked (with the lock label,
 * opening the paywall) unless the customer is pro, an add row below fewer than five rows (the
 * paywall for the free plan), and the footer for the plan and the number of rows.
 */
@Composable
fun SyncRoute(navigateToPremium: () -> Unit) {
    val context = LocalContext.current
    val calendars = remember { readCalendars(context) }
    val isPremium by produceState(false) { value = PremiumGate(Dispatchers.IO).isPremium() }
    Scaffold { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            item {
                Text(stringResource(2131821270), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
                SyncRows(calendars.map { stringResource(2131820746, it.name) }, isPremium, navigateToPremium)
                SyncFooter(if (!isPremium) 2131821269 else if (calendars.size < 5) 2131821268 else 2131820744)
            }
            item {
                val accounts = calendars.map { it.account }.distinct()
                SyncRows(accounts.map { stringResource(2131821260, it) }, isPremium, navigateToPremium)
                SyncFooter(if (!isPremium) 2131821258 else if (accounts.size < 5) 2131821257 else 2131820744)
            }
        }
    }
}

/** The rows with their titles, and the add row while there are fewer than five. */
@Composable
private fun SyncRows(titles: List<String>, isPremium: Boolean, navigateToPremium: () -> Unit) {
    for (title in titles) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled = !isPremium, onClick = navigateToPremium).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f))
            if (!isPremium) {
                Text(stringResource(2131821274))
                Icon(painterResource(2131234104), null)
            }
        }
    }
    // A pro customer's add sheet (the calendar picker) is held by nobody; the free plan gets the paywall.
    if (titles.size < 5) TextButton(navigateToPremium, enabled = !isPremium) { Text(stringResource(2131821256)) }
}

@Composable
private fun SyncFooter(text: Int) {
    Text(stringResource(text), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}
