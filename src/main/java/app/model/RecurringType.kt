/*
 * Repeat kinds and their stored text; from reads an unknown or null value as Once.
 */
package app.model

enum class RecurringType(val value: String) {
    Once("once"),
    Daily("daily"),
    Weekly("weekly"),
    Monthly("monthly");

    companion object {
        fun from(value: String?): RecurringType = entries.firstOrNull { it.value == value } ?: Once
    }
}
