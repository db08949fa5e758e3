// Shim: M5.b_2 is com.posthog.android.PostHogAndroidConfig (its settings under their compiled names).
package M5

import com.posthog.PersonProfiles
import com.posthog.PostHogBeforeSend
import com.posthog.android.PostHogAndroidConfig
import com.posthog.android.replay.PostHogSessionReplayConfig

typealias b_2 = PostHogAndroidConfig

/** captureApplicationLifecycleEvents. */
var PostHogAndroidConfig.Q: Boolean
    get() = captureApplicationLifecycleEvents
    set(value) { captureApplicationLifecycleEvents = value }

/** captureDeepLinks. */
var PostHogAndroidConfig.R: Boolean
    get() = captureDeepLinks
    set(value) { captureDeepLinks = value }

/** captureScreenViews. */
var PostHogAndroidConfig.S: Boolean
    get() = captureScreenViews
    set(value) { captureScreenViews = value }

/** sessionReplayConfig. */
var PostHogAndroidConfig.T: PostHogSessionReplayConfig
    get() = sessionReplayConfig
    set(value) { sessionReplayConfig = value }

/** personProfiles, unboxed (ordinal + 1). */
var PostHogAndroidConfig.P: Int
    get() = personProfiles.ordinal + 1
    set(value) { personProfiles = PersonProfiles.entries[value - 1] }

/** sendFeatureFlagEvent. */
var PostHogAndroidConfig.f: Boolean
    get() = sendFeatureFlagEvent
    set(value) { sendFeatureFlagEvent = value }

/** debug. */
var PostHogAndroidConfig.c: Boolean
    get() = debug
    set(value) { debug = value }

/** surveys. */
@get:JvmName("getLowerR") @set:JvmName("setLowerR")
var PostHogAndroidConfig.r: Boolean
    get() = surveys
    set(value) { surveys = value }

/** preloadFeatureFlags. */
var PostHogAndroidConfig.e: Boolean
    get() = preloadFeatureFlags
    set(value) { preloadFeatureFlags = value }

/** The before-send hooks (addBeforeSend). */
val PostHogAndroidConfig.N: BeforeSendList get() = BeforeSendList(this)

/** The lock of the before-send hooks. */
val PostHogAndroidConfig.O: Any get() = this

class BeforeSendList(private val config: PostHogAndroidConfig) {
    fun add(hook: PostHogBeforeSend): Boolean {
        config.addBeforeSend(hook)
        return true
    }
}
