package sync

/** The application component's subscription manager (provider 22). */
typealias SyncState = app.subscription.SubscriptionManager
