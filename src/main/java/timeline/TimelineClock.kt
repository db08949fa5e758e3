package timeline

/** The application component's holder of account navigation events (provider 23). */
typealias TimelineClock = account.AccountNavigationEventHolder
