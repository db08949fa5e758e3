/*
 * Shows the advanced settings from HomeViewModel's flows: one radio row per week day, the cloud
 * login with whether data is stored, and the reset and clear-cache buttons. The buttons launch
 * their coroutines in the view model's scope.
 */
package app.home2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The advanced settings, opened from the settings: the first day of the week, the cloud login,
 * whether anything is stored (pendingCounts), and "reset everywhere" (resetting while it runs) and
 * "clear cache". Back closes it.
 */
@Composable
fun AdvancedScreen(onBack: () -> Any?) {
    val viewModel = hiltViewModel<HomeViewModel>()
    val days by viewModel.weekDayViews.collectAsState()
    val stored by viewModel.pendingCounts.collectAsState()
    // Jobs run in viewModelScope, not a composition scope, so a reset or cache clear keeps running
    // after the screen leaves the composition. Each tap launches a new job, so repeated taps run
    // the work again.
    val run = { job: suspend (HomeViewModel) -> Unit -> viewModel.viewModelScope.launch { job(viewModel) } }
    Scaffold(topBar = { TextButton(onClick = { onBack() }) { Text("back") } }) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            // An empty entities list draws no rows.
            days.entities.forEach { day ->
                Row {
                    // A tap only emits that day's choice. The radio selection changes once
                    // weekDayViews emits entities with a new isSelected.
                    RadioButton(selected = day.isSelected, onClick = { run { emitDayChoice(day.weekDay, it) } })
                    Text(day.label, modifier = Modifier.padding(top = 12.dp))
                }
            }
            // Only the SaveTask value reads as nothing stored. Any other value of pendingCounts,
            // ColorSelected included, shows data stored.
            Text("${days.cloudLogin.name}: ${if (stored == SaveTask) "nothing stored" else "data stored"}")
            // The buttons below stay enabled while a reset runs.
            if (days.loading) Text("resetting")
            TextButton(onClick = { run(::resetDataCoroutine) }) { Text("reset_everywhere") }
            TextButton(onClick = { run(::clearCacheCoroutine) }) { Text("clear_cache") }
        }
    }
}
