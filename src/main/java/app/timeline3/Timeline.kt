package app.timeline3

import model.TimelineLayout
import entity.EntityData

/**
 * timeline and allDayTasks are keyed by String, the same type as selectedDay, today and the
 * entries of days.
 */
data class Timeline(
    override val selectedDay: String,
    override val timeline: Map<String, TimelineList>,
    override val allDayTasks: Map<String, List<AllDayTaskEntity>>,
    val month: String,
    val year: String,
    val today: String,
    val days: List<String>,
    val selectedDayIndex: Int,
    val weeks: List<String>,
    val currentWeekIndex: Int,
    val timelineLayout: TimelineLayout,
    val weekDayFooter: EntityData,
) : ScreenState()
