/*
 * Prints each record to standard output as one line, followed by the throwable's stack trace if
 * there is one.
 */
package app.logging

class ConsoleLogger : Logger() {
    override fun log(level: LogLevel, message: String, tag: String, throwable: Exception?) {
        val stringBuilder = StringBuilder()
        stringBuilder.append("$level:")
        stringBuilder.append(" ")
        // An empty tag drops the parenthesised part, e.g. "WARN: slow" instead of "WARN: (db)
        // slow".
        if (tag.length > 0) {
            stringBuilder.append("($tag)")
            stringBuilder.append(" ")
        }
        stringBuilder.append(message)
        println(stringBuilder.toString())
        throwable?.printStackTrace()
    }

}
