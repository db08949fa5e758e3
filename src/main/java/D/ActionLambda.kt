/*
 * Draws the activity's content inside a Material theme. Unless Compose lets this group skip,
 * invoke reads state.value and passes it to ThemedApp. ThemedApp chooses the dark or light colour
 * scheme from the user's appearance setting, falls back to the system setting when there is none,
 * and hosts AppContent inside that theme.
 */
package D

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.forecast.DarkThemeConfig
import app.injection.AppearanceSuccess
import com.obvanex.MainActivity
import d0.l0_2
import screens.AppContent
import shim.compose.callComposable

/**
 * The activity's content (kind 15): the app in the light or dark theme that the appearance state
 * holds; the system's while it is loading.
 */
class ActionLambda(private val kind: Int, private val activity: MainActivity, private val state: l0_2) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the group's
        // previous output is kept and nothing is redrawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.callComposable { ThemedApp(state.value) }
    }
}

@Composable
private fun ThemedApp(appearanceState: Any?) {
    // Any value that is not an AppearanceSuccess, including null, gives a null appearance, so the
    // system theme applies.
    val appearance = (appearanceState as? AppearanceSuccess)?.userAppearance
    // For example, DARK gives the dark scheme even on a light system, while an unset setting
    // follows isSystemInDarkTheme.
    val dark = when (appearance?.darkThemeConfig) {
        DarkThemeConfig.DARK -> true
        DarkThemeConfig.LIGHT -> false
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        AppContent()
    }
}
