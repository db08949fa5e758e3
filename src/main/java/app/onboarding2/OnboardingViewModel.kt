/*
 * Holds the onboarding screen's state in mutableState, which starts as OnboardingLoading and is
 * exposed read-only as state. Construction launches UpdateOnboardingStateEffect in viewModelScope
 * with this instance. loadUiState builds a full Data state from config: formatted day start and
 * end times, a wellness flag from timeFormatChecker.sync(), slots from LoadTimesLambda on
 * config.dispatcher, and a TimeRange for each configured slot. LoadStateLambda reads config and
 * updates mutableState directly to swap new slots into that Data. loadSetupCards writes the four
 * setup tasks and the task 2 checklist to the repository.
 */
package app.onboarding2

import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PostHogIntegration
import app.time.DateTimeProvider
import app.model.PresetColor as DurationSpec
import app.model.ColorPreset as DurationUnit
import app.energy.EnergyLevel as CardTone
import app.flow.TaskRepository
import app.forecast.PreferenceStore
import app.model.TaskMetadata as CardOptions
import app.model.Subtask as ChecklistItem
import app.model.RecurringType
import app.model.Task
import app.model.TaskSymbol
import app.model.TaskType
import app.onboarding3.LoadTimesLambda
import app.onboarding3.OnboardingSchedule
import app.onboarding3.TimeSlotInfo
import app.subscription.AlertRepository
import app.tasks.floatToLocalTime
import app.timeslot.TimeRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.t

/**
 * setupContext supplies the clock, strings, title, sizeFactor and dateLabel used by the setup
 * cards; dateTimeProvider formats the day start and end strings, while the slot labels use
 * config.dateTimeProvider instead.
 */
