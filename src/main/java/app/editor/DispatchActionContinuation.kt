/*
 * Applies each editor event to the view model. Most branches read the current EditorUiState, copy
 * its draft with the changed fields and write a newly built EditTask back to uiState. Others hand
 * off to view-model methods such as saveTask, durationSelected or toggleAlert. A few events also
 * work in the Empty state, where they set the title or symbol directly, and ListEvent goes to
 * taskRepository whatever the state. Every rebuild calls buttonState() and passes
 * this::buttonAction, and when the end-time picker moves the start to its fallback, all
 * duration-derived fields are refreshed in the same copy. An event that does not fit the current
 * state is reported through BaseHelper.captureGestureException and leaves uiState untouched.
 */
package app.editor

import app.model.CustomColor
import app.model.PresetColor
import app.energy.energyPoints as energyLabel
import app.timing.startTimeOptions as durationOf
import app.energy.EnergyMonitorViewEntity as EnergyState
import app.task.state.DurationTick as DurationSelection
import app.model.AlertType
import app.task.model.Day as DayValue
import app.model.TaskSymbol as TaskIcon
import app.naming.TaskNameValue
import app.collections.toArrayList as selectionOf
import app.time.fromPickerDate
import app.util.durationBetween as minutesBetween
import app.time.parseDate
import app.time.endOfDay
import app.time.formatLong
import app.time.formatMedium
import app.time.formatShort
import app.tasks.retreatEndTime as startForDuration
import app.tasks.toDayKey
import app.tracking.ErrorReports as BaseHelper

import io.sentry.hints.m
import kotlinx.coroutines.flow.update
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

