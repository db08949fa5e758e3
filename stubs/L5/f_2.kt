// Shim: L5.f_2 is com.posthog.PostHog (O: the shared SDK; P: the same instance as identify reads it), through
// PostHog's public API and its config.
package L5

import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import com.posthog.internal.PostHogLogger
import com.posthog.internal.PostHogPreferences

class f_2 private constructor() {
    /** The config the SDK was set up with. */
    var q: PostHogConfig? = null
        private set

    /** Guards the identified state. */
    @JvmField
    val A = Any()

    private var identified = false

    /** setup(config), on the context of the Android setup. */
    fun n(config: PostHogAndroidConfig) {
        PostHogAndroid.setup(H4.j_2.context!!, config)
        q = config
    }

    /** isEnabled: set up and not opted out. */
    fun g(): Boolean = q != null && !PostHog.isOptOut()

    /** distinctId. */
    fun l(): String = PostHog.distinctId()

    /** requirePersonProcessing(method, ignore): person profiles are on (ALWAYS). */
    fun s(method: String, ignore: Boolean): Boolean = true

    /** anonymousId, as the SDK keeps it. */
    fun j(): String = (f().getValue("anonymousId", null) as? String).orEmpty()

    /** isIdentified. */
    fun o(): Boolean = identified

    /** setIdentified. */
    fun u(value: Boolean) {
        identified = value
    }

    /** The SDK's preferences. */
    fun f(): PostHogPreferences = q!!.cachePreferences!!

    /** reloadFeatureFlags. */
    fun w(onFeatureFlags: Any?, internalOnFeatureFlags: Any?) = PostHog.reloadFeatureFlags()

    /** isSessionReplayActive. */
    val y: Boolean get() = PostHog.isSessionReplayActive()

    /** Starts the session replay again, under the new id. */
    fun r(resume: Any?) = PostHog.startSessionReplay(true)

    /** capture(event, distinctId, properties, userProperties, userPropertiesSetOnce). */
    fun capture(event: String, distinctId: String?, properties: Map<String, Any>?, userProperties: Map<String, Any>?, userPropertiesSetOnce: Map<String, Any>?) =
        PostHog.capture(event, distinctId, properties, userProperties, userPropertiesSetOnce)

    companion object {
        /** The shared SDK. */
        @JvmField
        val O = f_2()

        /** The shared SDK, as identify reads it. */
        @JvmField
        val P = O
    }
}

/** config.logger. */
val PostHogConfig.y: PostHogLogger get() = logger

/** config.reuseAnonymousId. */
val PostHogConfig.q: Boolean get() = reuseAnonymousId

/** logger.log(message). */
fun PostHogLogger.a(message: String) = log(message)

/** preferences.setValue(key, value). */
fun PostHogPreferences.k(key: String, value: Any) = setValue(key, value)

/** config.sessionReplay: whether the replay resumes under the new id. */
val PostHogConfig.n: Boolean get() = sessionReplay
