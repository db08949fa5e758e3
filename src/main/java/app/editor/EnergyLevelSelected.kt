/*
 * Editor event carrying an EnergyLevel, imported here under the alias CardTone.
 */
package app.editor

import app.energy.EnergyLevel as CardTone

data class EnergyLevelSelected(val energyLevel: CardTone) : EditorEvent
