// Shim: j2.f_2 is androidx.datastore.preferences.core.PreferenceDataStoreFactory (a = create$default).
package j2

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.profile.StateHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The mask is ignored, so handler and scope always pass through where create$default would use
 * their defaults for masked bits.
 */
object f_2 {
    /** create(corruptionHandler, migrations = default (mask bit 1), scope, produceFile). */
    fun a(corruptionHandler: StateHandler, scope: CoroutineScope, produceFile: () -> File, mask: Int): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { corruptionHandler.handle(it) as Preferences },
            scope = scope,
            produceFile = produceFile,
        )
}
