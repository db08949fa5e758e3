/*
 * Builds a fixed onboarding timeline of three sample tasks and two gaps between them, all created
 * once at construction. Property initializers run in declaration order, so startTime1 to
 * startTime3 and timeSlots exist before init reads them. Inside init, each task must be built
 * before any gap that reads it: gap1 reads onboarding1 and onboarding2, and gap2 reads onboarding2
 * and onboarding3. The tasks are var and can be replaced later, but the gaps are val and keep the
 * progress and color copied at construction.
 */
package app.onboarding3

import app.model.TaskSymbol
import app.model.TaskType
import app.energy.EnergyLevel as CardTone
import app.energy.EnergyMonitorViewEntity
import app.model.PresetColor as DurationSpec
import app.model.ColorPreset as DurationUnit
import app.resources.ResourceReader
import app.tasks.ComposeHelpersKt as AppHelpers
import app.tasks.ComposeHelpersKt
import app.time.DateTimeProvider
import app.timeline3.GapViewEntity
import app.timeline3.SubtaskViewEntity
import app.timeline3.TimelineTaskProgress
import app.timeline3.TimelineTaskViewEntity
import app.tasks.ComposeHelpersKt as UiHelpers
import app.naming.StringResource
import io.sentry.hints.i
import kotlinx.coroutines.CoroutineDispatcher
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.o
import org.joda.time.p
import org.joda.time.r
import org.joda.time.t
import org.joda.time.v

