/*
 * Suspending action that passes preferences.userPreferences and a PreferenceEdit, built from the
 * same store and the reset flag, to d_2.C. The secondary constructor takes a Continuation and
 * discards it, so both constructors produce the same object.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import a2.d_2
import app.forecast.PreferenceEdit
import kotlin.coroutines.Continuation

class PreferenceUpdateContinuation(
    private val settings: SettingsViewModel,
    private val reset: Boolean,
) : suspend (CoroutineScope) -> Unit {

    constructor(settings: SettingsViewModel, reset: Boolean, completion: Continuation<*>?) : this(settings, reset)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val preferences = settings.preferences
        d_2.C(
            preferences.userPreferences,
            PreferenceEdit(preferences, reset, null)
        )
    }
}
