package sync

/** Marks the application component for the sync parts. */
interface SyncComponent
