package app.settings

/** What the settings screen shows. */
sealed interface SettingsState

/** The preferences are not read yet. */
object ShowAsInbox : SettingsState

/** The chosen notification sound (null for none) and whether onboarding is hidden. */
data class SettingsLoaded(val notificationSound: String?, val hideOnboarding: Boolean) : SettingsState
