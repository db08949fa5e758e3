/*
 * Lists the appearance choices as radio rows: one per colour preset, open only when isEnabled, and
 * one per dark-theme setting, always open. The marked radio is the one equal to the stored value,
 * and a tap hands the choice to the state's setter.
 */
package app.settings.appearance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forecast.DarkThemeConfig
import app.model.ColorPreset
import app.model.PresetColor

/** The theme colour choices (open when isEnabled) and the display choices, each stored when chosen. */
@Composable
internal fun AppearanceContent(isEnabled: Boolean, data: AppearanceUiState.Data) {
    val state = data.state
    Column(Modifier.padding(16.dp)) {
        Text("theme_color")
        // Each preset becomes a PresetColor, which is compared with the stored theme colour to
        // mark the selection.
        ColorPreset.entries.map(::PresetColor).forEach { color ->
            Choice(color.value, state.themeColor == color, isEnabled) { state.onThemeColorChange(color) }
        }
        Text("display")
        // Display options are labelled with the enum name.
        DarkThemeConfig.entries.forEach { config ->
            Choice(config.name, state.darkThemeConfig == config, true) { state.onDarkThemeConfigChange(config) }
        }
    }
}

@Composable
private fun Choice(label: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row {
        RadioButton(selected = selected, onClick = onClick, enabled = enabled)
        Text(label, modifier = Modifier.padding(top = 12.dp))
    }
}
