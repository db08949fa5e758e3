// Shim: H4.j_2 is com.posthog.android.PostHogAndroid's Android setup step (the context the SDK runs in).
package H4

import android.content.Context
import com.posthog.android.PostHogAndroidConfig

object j_2 {
    /** The application context given to the Android setup. */
    @Volatile
    var context: Context? = null
        private set

    /** PostHogAndroid's setAndroidConfig(context, config): keeps the context for the setup. */
    fun j(context: Context, config: PostHogAndroidConfig) {
        this.context = context
    }
}
