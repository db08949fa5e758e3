// Shim: startup.VersionedDebugMetaLoader is androidx.core.splashscreen.SplashScreen's Impl31 (API 31 and later).
package startup

import android.app.Activity
import io.sentry.internal.debugmeta.c_2

class VersionedDebugMetaLoader(activity: Activity) : c_2(activity)