internal class OnboardingViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: TaskRepository,
    val config: OnboardingSchedule,
    private val preferences: PreferenceStore,
    private val dateTimeProvider: DateTimeProvider,
    private val setupContext: TimeSlotInfo,
    private val timeFormatChecker: AlertRepository,
    private val analytics: PostHogIntegration,
) : ViewModel() {

    /**
     * Read once from the saved state key "showcase"; a missing value gives false.
     */
    val showcase: Boolean = savedStateHandle.get<Boolean>("showcase") ?: false
    /**
     * Public and mutable so LoadStateLambda can update it; that class acts only once the value is
     * OnboardingUiState.Data.
     */
    val mutableState = MutableStateFlow<OnboardingUiState>(OnboardingLoading)
    /**
     * Same flow object as mutableState, typed read-only for observers; no separate copy is kept.
     */
    val state: StateFlow<OnboardingUiState>
        get() = mutableState

    /** The schedule under the name the day start and end jobs use. */
    val schedule: OnboardingSchedule
        get() = config

    init {
        // Started once per instance at construction; viewModelScope cancels the coroutine when the
        // ViewModel is cleared.
        viewModelScope.launch {
            UpdateOnboardingStateEffect(this@OnboardingViewModel)
        }
    }

    /**
     * Builds the result in sequence: time conversions, then sync, then the slot load on the config
     * dispatcher, then the per-slot ranges. It returns the Data without writing mutableState, so
     * the caller decides where it goes. startTime and endTime are converted again from the same
     * hours rather than reusing dayStartTime and dayEndTime, and useUsageData is always false.
     */
    internal suspend fun loadUiState(): OnboardingUiState.Data {
        // Hours arrive as floats and floatToLocalTime turns them into times; each paired second
        // time comes from t applied with config.slotStep, and all four are formatted with the
        // injected dateTimeProvider below.
        val dayStartTime = floatToLocalTime(config.dayStartHour)
        val dayStartEndTime = dayStartTime.t(config.slotStep)
        val dayEndTime = floatToLocalTime(config.dayEndHour)
        val dayEndEndTime = dayEndTime.t(config.slotStep)

        // Runs before the slot load starts, so a slow sync delays the whole state; its result
        // becomes isWellnessEnabled.
        val isProUser = timeFormatChecker.sync()

        // withContext moves only this load onto config.dispatcher and returns to the caller's
        // context with its result.
        val timeSlots = withContext(config.dispatcher) {
            LoadTimesLambda(config)()
        }

        // There is one TimeRange per entry of config.timeSlots, in the same order, so an empty
        // list gives empty slotsInfo. startDistance and slotStep are fixed at 0, endDistance
        // carries config.slotStep, and the labels use config.dateTimeProvider.
        val timeSlotsInfo = config.timeSlots.map { startMinute ->
            val endMinute = startMinute.t(config.slotStep)
            TimeRange(
                currentTime = startMinute,
                startDistance = 0,
                endAbsolute = endMinute,
                slotStep = 0,
                startTime = config.dateTimeProvider.formatTime(startMinute),
                endTime = config.dateTimeProvider.formatTime(endMinute),
                endDistance = config.slotStep
            )
        }

        // isWellnessEnabled comes from sync, and slotStep is copied from config so the state keeps
        // the step its slot ranges were built with.
        return OnboardingUiState.Data(
            isWellnessEnabled = isProUser,
            timeSlots = timeSlots,
            startTime = floatToLocalTime(config.dayStartHour),
            startTimeString = dateTimeProvider.formatTime(dayStartTime),
            startEndTimeString = dateTimeProvider.formatTime(dayStartEndTime),
            endTime = floatToLocalTime(config.dayEndHour),
            endTimeString = dateTimeProvider.formatTime(dayEndTime),
            endEndTimeString = dateTimeProvider.formatTime(dayEndEndTime),
            slotsInfo = timeSlotsInfo,
            slotStep = config.slotStep,
            useUsageData = false
        )
    }

    /**
     * Saves setup tasks Setup1 to Setup4 in order, with task 2's checklist saved between tasks 2
     * and 3. Each is a Once task with the same dateLabel and a Day duration. The size argument
     * rises by 0.25 per task, so sizeFactor 1.0 gives 1.0, 1.25, 1.5 and 1.75. Task 2 alone takes
     * setupContext.title as its first argument, the same value every subtask passes as its
     * second, so change both together. No check for existing tasks is made here, and every call
     * saves all of them.
     */
    internal suspend fun loadSetupCards() {
        // Every task's creation time is taken in UTC through this zone, but the subtasks pass
        // DateTimeZone.UTC themselves, so both places must change together if the zone changes.
        val zone = DateTimeZone.UTC

// Tarea 1: Crear primera tarea
        repository.saveTaskAsync(
            Task(
                io.sentry.hints.i.m(),
                setupContext.dateTimeProvider.now(zone),
                null,
                false,
                "",
                "",
                TaskType.Setup1,
                setupContext.stringProvider.getString(2131821292),
                TaskSymbol("text.badge.checkmark", "checklist"),
                false,
                setupContext.sizeFactor,
                null,
                5,
                setupContext.dateLabel,
                false,
                false,
                SpannableStringBuilder(setupContext.stringProvider.getString(2131821290)).toString(),
                DurationSpec(DurationUnit.Day),
                RecurringType.Once,
                1,
                setupContext.dateLabel,
                "",
                0,
                emptyList(),
                null,
                false,
                emptyList(),
                CardTone.Neutral,
                null,
                null,
                false,
                false,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                CardOptions(),
            )
        )

// Tarea 2: Crear tarea con subtareas
        repository.saveTaskAsync(
            Task(
                setupContext.title,
                setupContext.dateTimeProvider.now(zone),
                null,
                false,
                "",
                "",
                TaskType.Setup2,
                setupContext.stringProvider.getString(2131821300),
                TaskSymbol("plus.circle.fill", "add_circle"),
                false,
                setupContext.sizeFactor + 0.25f,
                null,
                5,
                setupContext.dateLabel,
                false,
                false,
                SpannableStringBuilder(setupContext.stringProvider.getString(2131821293)).toString(),
                DurationSpec(DurationUnit.Day),
                RecurringType.Once,
                1,
                setupContext.dateLabel,
                "",
                0,
                emptyList(),
                null,
                false,
                emptyList(),
                CardTone.Neutral,
                null,
                null,
                false,
                false,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                CardOptions(),
            )
        )

        // Generar subtareas, enlazadas a la tarea 2 por su id
        val subtasks = listOf(
            setupContext.stringProvider.getString(2131821294),
            setupContext.stringProvider.getString(2131821295),
            setupContext.stringProvider.getString(2131821296),
            setupContext.stringProvider.getString(2131821297),
            setupContext.stringProvider.getString(2131821298)
        ).mapIndexed { index, description ->
            ChecklistItem(
                io.sentry.hints.i.m(),
                setupContext.title,
                description,
                index,
                setupContext.dateTimeProvider.now(DateTimeZone.UTC),
                null,
                null,
                false
            )
        }
        // Saved one at a time in list order. mapIndexed gave them indices 0 to 4 in the order of
        // the five strings, and each took its own timestamp when built, so the stamps may differ
        // slightly.
        subtasks.forEach { repository.saveSubtaskAsync(it) }

        // Tarea 3
        repository.saveTaskAsync(
            Task(
                io.sentry.hints.i.m(),
                setupContext.dateTimeProvider.now(zone),
                null,
                false,
                "",
                "",
                TaskType.Setup3,
                setupContext.stringProvider.getString(2131821303),
                TaskSymbol("tray.full.fill", "inbox"),
                false,
                setupContext.sizeFactor + 0.5f,
                null,
                5,
                setupContext.dateLabel,
                false,
                false,
                SpannableStringBuilder(setupContext.stringProvider.getString(2131821301)).toString(),
                DurationSpec(DurationUnit.Day),
                RecurringType.Once,
                1,
                setupContext.dateLabel,
                "",
                0,
                emptyList(),
                null,
                false,
                emptyList(),
                CardTone.Neutral,
                null,
                null,
                false,
                false,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                CardOptions(),
            )
        )

// Tarea 4
        repository.saveTaskAsync(
            Task(
                io.sentry.hints.i.m(),
                setupContext.dateTimeProvider.now(zone),
                null,
                false,
                "",
                "",
                TaskType.Setup4,
                setupContext.stringProvider.getString(2131821306),
                TaskSymbol("gearshape.2.fill", "settings"),
                false,
                setupContext.sizeFactor + 0.75f,
                null,
                5,
                setupContext.dateLabel,
                false,
                false,
                SpannableStringBuilder(setupContext.stringProvider.getString(2131821304)).toString(),
                DurationSpec(DurationUnit.Day),
                RecurringType.Once,
                1,
                setupContext.dateLabel,
                "",
                0,
                emptyList(),
                null,
                false,
                emptyList(),
                CardTone.Neutral,
                null,
                null,
                false,
                false,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                CardOptions(),
            )
        )
    }

}
