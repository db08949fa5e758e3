package app.injection

/** The appearance state of the main activity: Loading until the preferences are read, then Success. */
sealed interface DeleteTask
