package app.alerts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.alarms.OffsetSelection
import app.data.local.AlertFactory
import app.injection.AppComponent2
import app.model.AlertType
import app.tasks.floatToLocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.LocalTime

/**
 * The default reminders, opened from the settings: the rows of timed tasks (start, end, offsets) and
 * of all-day tasks (times of day) as a new task gets them, each list with its add sheet. A row's
 * button switches its default on or off, or removes an offset; on the free plan the locked rows and
 * the add buttons open the paywall ([onPremium]). Back closes it.
 */
@Composable
fun AlertsScreen(onPremium: () -> Unit, onBack: () -> Any?) {
    val viewModel = hiltViewModel<AlertsViewModel>()
    val alerts = viewModel.alerts.collectAsState().value
    val rows = remember(viewModel) {
        AlertFactory(viewModel.preferences, null, viewModel.dateTimeProvider, AppComponent2.createIoDispatcher())
    }
    // The open add sheet: 0 the minutes before a timed task, 1 a time of day of all-day tasks.
    var sheet by remember { mutableIntStateOf(-1) }
    val run = { job: suspend (CoroutineScope) -> Unit -> viewModel.viewModelScope.launch(block = job) }
    Scaffold(topBar = { TextButton(onClick = { onBack() }) { Text("back") } }) { padding ->
        if (alerts !is Alerts) return@Scaffold
        val color = MaterialTheme.colorScheme.primary
        Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            AlertsList(
                Modifier, color, rows.timedAlerts(alerts.timedTaskAlerts, alerts.isPro), alerts.isPro, false,
                onAdd = { row ->
                    run(
                        when (row.type) {
                            AlertType.Start -> ToggleDefaultAlertJob(viewModel)
                            AlertType.End -> ToggleOtherAlertJob(viewModel)
                            else -> RemoveTimedAlertJob(viewModel, row.minutes!!)
                        },
                    )
                },
                onRemove = { sheet = 0 }, onBack = onPremium,
            )
            AlertsList(
                Modifier, color, rows.allDayAlerts(alerts.allDayTaskAlerts, alerts.isPro), alerts.isPro, true,
                onAdd = { row -> run(ToggleAllDayAlertJob(viewModel, row.time!!)) }, onRemove = { sheet = 1 }, onBack = onPremium,
            )
        }
        if (sheet < 0) return@Scaffold
        val close = { sheet = -1 }
        val values = ArrayList<Any?>(
            if (sheet == 1) alerts.allDayTaskAlerts.map { floatToLocalTime(it) }
            else alerts.timedTaskAlerts.filterIsInstance<OffsetSelection>().map { it.offset },
        )
        ModalBottomSheet(onDismissRequest = close) {
            ReminderSheetContent(
                values, MaterialTheme.colorScheme.onSurface, color,
                { value -> run(if (value is LocalTime) AddAllDayAlertJob(viewModel, value) else AddTimedAlertJob(viewModel, value as Int)) },
                close, sheet,
            ).invoke(this)
        }
    }
}
