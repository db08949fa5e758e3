package app.database

/** The update half of an upsert. */
typealias UpsertUpdateAdapter = EntityUpdateAdapter
