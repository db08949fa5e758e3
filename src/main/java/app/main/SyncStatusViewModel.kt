package app.main

import androidx.lifecycle.ViewModel
import planner.PlannerRepository

/** The sync status of a screen, from the cloud sync manager. */
class SyncStatusViewModel(val syncManager: PlannerRepository) : ViewModel()
