package app.settings.appearance

import app.forecast.DarkThemeConfig
import app.model.TaskColor

/** The appearance screen's state: Loading until the stored choices are read, then Data. */
sealed interface AppearanceUiState {
    data object Loading : AppearanceUiState

    data class Data(val state: AppearanceState) : AppearanceUiState
}

/** The loaded state, under the name the settings reducer builds it with. */
typealias AppearanceLoaded = AppearanceUiState.Data

/** The stored theme colour and display, and the view model's setters for them. */
data class AppearanceState(
    val themeColor: TaskColor,
    val darkThemeConfig: DarkThemeConfig,
    val onThemeColorChange: (TaskColor) -> Unit,
    val onDarkThemeConfigChange: (DarkThemeConfig) -> Unit,
)
