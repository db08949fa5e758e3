package calendar

import app.energy.DailyEnergyLevel
import org.joda.time.LocalDate

/**
 * The daily energy levels with [points] set for the days from [start] to [end]. The new range comes
 * first, so it wins over the ranges that held those days before; an older range of exactly these
 * days is dropped.
 */
fun markSyncedDays(levels: Set<DailyEnergyLevel>, points: Int, start: LocalDate, end: LocalDate): Set<DailyEnergyLevel> =
    linkedSetOf(DailyEnergyLevel(points, start, end)) + levels.filterNot { it.start == start && it.end == end }
