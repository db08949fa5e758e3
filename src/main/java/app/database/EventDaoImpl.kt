package app.database

/** The event DAO: the provider built on the database. */
typealias EventDaoImpl = TimeOptionsProvider
