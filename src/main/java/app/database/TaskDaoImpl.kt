package app.database

/** The task DAO under the name the DAO callables use. */
typealias TaskDaoImpl = SessionDao
