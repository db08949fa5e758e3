/*
 * Entity data bundling two string-keyed energy point maps with the task callbacks object.
 */
package app.timeline3

import entity.EntityData

data class DailyEnergyPoints(
    val dailyEnergyPoints: Map<String, Int>,
    val tasksEnergyPoints: Map<String, Int>,
    val updateEnergyPoints: TimelineTaskCallbacks
) : EntityData()
