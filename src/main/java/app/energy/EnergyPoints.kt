package app.energy

/**
 * The energy a task takes, as its rows show it: the level's points for every started half hour,
 * so a moderate task of 45 minutes takes "4". A task without a level shows nothing.
 */
fun energyPoints(level: EnergyLevel, minutes: Int): String {
    if (level == EnergyLevel.Neutral) return ""
    val halfHours = maxOf(1, (minutes + 29) / 30)
    return (level.value * halfHours).toString()
}
