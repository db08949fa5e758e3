package app.config

import android.content.SharedPreferences

/**
 * The app's plain shared preferences ("id_preferences"), handed to the preference store beside
 * its DataStore.
 */
class PreferencesSource(val preferences: SharedPreferences)
