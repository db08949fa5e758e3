/*
 * Lists the kinds of reminder timing with the text each kind is stored under.
 */
package app.model

enum class AlertType(val value: String) {
    Start("start"),
    End("end"),
    Offset("offset"),
    Time("time"),
    None("none");

    companion object {
        /** An unknown value gives None. */
        fun from(value: String?): AlertType = entries.firstOrNull { it.value == value } ?: None
    }
}
