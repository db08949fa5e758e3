package app.energy

/** The energy level under the name the energy cards and the editor's events use. */
typealias CardTone = EnergyLevel
