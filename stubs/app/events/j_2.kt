// Shim: app.events.j_2 is Room's androidx.room.EntityUpsertionAdapter.
package app.events

typealias j_2<T> = androidx.room.EntityUpsertionAdapter<T>
