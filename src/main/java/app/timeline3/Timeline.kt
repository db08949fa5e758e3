/*
 * Screen state for the timeline: the selected day, task lists and all-day tasks keyed by day
 * string, plus day chips and weeks of chips with indices into them. The suppressions silence
 * override-related diagnostics on the overridden properties.
 */
@file:Suppress("NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE", "ABSTRACT_MEMBER_NOT_IMPLEMENTED", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED")

package app.timeline3

import app.timeline.TimelineLayout
import entity.EntityData

data class Timeline(
    override val selectedDay: String,
    override val timeline: Map<String, TimelineList>,
    override val allDayTasks: Map<String, List<AllDayTaskEntity>>,
    val month: String,
    val year: String,
    val today: String,
    val days: List<DayChip>,
    val selectedDayIndex: Int,
    val weeks: List<List<DayChip>>,
    val currentWeekIndex: Int,
    val timelineLayout: TimelineLayout,
    val weekDayFooter: EntityData,
) : ScreenState()
