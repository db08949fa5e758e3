// Shim: io.sentry.internal.debugmeta.c_2 is androidx.core.splashscreen.SplashScreen's Impl (R8-merged name);
// startup.VersionedDebugMetaLoader is its Impl31. installSplashScreen picks the implementation for the API level.
package io.sentry.internal.debugmeta

import android.app.Activity
import androidx.core.splashscreen.SplashScreen

open class c_2(private val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    /** install(). */
    fun i() {
        splashScreen = with(SplashScreen) { activity.installSplashScreen() }
    }

    /** setKeepOnScreenCondition(condition). */
    fun m(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen!!.setKeepOnScreenCondition(condition)
    }
}
