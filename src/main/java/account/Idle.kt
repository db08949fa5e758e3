package account

/** The account screen while the session is still loading. */
typealias Idle = account.presentation.LongEvent
