package app.settings.appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forecast.DarkThemeConfig
import app.forecast.PreferenceStore
import app.forecast.map
import app.model.TaskColor
import app.settings.parseTheme
import app.screens.display.parseDisplay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The appearance settings: the theme colour and the display (system, light or dark), as stored;
 * the session view model reads the same preferences to theme the app.
 */
class AppearanceViewModel(val preferences: PreferenceStore) : ViewModel() {

    val uiState = combine(preferences.observeThemeColor(), preferences.observeDarkThemeConfig()) { color, display ->
        AppearanceLoaded(AppearanceState(parseTheme(color), parseDisplay(display), ::updateThemeColor, ::updateDarkThemeConfig))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), AppearanceUiState.Loading)

    /** The cached pro status: the theme colours are open to pro users. */
    val isPro = preferences.userPreferences.map { it.isPro }

    fun updateThemeColor(color: TaskColor) {
        viewModelScope.launch { preferences.saveThemeColor(color.value) }
    }

    fun updateDarkThemeConfig(config: DarkThemeConfig) {
        viewModelScope.launch { preferences.saveDarkThemeConfig(config.name) }
    }
}
