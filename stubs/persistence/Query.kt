// Shim: persistence.Query is Room's androidx.room.RoomSQLiteQuery.
package persistence

typealias Query = androidx.room.RoomSQLiteQuery
