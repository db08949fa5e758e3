package app.database

/** The alert DAO: its queries stand in the task DAO (StructuredDatabase.networkHelper()). */
typealias AlertDaoImpl = SessionDao
