package app.auth

/** The cloud sync manager of the application component. */
typealias SyncManager = planner.PlannerRepository
