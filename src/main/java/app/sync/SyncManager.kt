package app.sync

/** The cloud sync manager of the application component. */
typealias SyncManager = planner.PlannerRepository
