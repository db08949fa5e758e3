package app.alarms

/**
 * A default reminder of timed tasks: at the start (FirstSelection), at the end (SecondSelection), or
 * offset minutes before the start. Stored as "start", "end" or the minutes, joined by ",".
 */
sealed class AlarmCoordinates {
    abstract val value: String

    companion object {
        /** An unknown entry is dropped. */
        fun parse(stored: String): List<AlarmCoordinates> = stored.split(",").mapNotNull {
            when (it) {
                FirstSelection.value -> FirstSelection
                SecondSelection.value -> SecondSelection
                else -> it.toIntOrNull()?.let(::OffsetSelection)
            }
        }

        fun format(selections: List<AlarmCoordinates>): String = selections.joinToString(",") { it.value }
    }
}

object FirstSelection : AlarmCoordinates() {
    override val value = "start"
}

object SecondSelection : AlarmCoordinates() {
    override val value = "end"
}

data class OffsetSelection(val offset: Int) : AlarmCoordinates() {
    override val value: String
        get() = offset.toString()
}
