/*
 * Assembles a Timeline for one request. It builds a chip for each day in the range and groups the
 * chips into weeks of seven. It loads the range's tasks on the day-task repository's dispatcher,
 * then derives summaries, completion counts and a layout on the timeline repository's dispatcher.
 * The layout is a default one unless ranges are enabled, in which case each day also gets a range
 * value.
 */
package app.timeline3

import app.timeline.TimelineLayout as TimelineSettings
import app.config.ClockConfig
import app.energy.DailyEnergyLevel as RangeSetting
import app.util.parseDay
import app.tasks.LoadTasksForDays
import kotlinx.coroutines.withContext

/**
 * Builds the UI state for the timeline screen.
 */
class TaskDetailsFlow(
    private val viewModel: TimelineViewModel
) {
    suspend operator fun invoke(
        request: TimelineRequest,
        settings: TimelineSettings,
        hasRanges: Boolean,
        ranges: Set<RangeSetting>
    ): Timeline {
        // Both keys go through DateKeys.toKey, so they compare by equality with the range's day
        // keys.
        val selectedKey = DateKeys.toKey(request.range.date)
        val todayKey = DateKeys.toKey(viewModel.dateTimeProvider.now(null))
        val range = request.range
        val dateTimeProvider = viewModel.dateTimeProvider

        // Parse dates and extract day names
        fun dayChip(key: String): DayChip {
            val dt = parseDay(dateTimeProvider, key)
            val rawDay = dt.dayOfWeek().getAsShortText(ClockConfig.currentLocale())
            // take(3) caps the day name at three characters, and shorter names stay whole.
            val shortDay = rawDay.take(3)
            return DayChip(key, shortDay, dt.dayOfMonth.toString(), dateTimeProvider.isToday(dt))
        }

        val dates = range.days.map { dayChip(it) }

        // For example, 10 days give weeks of 7 and 3, so the last week may be short.
        val weeks = dates.chunked(7)
        // indexOfFirst returns -1 when the selected day is not in the range.
        val selectedIndex = dates.indexOfFirst { it.key == selectedKey }
        // Builds a fresh chip for the selected key and finds the first week holding a chip equal
        // to it by DayChip's equals; the result is -1 if no week does.
        val selectedWeekIndex = weeks.indexOfFirst { it.contains(dayChip(selectedKey)) }

        val dayTasksRepository = viewModel.dayTasksRepository
        // Each withContext suspends this caller until the load finishes, and the summaries, counts
        // and layout all need tasksByDay first.
        val tasksByDay = withContext(
            dayTasksRepository.dispatcher,
            LoadTasksForDays(range.days, request.filter, dayTasksRepository, null)
        )

        val timelineRepository = viewModel.timelineRepository
        val summaries = withContext(
            timelineRepository.dispatcher,
            SummarizeTasks(tasksByDay, timelineRepository, null)
        )
        val completed = withContext(
            timelineRepository.dispatcher,
            CountCompleted(tasksByDay, timelineRepository, null)
        )

        val layout = if (!hasRanges) {
            DefaultLayout(
                withContext(
                    timelineRepository.dispatcher,
                    BuildDefaultLayout(tasksByDay, timelineRepository, null)
                )
            )
        } else {
            // Value of the first range that contains the day, 20 if none does
            val rangeValues = tasksByDay.keys.associateWith { key ->
                val date = viewModel.dateTimeProvider.parseLocalDate(key)
                // Bounds are inclusive, and a null start or end leaves that side open. With
                // overlapping ranges, the first match in the set's iteration order wins.
                ranges.firstOrNull { setting ->
                    val start = setting.start
                    val end = setting.end
                    ((start?.isBefore(date) ?: true) || (start?.isEqual(date) ?: true)) &&
                        ((end?.isAfter(date) ?: true) || (end?.isEqual(date) ?: true))
                }?.energyLevel ?: 20
            }
            RangeLayout(
                rangeValues,
                withContext(
                    timelineRepository.dispatcher,
                    BuildRangeLayout(tasksByDay, null)
                ),
                TimelineTaskCallbacks(viewModel)
            )
        }

        // getAsText uses the app locale, the same one as the day chips.
        val monthName = range.date.monthOfYear().getAsText(ClockConfig.currentLocale())
        val year = range.date.year.toString()
        // Arguments are positional, so their order must match Timeline's constructor.
        return Timeline(
            selectedKey,
            summaries,
            completed,
            monthName,
            year,
            todayKey,
            dates,
            selectedIndex,
            weeks,
            selectedWeekIndex,
            settings,
            layout
        )
    }
}
