package app.options

/** The alert row, under the name the reminder options build it by. */
typealias EnergyLevelData = app.editor.model.AlertViewEntity
