package app.database

/** The occurrences are kept by the task DAO. */
typealias OccurrenceDao = SessionDao
