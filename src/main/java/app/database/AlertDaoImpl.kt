package app.database

/** The alert DAO: the helper built on the database. */
typealias AlertDaoImpl = NetworkHelper
