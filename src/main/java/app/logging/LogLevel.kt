package app.logging

/** How severe a log message is. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, FATAL }