// Handles one editor event; events that need the edit state report an error in any other state.
internal suspend fun EditorViewModel.dispatchAction(action: EditorEvent) {
        errorReporter.a("Dispatch action: $action", "EditorViewModel")
        // Captured once before branching, and each invalid-state report below passes this same
        // reporter to captureGestureException.
        val errorBeforeState = errorReporter
        // Branches that edit the draft inline check the state first, while branches that delegate
        // (saveTask, deleteTask, durationSelected and others) make no state check here.
        when (action) {
            is StringEvent -> {
                    val name = action.name
                    val currentState: EditorUiState = uiState.value
                    // In the Empty state the raw string becomes the title, while in EditTask it is
                    // wrapped in TaskNameValue and stored as the draft name.
                    if (currentState is EditorUiState.Empty) {
                        val updatedState = (uiState.value as EditorUiState.Empty).copy(title = name)
                        // The new state is computed before update, so the lambda ignores its
                        // argument and simply writes updatedState.
                        uiState.update { updatedState }
                    } else if (currentState is EditorUiState.EditTask) {
                        val updatedDraft = (uiState.value as EditorUiState.EditTask).draft.copy(
                            name = TaskNameValue(name)
                        )
                        uiState.update {
                            // A fresh EditTask is built from the current buttonState(), a bound
                            // reference to buttonAction and the new draft, and the same
                            // three-argument rebuild recurs in every branch that edits the draft.
                            EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                        }
                    } else {
                        BaseHelper.captureGestureException(
                            errorBeforeState,
                            IllegalStateException(
                                    "EditorViewModel saveTaskName should be in Empty or EditTask state, but is in ${uiState.value}"
                                )
                        )
                }
            }
            is SaveTask -> {
                saveTask(false)
                }
            is DeleteTask -> {
                deleteTask(action.mode)
                }
            is StartTimeSelected -> {
                // Unlike the picker variant below, this branch passes the time and day straight
                // on, with no state check here.
                startTimeSelected(action.time, action.day)
                }

            is StartTimeSelectedOnPicker -> {
                if (uiState.value is EditorUiState.EditTask) {
                    // The Joda LocalTime constructor throws for an hour outside 0..23 or a minute
                    // outside 0..59, so out-of-range picker values fail here before
                    // startTimeSelected runs.
                    startTimeSelected(LocalTime(action.hour, action.minute), action.day)
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel startTimeSelectedOnPicker should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is EndTimeSelectedOnPicker -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    val startTime = draft.startTime
                    val endTime = LocalTime(action.hours, action.minutes)
                    val endDay = action.offset
                    val startDay = draft.startDayOffset
                    // The end counts as after the start only on a later day offset, or on the same
                    // offset with a strictly later time. Example: start day 0 at 10:00 and end day
                    // 0 at 09:00 make the parenthesised test false, so endsAtOrBeforeStart is
                    // true. End day 1 at 09:00 makes it true, so the else branch treats the pick
                    // as a new duration. Equal times on the same day, or an earlier end day, count
                    // as at-or-before.
                    val endsAtOrBeforeStart = !(startDay <= endDay && (startDay < endDay || endTime > startTime))
                    // Sentinel handed to startForDuration; the result is compared with it by
                    // value, as Pair equality is structural, to tell whether the fallback came
                    // back.
                    val fallbackStart = Pair(-1, LocalTime(12, 0))
                    if (endsAtOrBeforeStart) {
                        // Move the start back by the current duration; on the fallback the duration is recomputed
                        val newStart = startForDuration(draft.duration, Pair(endDay, endTime), fallbackStart)
                        val updatedDraft = if (newStart == fallbackStart) {
                            // With the start now fixed at the fallback, the duration is measured
                            // from it to the chosen end, and every duration-derived field below is
                            // rebuilt from that single value.
                            val duration = minutesBetween(newStart, Pair(endDay, endTime))
                            val durationOptions = createTimeBlocks(duration, selectionOf(durationOf(duration)))
                            val durationSelection = DurationSelection(duration)
                            val newStartTime = newStart.second
                            val newStartDay = newStart.first
                            // localTimeBundle is recomputed for the new start, start day and
                            // duration, with the draft's current bundle and day key as the other
                            // inputs.
                            val scheduleInfo = conflictDetector.detect(
                                draft.localTimeBundle,
                                newStartTime,
                                newStartDay,
                                draft.day.key,
                                duration
                            )
                            // Besides times and their texts, this copy replaces intervals,
                            // duration and durationTick. The energy monitor keeps its enabled flag
                            // and level but gets a label recomputed for the new duration, and
                            // localTimeBundle takes the fresh detector result.
                            draft.copy(
                                startTime = newStartTime,
                                startDayOffset = newStartDay,
                                endTime = endTime,
                                endDayOffset = endDay,
                                startTimeText = dateFormatter.formatTime(newStartTime, newStartDay),
                                endTimeText = dateFormatter.formatTime(endTime, endDay),
                                intervals = durationOptions,
                                duration = duration,
                                durationTick = durationSelection,
                                energyMonitor = EnergyState(
                                    draft.energyMonitor.isEnabled,
                                    draft.energyMonitor.energyLevel,
                                    energyLabel(draft.energyMonitor.energyLevel, duration)
                                ),
                                localTimeBundle = scheduleInfo
                            )
                        } else {
                            // The start moved back by the unchanged duration, so only times, day
                            // offsets and formatted texts change; intervals, durationTick, energy
                            // label and localTimeBundle keep their previous values.
                            val newStartTime = newStart.second
                            val newStartDay = newStart.first
                            draft.copy(
                                startTime = newStartTime,
                                startDayOffset = newStartDay,
                                endTime = endTime,
                                endDayOffset = endDay,
                                startTimeText = dateFormatter.formatTime(newStartTime, newStartDay),
                                endTimeText = dateFormatter.formatTime(endTime, endDay)
                            )
                        }
                        // One update serves both branches, so start and end change together in a
                        // single state write.
                        uiState.update {
                            EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                        }
                    } else {
                        // The end lies after the start, so the start stays put and the span
                        // between them becomes the new duration through durationSelected, which
                        // takes a minute count as in the duration branches below.
                        durationSelected(minutesBetween(Pair(startDay, startTime), Pair(endDay, endTime)))
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel endTimeSelectedOnPicker should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is DurationOptionSelected -> {
                // Both duration events funnel into durationSelected with a minute count, one read
                // from the chosen tick and one given directly.
                durationSelected(action.tick.minutes)
            }

            is DurationSelected -> {
                durationSelected(action.minutes)
            }

            is ListEvent -> {
                        // Ids keep the order of action.items, and that order is what updateOrder
                        // receives; this branch reads no editor state, so it runs in any state.
                        val ids = action.items.map { it.id }
                        taskRepository.updateOrder(ids)
                }

            is DayEvent -> {
                scheduleDay(action.day)
            }

            is RecurringIntervalSelected -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val editState = uiState.value as EditorUiState.EditTask
                    // Intervals below 1 are raised to 1, so 0 or -3 both become 1. A value equal
                    // to the current interval skips the rebuild entirely.
                    val interval = action.interval.coerceAtLeast(1)
                    val draft = editState.draft
                    if (interval != draft.recurringInterval) {
                        val updatedDraft = draft.copy(recurringInterval = interval)
                        uiState.update {
                            EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                        }
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel recurringIntervalSelected should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is RecurringDaysOfWeekSelected -> {
                if (uiState.value is EditorUiState.EditTask) {
                    // The chosen list replaces the old one exactly as given, with no sorting or
                    // de-duplication here.
                    val updatedDraft = (uiState.value as EditorUiState.EditTask).draft.copy(
                        recurringDaysOfWeek = action.list
                    )
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel recurringDaysOfWeekSelected should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is RecurringEndDateSelected -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val editState = uiState.value as EditorUiState.EditTask
                    // Declared var so the clamp against the recurrence start can replace it.
                    var endDate = dateFormatter.fromPickerDate(action.date)
                    val draft = editState.draft
                    val startDate = dateFormatter.parseDate(draft.recurringStartDate.key)
                    val currentEnd = draft.recurringEndDate
                    // Null when no end date is set or when its key yields no date; the check below
                    // tells these cases apart through currentEnd.
                    val currentEndDate = currentEnd?.key?.let { dateFormatter.parseDate(it) }
                    // The end date never lies before the recurrence start
                    if (endDate.isBefore(startDate)) {
                        // Example: a pick two days before the recurrence start is stored as the
                        // start date itself.
                        endDate = startDate
                    }
                    // Nothing changes when a set end date has no readable date or already equals the new one
                    val unchanged = currentEnd != null &&
                        (currentEndDate == null || currentEndDate.isEqual(endDate))
                    // Traced with the clamp: with no end date set, the clamped pick is always
                    // written. If the clamp moved the pick onto the start date and the end already
                    // equals that date, nothing is written.
                    if (!unchanged) {
                        // Built the same way as the day in SelectDay: the date, its end of day,
                        // its day key and its long, medium and short formatted labels.
                        val recurringEndDay = DayValue(
                            endDate,
                            dateFormatter.endOfDay(endDate),
                            endDate.toDayKey(),
                            dateFormatter.formatLong(endDate),
                            dateFormatter.formatMedium(endDate),
                            dateFormatter.formatShort(endDate)
                        )
                        val updatedDraft = draft.copy(recurringEndDate = recurringEndDay)
                        uiState.update {
                            EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                        }
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel recurringEndDateSelected should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is ToggleRecurringEndDate -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    // Checking keeps an existing end date and uses the placeholder only when none
                    // is set, while unchecking clears it. The state is rebuilt only when the
                    // result differs from the current end date.
                    val recurringEndDay = if (action.isChecked) {
                        draft.recurringEndDate ?: draft.recurringEndDatePlaceholder
                    } else {
                        null
                    }
                    if (recurringEndDay != draft.recurringEndDate) {
                        val updatedDraft = draft.copy(recurringEndDate = recurringEndDay)
                        uiState.update {
                            EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                        }
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel toggleRecurringEndDate should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is AddSubtaskEntry -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    // The last constructor argument is the inverse of the draft's completion, so
                    // adding to a completed draft passes false.
                    val notCompleted = !draft.isCompleted()
                    val subtasks = draft.subtasks.toMutableList()
                    val id = idGenerator.m()
                    // Order is the list size before the add, so the new entry takes the next
                    // index: with three subtasks it gets 3 and lands at the end.
                    val order = subtasks.size
                    // Creation time is taken in UTC, and the two nulls and false are the fixed
                    // starting values for the remaining subtask fields.
                    val createdAt = dateFormatter.now(DateTimeZone.UTC)
                    subtasks.add(EditorSubtaskViewEntity(id, order, createdAt, null, null, false, notCompleted))
                    val updatedDraft = draft.copy(subtasks = subtasks)
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel addSubtaskEntry should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is DeleteSubtask -> {
                // Removal is delegated with the whole subtask entity, not just its id.
                removeSubtask(action.subtaskViewEntity)
            }

            is SelectDay -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val editState = uiState.value as EditorUiState.EditTask
                    val date = dateFormatter.fromPickerDate(action.millis)
                    val day = DayValue(
                        date,
                        dateFormatter.endOfDay(date),
                        date.toDayKey(),
                        dateFormatter.formatLong(date),
                        dateFormatter.formatMedium(date),
                        dateFormatter.formatShort(date)
                    )
                    // The picked day also becomes recurringStartDate, so later end-date picks are
                    // clamped against this day.
                    val updatedDraft = editState.draft.copy(day = day, recurringStartDate = day)
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel selectDay should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is UpdateIcon -> {
                val icon = TaskIcon(action.iconName, action.colorName)
                val state: EditorUiState = uiState.value
                // In the Empty state only the symbol is stored; in EditTask, isSymbolSet is also
                // set to true alongside the symbol.
                if (state is EditorUiState.Empty) {
                    val updatedState = (uiState.value as EditorUiState.Empty).copy(symbol = icon)
                    uiState.update { updatedState }
                } else if (state is EditorUiState.EditTask) {
                    val updatedDraft = (uiState.value as EditorUiState.EditTask).draft.copy(
                        symbol = icon,
                        isSymbolSet = true
                    )
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel updateIcon should be in Empty or Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is ColorSelected -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val editState = uiState.value as EditorUiState.EditTask
                    // Preset and custom colors share the color field, so either choice replaces
                    // the other. PresetColor wraps a theme color, while CustomColor below wraps a
                    // hex value.
                    val updatedDraft = editState.draft.copy(color = PresetColor(action.themeColor))
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel colorSelected should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is CustomColorSelected -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val editState = uiState.value as EditorUiState.EditTask
                    val updatedDraft = editState.draft.copy(color = CustomColor(action.hex))
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel customColorSelected should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is ToggleEnabled -> {
                showAsTimedTask()
            }

            is ShowAsInbox -> {
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    // An existing orderIndex is kept and only a missing one becomes 0; the day
                    // picker is hidden and the draft is flagged as in the inbox.
                    val updatedDraft = draft.copy(
                        orderIndex = draft.orderIndex ?: 0,
                        showDayPicker = false,
                        isInInbox = true
                    )
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel showAsInbox should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is ChatService -> {
                showAsAllDay()
            }

            is UpdateAlert -> {
                val alertId = action.alertId
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    // Alerts are matched by id, and an id not in the draft does nothing.
                    val alert = draft.alerts.firstOrNull { it.id == alertId }
                    if (alert != null) {
                        // Dispatch goes by the enum ordinal, so reordering AlertType entries
                        // changes which action each type gets; ordinals other than 0 to 3 do
                        // nothing.
                        when (alert.type.ordinal) {
                            0, 1 -> toggleAlert(alert)
                            2 -> removeAlert(alert.id)
                            3 -> {
                                // Only the first time alert is edited; further ones are removed
                                val firstTimeAlert = draft.alerts.firstOrNull { it.type == AlertType.Time }
                                // In the add branches below, the stable type sort keeps earlier
                                // alerts of a type ahead of later ones, so the alert matched first
                                // here is the earliest of them still in the list.
                                if (firstTimeAlert == alert) {
                                    toggleAlert(alert)
                                } else {
                                    removeAlert(alert.id)
                                }
                            }
                        }
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel updateAlert should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is AddOffsetAlert -> {
                val offset = action.time
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    val alerts = draft.alerts
                    // createOffsetAlert takes the offset before the id, while createTimeAlert
                    // below takes the id first.
                    val alert = alertFactory.createOffsetAlert(offset, idGenerator.m())
                    val updatedAlerts = alerts.toMutableList()
                    updatedAlerts.add(alert)
                    // Comparing by the enum type orders alerts by AlertType ordinal. sortedWith is
                    // stable, so the new alert lands after existing alerts of the same type.
                    val sortedAlerts = updatedAlerts.sortedWith(compareBy { it.type })
                    uiState.update {
                        EditorUiState.EditTask(
                            buttonState(),
                            this::buttonAction,
                            draft.copy(alerts = sortedAlerts)
                        )
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel addOffsetAlert should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is AddTimeAlert -> {
                val time = action.time
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    val alerts = draft.alerts
                    val alert = alertFactory.createTimeAlert(idGenerator.m(), time)
                    val updatedAlerts = alerts.toMutableList()
                    updatedAlerts.add(alert)
                    // Same stable type sort as for offset alerts, so a newly added time alert
                    // follows any earlier ones.
                    val sortedAlerts = updatedAlerts.sortedWith(compareBy { it.type })
                    uiState.update {
                        EditorUiState.EditTask(
                            buttonState(),
                            this::buttonAction,
                            draft.copy(alerts = sortedAlerts)
                        )
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel addTimeAlert should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is AiTask -> {
                // These events carry no inline draft changes and go straight to view-model
                // methods.
                aiTask()
            }

            is SortEvent -> {
                sortSubtasks()
            }

            is FilterEvent -> {
                recurringTypeSelected(action.tick)
            }

            is CloseEditor -> {
                closeEditor()
            }

            is EnergyLevelSelected -> {
                val level = action.energyLevel
                if (uiState.value is EditorUiState.EditTask) {
                    val draft = (uiState.value as EditorUiState.EditTask).draft
                    val isEnabled = draft.energyMonitor.isEnabled
                    // The enabled flag is kept and only the level changes. The label comes from
                    // the level and the current duration, the same pairing used when the end-time
                    // picker resets the duration.
                    val label = energyLabel(level, draft.duration)
                    val updatedDraft = draft.copy(energyMonitor = EnergyState(isEnabled, level, label))
                    uiState.update {
                        EditorUiState.EditTask(buttonState(), this::buttonAction, updatedDraft)
                    }
                } else {
                    BaseHelper.captureGestureException(
                        errorBeforeState,
                        IllegalStateException(
                                "EditorViewModel energyLevelSelected should be in Edit state, but is in ${uiState.value}"
                            )
                    )
                }
            }

            is UpdateOnlyThisOccurrence -> {
                // The answer of the date-change dialog: yes moves only this occurrence, no leaves
                // the task as it is.
                if (action.answer) updateTaskAndSubtaskAfterConfirmation() else dialogState.update { EditorDialogState.Hidden }
            }
        }
}
