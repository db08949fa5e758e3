/*
 * Works out the three-week span of days the timeline shows and emits it once to a flow collector.
 * It reads the first value of the week-start preference, finds that weekday in today's week, and
 * steps back to the start of the previous week. It then lists 21 consecutive dates from there as
 * ISO strings and emits them together with today.
 */
package app.timeline3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.timeline.LayoutDefault as WeekStartUnset
import app.timeline.LayoutNone as WeekStartLoading
import app.timeline.LayoutSelected as WeekStartSelected
import org.joda.time.DateTime
import org.joda.time.LocalDate
import util.dayOfWeekOf
import util.defaultWeekStart

class DaysFlowCollector(
    private val viewModel: TimelineViewModel,
    private val today: DateTime,
    ) {
    suspend fun collectDays(collector: FlowCollector<DaysForTimeline>){
        // Only the first preference value is read, so later changes to the week start are not
        // picked up by this call; the loading and unset states both fall back to the default week
        // start.
        val weekStartSetting = viewModel.preferences.weekStart().first()
        val weekStart = when (weekStartSetting) {
            is WeekStartLoading -> defaultWeekStart()
            is WeekStartUnset -> defaultWeekStart()
            is WeekStartSelected -> weekStartSetting.option
        }
        val startDay = dayOfWeekOf(weekStart)

        // Joda's withDayOfWeek stays inside today's Monday-to-Sunday week and keeps the time of
        // day, so the result can land after today.
        val startWeekday = today.withDayOfWeek(startDay)

        val currentLocalDate: LocalDate = startWeekday.toLocalDate()

        // the range starts at the beginning of the week before the current one
        val firstDay: LocalDate = when (startWeekday.isAfter(today)) {
            // When the start weekday lies later in the Joda week than today, the date found is in
            // the future, so two weeks are subtracted instead of one to reach the same
            // previous-week start.
            true -> currentLocalDate.minusWeeks(2)
            else -> currentLocalDate.minusWeeks(1)
        }

        // The loop below includes lastDay, so firstDay plus 20 gives 21 dates, exactly three
        // weeks.
        val lastDay = firstDay.plusDays(20);

        val allDates = arrayListOf<String>()
        var nextDate = firstDay

        while(nextDate.isBefore(lastDay) || nextDate.isEqual(lastDay)) {
            // LocalDate.toString yields the ISO yyyy-MM-dd form.
            val formattedDate = nextDate.toString()
            allDates.add(formattedDate)
            nextDate = nextDate.plusDays(1)
        }
        collector.emit(DaysForTimeline(today, span3Weeks = allDates))
    }
}
