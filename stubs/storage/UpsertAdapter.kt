// Shim: storage.UpsertAdapter is Room's androidx.room.EntityUpsertionAdapter.
package storage

typealias UpsertAdapter<T> = androidx.room.EntityUpsertionAdapter<T>
