package editor

import android.content.SharedPreferences
import app.time.DateTimeProvider

/** The "id_preferences" file with the clock it stamps its values by; the application component fills both. */
class PreferencesEditor {
    lateinit var preferences: SharedPreferences

    lateinit var dateTimeProvider: DateTimeProvider
}
