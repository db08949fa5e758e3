package settings

/** The preferences the analytics read. */
typealias SettingsRepository = app.forecast.PreferenceStore
