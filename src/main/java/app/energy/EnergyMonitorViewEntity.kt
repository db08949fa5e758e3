/*
 * Plain display data for the energy monitor: an enabled flag, a card tone and the points as text.
 */
package app.energy

data class EnergyMonitorViewEntity(
    val isEnabled: Boolean,
    val energyLevel: CardTone,
    val energyPoints: String
)
