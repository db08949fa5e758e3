/*
 * Serializable energy level over an optional date range that can be compared with a single date.
 */
package app.energy

import datetime.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.LocalDate

@Serializable
@SerialName("com.obvanex.core.domain.energy_monitor.DailyEnergyLevel")
data class DailyEnergyLevel(
    val energyLevel: Int,
    @Serializable(with = LocalDateSerializer::class) val start: LocalDate?,
    @Serializable(with = LocalDateSerializer::class) val end: LocalDate?,
) : Comparable<LocalDate> {

    /**
     * A null start always yields -1, so such a level counts as before any date; end plays no part
     * in the comparison.
     */
    override fun compareTo(other: LocalDate): Int = start?.compareTo(other) ?: -1
}
