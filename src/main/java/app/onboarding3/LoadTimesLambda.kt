package app.onboarding3

import app.timeline3.CalendarItem
import app.timeline3.GapItem
import app.timeline3.TimedTaskItem

/** The demo timeline as it first stands: task, gap, task, gap, task. */
class LoadTimesLambda(private val schedule: OnboardingSchedule) {
    operator fun invoke(): List<CalendarItem> = listOf(
        TimedTaskItem(schedule.onboarding1),
        GapItem(schedule.gap1),
        TimedTaskItem(schedule.onboarding2),
        GapItem(schedule.gap2),
        TimedTaskItem(schedule.onboarding3),
    )
}
