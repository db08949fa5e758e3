package app.settings

import kotlin.coroutines.Continuation

/** Combines the notification sound and the hide-onboarding flag into the settings state. */
class ChangeTimeRange(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (String?, Boolean) -> SettingsState {
    override suspend fun invoke(notificationSound: String?, hideOnboarding: Boolean): SettingsState =
        SettingsLoaded(notificationSound, hideOnboarding)
}
