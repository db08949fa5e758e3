// Shim: util.PreferencesEditor is androidx.datastore.preferences.core's DataStore<Preferences>.edit.
package util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object PreferencesEditor {
    /** dataStore.edit(transform). */
    suspend fun edit(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)
}
