/*
 * Sets or clears one onboarding task's completion by id, then returns the whole timeline built
 * from the shared schedule, so changes persist across calls.
 */
package app.onboarding3

import app.tasks.ComposeHelpersKt as AppHelpers
import app.timeline3.CalendarItem
import app.timeline3.GapItem
import app.timeline3.TimedTaskItem
import org.joda.time.DateTimeZone

class ScheduleTimeUpdater(
  private val allDay: Boolean,
  private val schedule: OnboardingSchedule,
  private val fieldKey: String,
) {
  fun update(): List<CalendarItem> {
    // With allDay true, completedAt gets the current UTC time; with false, it gets null, which
    // clears any earlier completion.
    val dateTime = if (allDay) schedule.dateTimeProvider.now(
      DateTimeZone.UTC,
    ) else null
    if (fieldKey == schedule.onboarding1.id) {
      schedule.onboarding1 = schedule.onboarding1.copy(
        completedAt = dateTime,
      )
    } else if (fieldKey == schedule.onboarding2.id) {
      schedule.onboarding2 = schedule.onboarding2.copy(
        completedAt = dateTime,
      )
    } else {
      // Any key other than the first two ids, including one that matches no task, updates
      // onboarding3.
      schedule.onboarding3 = schedule.onboarding3.copy(
        completedAt = dateTime,
      )
    }
    // Items alternate task, gap, task, gap, task, and the gaps come unchanged from the schedule.
    return AppHelpers.listOfElements(
      TimedTaskItem(schedule.onboarding1),
      GapItem(schedule.gap1),
      TimedTaskItem(schedule.onboarding2),
      GapItem(schedule.gap2),
      TimedTaskItem(schedule.onboarding3),
    )
  }
}
