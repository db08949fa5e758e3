/*
 * Wraps a throwable as its cause together with the thread it came from.
 */
package app.crash

class UncaughtThreadException(val thread: Thread, throwable: Throwable) : Throwable(throwable) {
    val handlerName: String = "UncaughtExceptionHandler"
    val handled: Boolean = true
}
