package notifications

/** The notifications DAO under the name the DAO callables use. */
typealias NotificationsDaoImpl = app.notifications2.NotificationsDatabase
