package viewmodel

/** The home's drag registration that the planner graph hands to the inbox and timeline routes. */
typealias TaskViewModel = app.data.TaskDataStore
