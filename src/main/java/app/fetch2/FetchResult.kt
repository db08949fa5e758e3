package app.fetch2

import store.FetchEntry

/** Outcome of a fetch for a single entry, with flags derived from the fetch status. */
class FetchResult(
    status: AddSubtaskEntry,
    val entry: FetchEntry = FetchEntry.DEFAULT,
    val etag: String? = null,
    val forced: Boolean = false,
) {
    /**
     * Both flags are false for any status other than FETCHED and NOT_MODIFIED.
     */
    val isFetched: Boolean = status == AddSubtaskEntry.FETCHED
    val isNotModified: Boolean = status == AddSubtaskEntry.NOT_MODIFIED
}
