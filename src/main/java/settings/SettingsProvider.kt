package settings

/** The timeline's pro check (the DI hands TimelineViewModel an AlertRepository; sync() tells whether the user is pro). */
typealias SettingsProvider = app.subscription.AlertRepository
