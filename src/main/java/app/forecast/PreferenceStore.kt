package app.forecast

/** The preference store is PageSettings; most callers know it by this name. */
typealias PreferenceStore = PageSettings
