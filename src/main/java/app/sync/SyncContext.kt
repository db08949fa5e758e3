package app.sync

/** The sync run a SyncSource is called in; no source reads anything of it yet. */
class SyncContext
