package app.navigation

/** The home's drag registration as the home content passes it on to the planner graph. */
typealias HomeCallbacks = app.data.TaskDataStore
