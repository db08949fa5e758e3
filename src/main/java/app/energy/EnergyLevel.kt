package app.energy

/** How much energy a task takes; Neutral means not set. */
enum class EnergyLevel(val value: Int) {
    Neutral(0),
    Light(1),
    Moderate(2),
    High(3);

    companion object {
        fun from(value: Int): EnergyLevel = entries.firstOrNull { it.value == value } ?: Neutral
    }
}
