package app.injection

import androidx.datastore.preferences.core.emptyPreferences
import okhttp3.OkHttpClient

/**
 * The roles of app.tasks.MultiFunction that the application component's providers use, by the
 * kinds they pass (that class stays out of the build: its other roles are library internals):
 * 9 gives the preferences a corrupt DataStore file is replaced with, 18 is the OkHttp engine's own
 * configuration, 14 is the feature-flag client's first cache initializer.
 */
class DefaultConfigs(val kind: Int) : (Any?) -> Any?, () -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            9 -> emptyPreferences()
            18 -> {
                val builder = p1 as OkHttpClient.Builder
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }
            else -> Unit
        }
    }

    override fun invoke(): Any? = invoke(null)
}
