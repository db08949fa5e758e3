package account

/** A sign-in token that came back to the app, for the account screen to verify. */
data class AccountNavigationEvent(val token: String?)
