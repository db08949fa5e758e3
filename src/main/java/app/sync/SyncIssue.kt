package app.sync

/** A problem with the cloud sync that the home's banner tells of: its title, icon, message and action follow the type. */
sealed class SyncIssue

data object GenericError : SyncIssue()
data object PermissionError : SyncIssue()
data object AuthError : SyncIssue()
data object OutdatedAppError : SyncIssue()
data object ServerError : SyncIssue()
data object AccountDisconnected : SyncIssue()
data object CalendarDisconnected : SyncIssue()
data object ServiceDisconnected : SyncIssue()
data object LimitReached : SyncIssue()
data object QuotaReached : SyncIssue()
data object SupportError : SyncIssue()
