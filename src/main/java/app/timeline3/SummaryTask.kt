/*
 * Immutable task summary holder with value equality; DEFAULT_INDEX is a zIndex constant of 0.
 */
package app.timeline3

import app.model.TaskSymbol
import app.model.TaskColor

/**
 * Represents a lightweight task summary.
 */
data class SummaryTask(
    val id: String,
    val symbol: TaskSymbol,
    val theme: TaskColor,
    val isCompleted: Boolean,
    val isMicro: Boolean,
    val zIndex: Int
) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
