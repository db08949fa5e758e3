package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

object ComposeUtils {

    /** The key of a String preference stored under this name. */
    @JvmStatic
    fun createSafeName(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}
