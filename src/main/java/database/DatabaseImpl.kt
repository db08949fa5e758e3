package database

import kotlinx.coroutines.CoroutineScope
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

/**
 * A database a session opened under a name: its connection (the driver and the scope its queries run
 * in) and the observers of its tables. Open instances are registered by name until closed.
 */
class DatabaseImpl(val name: String, val connection: Connection?) {
    val openFlag = CloseFlag()
    val observers = Observers()

    init {
        instancesLock.lock()
        try {
            instances[name] = this
        } finally {
            instancesLock.unlock()
        }
    }

    class CloseFlag {
        private val open = AtomicBoolean(true)

        /** True for the one caller that closes it. */
        fun tryClose(): Boolean = open.compareAndSet(true, false)
    }

    class Connection(val store: Store, val scope: CoroutineScope) {
        val openFlag = CloseFlag()
    }

    class Store(val driver: Closeable) {
        val driverFlag = CloseFlag()
    }

    class Observers {
        val lock = ReentrantLock()
        val activeObservers = mutableSetOf<Any>()
        val addedObservers = mutableSetOf<Any>()
        val removedObservers = mutableSetOf<Any>()
        val invalidatedTables = mutableSetOf<String>()
        val pendingNotifications = mutableListOf<Any>()
    }

    companion object {
        val instances = mutableMapOf<String, DatabaseImpl>()
        val instancesLock = ReentrantLock()
    }
}