class OnboardingSchedule(
  val dateTimeProvider: DateTimeProvider,
  val resourceReader: ResourceReader,
  val hintSource: i,
  val dispatcher: CoroutineDispatcher,
) {
  /**
   * Each start is chained from the one before, so moving startTime1 shifts all three tasks.
   * DateTime() reads the current instant in the default zone, so the value depends on when the
   * object is built.
   */
  val startTime1: DateTime = DateTime().t(12).v(0)
  val startTime2: DateTime = startTime1.p(15)
  val startTime3: DateTime = startTime2.p(15)

  /**
   * Backing fields for startTime and endTime, which hold these defaults until set.
   */
  var dayStartHour = 8f
  var dayEndHour = 22f

  /** The day's start and end the user picks, in hours (ReferenceDispatcher cases 21 and 22). */
  var startTime: Float
    get() = dayStartHour
    set(value) { dayStartHour = value }
  var endTime: Float
    get() = dayEndHour
    set(value) { dayEndHour = value }
  val slotStep = 1
  /**
   * Computed once at construction, so later changes to startTime or endTime do not regenerate it.
   * Only the LocalTime half of each pair from generateTimeSlots is kept, with midnight and 23:59
   * as the bounds.
   */
  val timeSlots: List<LocalTime> =
    ComposeHelpersKt.generateTimeSlots(
      UiHelpers.pickMaxItems(slotStep),
      Pair(0, LocalTime(0, 0)),
      Pair(0, LocalTime(23, 59)),
    ).map { it.second }
  /**
   * Mutable so completion can be written back: ScheduleTimeUpdater finds these by id and replaces
   * them with copies.
   */
  var onboarding1: TimelineTaskViewEntity
  var onboarding2: TimelineTaskViewEntity
  var onboarding3: TimelineTaskViewEntity

  /**
   * Never reassigned after init, so replacing a task does not refresh the progress captured here.
   */
  val gap1: GapViewEntity
  val gap2: GapViewEntity

  init {
    val taskDay = dateTimeProvider.now(null).o(1)
    // This local shadows the endTime property for the rest of init, so every endTime below is this
    // DateTime, not the Float hour.
    val endTime = DateTime().t(11).v(59)
    // The end expression startTime1.p(15) is the same as startTime2, so this task ends where
    // onboarding2 starts. The literal 15 matches the duration argument, and both must change
    // together. Only this task carries five blank subtasks.
    onboarding1 = TimelineTaskViewEntity(
      "onboarding-1",
      StringResource(2131821071),
      TaskType.Onboarding1,
      TaskSymbol("cart.fill", "shopping_cart"),
      startTime1,
      startTime1.r(),
      dateTimeProvider.formatTime(startTime1),
      0,
      startTime1.p(15),
      startTime1.p(15).r(),
      dateTimeProvider.formatTime(startTime1.p(15)),
      0,
      dateTimeProvider.formatDay(taskDay),
      dateTimeProvider.formatDate(taskDay),
      15,
      ComposeHelpersKt.formatDateTime(taskDay),
      null,
      false,
      false,
      "",
      DurationSpec(DurationUnit.Day),
      AppHelpers.listOfElements(
        SubtaskViewEntity(
          "",
          "",
          "",
          0,
          taskDay,
          taskDay,
          null,
        ),
        SubtaskViewEntity(
          "",
          "",
          "",
          0,
          taskDay,
          taskDay,
          null,
        ),
        SubtaskViewEntity(
          "",
          "",
          "",
          0,
          taskDay,
          taskDay,
          null,
        ),
        SubtaskViewEntity(
          "",
          "",
          "",
          0,
          taskDay,
          taskDay,
          null,
        ),
        SubtaskViewEntity(
          "",
          "",
          "",
          0,
          taskDay,
          taskDay,
          null,
        ),
      ),
      false,
      1f,
      false,
      false,
      false,
      endTime,
      dateTimeProvider.formatTime(endTime),
      false,
      null,
      null,
      false,
      false,
      EnergyMonitorViewEntity(
        false,
        CardTone.Neutral,
        "",
      ),
      false,
      null,
      null,
    )
    // Same shape as onboarding1. Its end, startTime2.p(15), equals startTime3, and it carries the
    // text Rice with no subtasks.
    onboarding2 = TimelineTaskViewEntity(
      "onboarding-2",
      StringResource(2131821072),
      TaskType.Onboarding2,
      TaskSymbol("custom.cooking", "cooking"),
      startTime2,
      startTime2.r(),
      dateTimeProvider.formatTime(startTime2),
      0,
      startTime2.p(15),
      startTime2.p(15).r(),
      dateTimeProvider.formatTime(startTime2.p(15)),
      0,
      dateTimeProvider.formatDay(taskDay),
      dateTimeProvider.formatDate(taskDay),
      15,
      ComposeHelpersKt.formatDateTime(taskDay),
      null,
      false,
      false,
      "Rice",
      DurationSpec(DurationUnit.Day),
      emptyList(),
      false,
      1f,
      false,
      false,
      false,
      endTime,
      dateTimeProvider.formatTime(endTime),
      false,
      null,
      null,
      false,
      false,
      EnergyMonitorViewEntity(
        false,
        CardTone.Neutral,
        "",
      ),
      false,
      null,
      null,
    )
    // The last task has no successor, so using 30 for its end and duration moves no other start.
    onboarding3 = TimelineTaskViewEntity(
      "onboarding-3",
      StringResource(2131821073),
      TaskType.Onboarding3,
      TaskSymbol("fork.knife", "restaurant"),
      startTime3,
      startTime3.r(),
      dateTimeProvider.formatTime(startTime3),
      0,
      startTime3.p(30),
      startTime3.p(30).r(),
      dateTimeProvider.formatTime(startTime3.p(30)),
      0,
      dateTimeProvider.formatDay(taskDay),
      dateTimeProvider.formatDate(taskDay),
      30,
      ComposeHelpersKt.formatDateTime(taskDay),
      null,
      false,
      false,
      "",
      DurationSpec(DurationUnit.Day),
      emptyList(),
      false,
      1f,
      false,
      false,
      false,
      endTime,
      dateTimeProvider.formatTime(endTime),
      false,
      null,
      null,
      false,
      false,
      EnergyMonitorViewEntity(
        false,
        CardTone.Neutral,
        "",
      ),
      false,
      null,
      null,
    )

    // Start and end come from the same expression on onboarding1's startTime and duration, so the
    // gap has zero length, matching duration = 0.
    gap1 = GapViewEntity(
      id = "gap-1",
      startTime = onboarding1.startTime.p(onboarding1.duration),
      endTime = onboarding1.startTime.p(onboarding1.duration),
      duration = 0,
      isOverlap = false,
      previousTask = TimelineTaskProgress(
        onboarding1.percentageToFinish,
        onboarding1.color,
      ),
      nextTask = TimelineTaskProgress(onboarding2.percentageToFinish, onboarding2.color),
      isPast = false,
      isInProgress = false,
      currentTime = DateTime().t(11).v(59),
      currentTimeText = dateTimeProvider.formatTime(endTime),
      percentageToFinish = 1f,
    )
    // Mirrors gap1 between onboarding2 and onboarding3. currentTime is a fresh DateTime() call,
    // while currentTimeText formats the init-local endTime.
    gap2 = GapViewEntity(
      id = "gap-2",
      startTime = onboarding2.startTime.p(onboarding2.duration),
      endTime = onboarding2.startTime.p(onboarding2.duration),
      duration = 0,
      isOverlap = false,
      previousTask = TimelineTaskProgress(onboarding2.percentageToFinish, onboarding2.color),
      nextTask = TimelineTaskProgress(onboarding3.percentageToFinish, onboarding3.color),
      isPast = false,
      isInProgress = false,
      currentTime = DateTime().t(11).v(59),
      currentTimeText = dateTimeProvider.formatTime(endTime),
      percentageToFinish = 1f,
    )
  }
}
