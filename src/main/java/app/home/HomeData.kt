package app.home

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.flow.TaskRepository
import app.forecast.PreferenceStore
import kotlinx.coroutines.flow.Flow

/** The home's inbox badge: the number of inbox tasks. */
typealias TimelineState = HomeUiState

fun TaskRepository.getInboxTasks() = observeInboxTasks()

val PreferenceStore.store: DataStore<Preferences> get() = userPreferences

fun <T> DataStore<T>.data(): Flow<T> = data

/** What the home keeps of the stored preferences while it has no home action to run: whether the user is pro. */
class HomePreferenceHandler {
    var isPro: Boolean = false
}
