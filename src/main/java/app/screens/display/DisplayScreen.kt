package app.screens.display

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.forecast.DarkThemeConfig
import app.settings.SettingsViewModel
import kotlinx.coroutines.launch

/** The display setting: follow the system, light or dark; the choice is stored at once. */
@Composable
fun DisplayScreen(modifier: Modifier?, onBack: () -> Any?) {
    val preferences = hiltViewModel<SettingsViewModel>().preferences
    val stored by preferences.observeDarkThemeConfig().collectAsState("")
    val scope = rememberCoroutineScope()
    Column(modifier ?: Modifier.padding(16.dp)) {
        DarkThemeConfig.entries.forEach { option ->
            Row {
                RadioButton(
                    selected = parseDisplay(stored) == option,
                    onClick = { scope.launch { preferences.saveDarkThemeConfig(option.name) } },
                )
                Text(option.name, modifier = Modifier.padding(top = 12.dp))
            }
        }
        TextButton(onClick = { onBack() }) { Text(stringResource(android.R.string.ok)) }
    }
}
