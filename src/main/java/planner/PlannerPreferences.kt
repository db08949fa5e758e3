package planner

import android.content.SharedPreferences

/** The sync's own preferences, in "id_preferences". */
class PlannerPreferences(val preferences: SharedPreferences)
