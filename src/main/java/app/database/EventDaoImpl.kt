package app.database

/** The event DAO: its queries stand in the task DAO (StructuredDatabase.timeOptionsProvider()). */
typealias EventDaoImpl = SessionDao
