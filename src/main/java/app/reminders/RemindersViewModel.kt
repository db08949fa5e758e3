package app.reminders

import androidx.lifecycle.ViewModel
import app.forecast.PreferenceStore
import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase

/**
 * The view model the DI graph builds under index 6, over the reminder preferences and the
 * notifications database. No screen of the app asks for it.
 */
class RemindersViewModel(
    val preferences: PreferenceStore,
    val notificationsDatabase: StructuredNotificationsDatabase,
) : ViewModel()
