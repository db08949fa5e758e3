package app.logging

/** Writes a log message of a level under a tag, with the exception that came with it. */
abstract class Logger {
    abstract fun log(level: LogLevel, message: String, tag: String, throwable: Exception?)
}
