package tracking

/** The user properties sent with every analytics event. */
typealias PropertiesProvider = app.tracking.SettingsCollector
