// Shim: app.profile.StateHandler is DataStore's CorruptionHandler (handle = handleCorruption: the data to store
// instead of what could not be read).
package app.profile

import androidx.datastore.core.CorruptionException

interface StateHandler {
    fun handle(request: CorruptionException): Any?
}
