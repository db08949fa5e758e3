package preferences

import androidx.datastore.preferences.core.Preferences
import app.forecast.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A value read from each preferences snapshot; kind 14: whether the premium plans are offered (the user is not pro). */
fun PreferenceMappedFlow(source: Flow<Preferences>, preferences: PreferenceStore, kind: Int): Flow<Any?> = when (kind) {
    14 -> source.map { it[preferences.appStructuredCachedPro] != true }
    else -> throw IllegalArgumentException("kind $kind")
}
