package conditions

import androidx.core.splashscreen.SplashScreen
import app.injection.AppearanceLoading
import com.obvanex.MainActivity

/** Keeps the splash screen (kind 3) while the activity's appearance is still loading. */
class KeepSplashCondition(private val activity: MainActivity, private val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.viewModelDelegate.value.settingsState.value is AppearanceLoading
}
