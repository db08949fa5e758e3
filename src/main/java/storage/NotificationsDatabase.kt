package storage

/**
 * The preference seeding role of the notifications database class (built empty, then filled): its
 * four slots by the names the application component fills them under.
 */
typealias NotificationsDatabase = app.notifications2.NotificationsDatabase

var NotificationsDatabase.preferenceStore: Any?
    get() = this.database
    set(value) {
        this.database = value
    }

var NotificationsDatabase.editor: Any?
    get() = module
    set(value) {
        module = value
    }

var NotificationsDatabase.defaultDispatcher: Any?
    get() = cache
    set(value) {
        cache = value
    }

var NotificationsDatabase.scheduler: Any?
    get() = resolver
    set(value) {
        resolver = value
    }
