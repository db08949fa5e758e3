/*
 * Keeps one timestamp as ISO text under one key; the getter parses back what the setter wrote.
 */
package planner

import android.content.SharedPreferences
import org.joda.time.DateTime

/** The sync's own preferences, in "id_preferences": when the last sync finished. */
class PlannerPreferences(val preferences: SharedPreferences) {
    var lastSyncedAt: DateTime?
        get() = preferences.getString(LAST_SYNCED_AT, null)?.let { DateTime.parse(it) }
        set(value) {
            // Null removes the key, so the getter yields null and the next sync is a full one.
            preferences.edit().apply { if (value == null) remove(LAST_SYNCED_AT) else putString(LAST_SYNCED_AT, value.toString()) }.apply()
        }

    private companion object {
        const val LAST_SYNCED_AT = "sync_last_synced_at"
    }
}
