// Shim: a2.d_2 is an R8-merged static holder (mixed); here its DataStore member: C is
// androidx.datastore.preferences.core.PreferencesKt.edit; l is Compose's MutableState setValue delegate. Other
// members belong to other libraries.
package a2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object d_2 {
    /** DataStore<Preferences>.edit(transform). */
    @JvmStatic
    suspend fun C(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)

    /** MutableState's setValue delegate operator (its unused property parameter dropped). */
    @JvmStatic
    fun l(state: androidx.compose.runtime.MutableState<Any?>, value: Any?) {
        state.value = value
    }
}
