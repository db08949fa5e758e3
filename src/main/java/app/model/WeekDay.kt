/*
 * Week days, Monday first; TaskMapper stores them by constant name.
 */
package app.model

enum class WeekDay {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday;

    companion object {
        val allDays: List<WeekDay> = entries.toList()
    }
}
