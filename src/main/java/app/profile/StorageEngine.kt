package app.profile

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's Preferences DataStore, as the DI graph hands it to the preference store. */
typealias StorageEngine = DataStore<Preferences>
