// Shim: upsert.EntityUpsertAdapter is Room's androidx.room.EntityUpsertionAdapter.
package upsert

typealias EntityUpsertAdapter<T> = androidx.room.EntityUpsertionAdapter<T>
