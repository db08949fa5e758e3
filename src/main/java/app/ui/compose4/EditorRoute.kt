/*
 * Builds the task editor screen from an EditorViewModel and reports the editor's result to the
 * host through onFinish. EditorRoute collects the view model's ui state, dialog state and event
 * flows. It shows EditorHost for an EditTask, a spinner for Loading or EmptyEditor for Empty, and
 * composes EditorDialogs on top in every state. EditorHost draws the toolbar and the delete
 * dialog, then passes its picker flags to EditorHostContent, which builds the lazy list of
 * sections and opens whichever sheet or picker those flags select. Most input goes back as events
 * to the view model, but the notes and subtask fields write straight into the task's own state
 * holders. A paywall opener reaches nested sections through the LocalPremium composition local.
 */
@file:JvmName("ComposeUiHelpers")
@file:JvmMultifileClass

package app.ui.compose4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import app.ui.compose3.ColorPickerLambda
import app.ui.compose3.HsvPickerState
import androidx.lifecycle.SavedStateHandle
import app.editor.AddOffsetAlert
import app.editor.AddTimeAlert
import app.editor.ColorSelected
import app.editor.ConsumeSymbolCoroutine
import app.editor.CustomColorSelected
import app.editor.DeleteSubtask
import app.editor.DeleteTask
import app.editor.DurationOptionSelected
import app.events.ComposeHelpers
import app.task.state.DurationTick
import app.tasks.ComposeHelpersKt.formatMinutes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import slider.SliderContent
import slider.ThumbHeight
import slider.SliderSemantics
import androidx.compose.ui.semantics.semantics
import app.editor.EditTask
import app.editor.EditorDialogState
import app.editor.EditorEventCollector
import app.editor.EditorIdle
import app.editor.EditorScreenState
import app.editor.EditorTaskViewEntity
import app.editor.EditorUiEvent
import app.editor.EditorUiState
import app.editor.EditorViewModel
import app.editor.EndTimeSelectedOnPicker
import app.editor.EnergyLevelSelected
import app.editor.FilterEvent
import app.editor.PlaceholderContent
import app.editor.TaskEditActions
import app.editor.ToolbarContent
import androidx.compose.runtime.currentComposer
import app.editor.TaskWhenContent
import app.editor.TaskDetailsContent
import app.alerts.ReminderSheetContent
import app.ui.theme.taskBackgroundColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import app.sheet.EditorController
import app.editor.RecurringDaysOfWeekSelected
import app.editor.RecurringEndDateSelected
import app.editor.RecurringIntervalSelected
import app.editor.SaveTask
import app.editor.SelectDay
import app.editor.SortEvent
import app.editor.StartTimeSelectedOnPicker
import app.editor.StringEvent
import app.editor.TaskAction
import app.editor.ToggleRecurringEndDate
import app.editor.UpdateAlert
import app.editor.UpdateOnlyThisOccurrence
import app.editor.buttonAction
import app.editor.isRecurring
import app.energy.EnergyLevel
import app.model.AlertType
import app.model.ColorPreset
import app.model.CustomColor
import app.model.RecurringType
import app.model.TaskAnswer
import app.naming.StringResource
import app.naming.TaskName
import app.naming.TaskNameValue
import app.navigation.NavigationHandler
import app.status.EditorSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.LocalTime

/**
 * The editor route: the editor's screen for its view model. A symbol picked on the symbols screen
 * comes back through the saved state ("symbolKey"); when the editor closes, [onFinish] gets
 * {"fromEditor": day} (nothing when the edit was cancelled). [onOpenSymbols] opens the symbols
 * screen for a symbol name, [navigationHandler] the paywall for a placement.
 */
@Composable
fun EditorRoute(
    viewModel: EditorViewModel,
    onFinish: (Any?) -> Unit,
    onOpenSymbols: (Any?) -> Unit,
    navigationHandler: NavigationHandler,
    savedStateHandle: SavedStateHandle,
) {
    // The saved-state key is read as a flow, so a symbol that the symbols screen writes back after
    // this screen is composed still arrives; the effect below is keyed on its value and runs again
    // for each new symbol.
    val symbol = savedStateHandle.getStateFlow<String?>("symbolKey", null).collectAsState()
    LaunchedEffect(symbol.value) {
        // Builds ConsumeSymbolCoroutine from the collected symbol state, the view model and the
        // saved-state handle, then runs it as a suspend block in this effect's scope.
        @Suppress("UNCHECKED_CAST")
        val consume = ConsumeSymbolCoroutine(symbol as MutableState<*>, viewModel, savedStateHandle, null)
            as suspend CoroutineScope.() -> Unit
        consume()
    }
    // Each of these three flows recomposes the route when it emits; the dialog and event values
    // also key the effects below.
    val state by viewModel.uiState.collectAsState()
    val dialog by viewModel.dialogState.collectAsState()
    val event by viewModel.uiEvents.collectAsState()
    // A remembered copy of the latest event, which EditorEventCollector and the editor's sections
    // both receive.
    val eventState = remember { mutableStateOf<EditorUiEvent>(EditorIdle) }
    // Shared with EditorHost, where its value disables the save button while it is true.
    val isSaving = remember { mutableStateOf(false) }
    // Once something sets this to true, the effect keyed on it closes the editor with a null
    // result.
    val isCancelled = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // A closing dialog names the day to show; the host gets it as the editor's result, at once: as an event it
    // could be lost, since handling the save's TaskEntry resets the events when both come in one frame.
    LaunchedEffect(dialog) {
        // Every dialog state except Close leaves this effect with nothing to do.
        val close = dialog as? EditorDialogState.Close ?: return@LaunchedEffect
        onFinish(mapOf("fromEditor" to close.day))
    }
    // A new event value cancels the previous run of this effect and starts EditorEventCollector
    // again for that event.
    LaunchedEffect(event) {
        eventState.value = event
        EditorEventCollector(onFinish, focusManager, isSaving, viewModel, isCancelled, eventState).invoke(this)
    }
    // Also runs on the first composition while the value is still false; it calls onFinish only
    // after the value turns true.
    LaunchedEffect(isCancelled.value) {
        if (isCancelled.value) onFinish(null)
    }
    val edit = state as? EditTask
    // Every placement that nested sections request is forwarded to navigationHandler. The
    // remembered flags passed below sit inside this conditional, so they reset to false if the
    // state leaves EditTask and comes back.
    if (edit != null) CompositionLocalProvider(LocalPremium provides { placement -> navigationHandler.invoke(placement) }) {
        // The flag argument is the current saving value, and the four picker flags and the delete
        // flag start closed.
        EditorHost(
        viewModel, isSaving.value, edit, emptyList<Any>(),
        isSaving, isCancelled, eventState, remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
        remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
        onOpenSymbols, EditorSource.EDITOR,
        )
    }
    // Composed whatever the ui state is, so a recurring-task question can appear over the edit
    // screen, the spinner or the suggestions.
    EditorDialogs(viewModel, dialog)
    if (state is EditorUiState.Loading) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) { CircularProgressIndicator() }
    }
    // Closing the suggestions screen ends the editor with a null result, the same result a
    // cancelled edit gives.
    if (state is EditorUiState.Empty) {
        EmptyEditor(viewModel, state as EditorUiState.Empty) { onFinish(null) }
    }
}

/** Opens the paywall for a placement (a locked alert on the free plan). */
private val LocalPremium = staticCompositionLocalOf<(String) -> Unit> { {} }

/**
 * The edit screen of the task in [state]: its toolbar (close, save) and its sections. [flag] is true
 * while the task is being saved; [symbolPicker] opens the symbols screen.
 */
@Composable
fun EditorHost(
    viewModel: EditorViewModel,
    flag: Boolean,
    state: EditorScreenState,
    list: List<*>,
    isSaving: MutableState<Boolean>,
    isCancelled: MutableState<Boolean>,
    eventState: MutableState<EditorUiEvent>,
    datePicker: MutableState<Boolean>,
    endDatePicker: MutableState<Boolean>,
    startPicker: MutableState<Boolean>,
    endPicker: MutableState<Boolean>,
    deleteDialog: MutableState<Boolean>,
    symbolPicker: (Any?) -> Unit,
    source: EditorSource,
) {
    // For any state other than EditTask this draws nothing, including the delete dialog.
    val edit = state as? EditTask ?: return
    Column(Modifier.fillMaxSize().testTag("editor")) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The close button only runs TaskEditActions of kind 8 with the view model; any result
            // goes to the host through the events and dialogs that EditorRoute watches.
            IconButton(onClick = { TaskEditActions(8, viewModel).invoke() }, modifier = Modifier.testTag("editor_close")) {
                Icon(Icons.Default.Close, null)
            }
            // This middle slot takes the width left over between the close button and the delete
            // and save buttons.
            androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { ToolbarContent.INSTANCE(currentComposer, 0) }
            // The button only opens the confirmation; the task is deleted by the answer chosen
            // below.
            IconButton(onClick = { deleteDialog.value = true }, modifier = Modifier.testTag("editor_delete")) {
                Icon(Icons.Default.Delete, null)
            }
            // While the saving flag is true the button is disabled, so further taps cannot call
            // buttonAction again until the flag clears. The icon's description is the name of the
            // button state.
            IconButton(
                onClick = { viewModel.buttonAction() },
                enabled = !flag,
                modifier = Modifier.testTag("editor_save"),
            ) { Icon(Icons.Default.Check, edit.buttonState.name) }
        }
        EditorHostContent(
            viewModel, flag, state, list, isSaving, isCancelled, eventState, datePicker, endDatePicker, startPicker,
            endPicker, deleteDialog, symbolPicker, source,
        )
    }
    // A recurring task gets every TaskAnswer; a one-off task gets only All and Cancel.
    if (deleteDialog.value) {
        val recurring = edit.task.isRecurring()
        AlertDialog(
            onDismissRequest = { deleteDialog.value = false },
            confirmButton = {
                AnswerButtons(recurring) { answer ->
                    deleteDialog.value = false
                    // The dialog closes before the answer is sent. Every answer, Cancel included,
                    // goes to the view model as DeleteTask; for a one-off task All arrives as
                    // null.
                    viewModel.onEvent(DeleteTask(answer))
                }
            },
            title = { Text(edit.task.name.text()) },
        )
    }
}

/** The sections of the edit screen, one lazy list. */
@Composable
fun EditorHostContent(
    viewModel: EditorViewModel,
    flag: Boolean,
    state: EditorScreenState,
    list: List<*>,
    isSaving: MutableState<Boolean>,
    isCancelled: MutableState<Boolean>,
    eventState: MutableState<EditorUiEvent>,
    datePicker: MutableState<Boolean>,
    endDatePicker: MutableState<Boolean>,
    startPicker: MutableState<Boolean>,
    endPicker: MutableState<Boolean>,
    deleteDialog: MutableState<Boolean>,
    symbolPicker: (Any?) -> Unit,
    source: EditorSource,
) {
    // Returns without drawing anything when the state holds no task, for example while loading.
    val task = (state as? EditTask)?.task ?: return
    val openPremium = LocalPremium.current
    // Keyed on the opener, so a new LocalPremium value rebuilds the controller; the controller's
    // callback opens the paywall for the "recurrence" placement.
    val controller = remember(openPremium) { EditorController { openPremium("recurrence") } }
    // Opening this shows the recurrence section before the task recurs; once the task recurs, the
    // section shows whatever this flag holds.
    val repeatPicker = remember { mutableStateOf(false) }
    val colorPicker = remember { mutableStateOf(false) }
    // These two flags choose the reminder sheet below; TaskDetailsContent sets them.
    val minutesSheet = remember { mutableStateOf(false) }
    val timeSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val isDark = isSystemInDarkTheme()
    val recentColors by viewModel.recentColors.collectAsState()
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item { PlaceholderContent(0) }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Opens the symbols screen with the current symbol name; an empty name shows "·"
                // so the button still has a label.
                TextButton(onClick = { symbolPicker(task.symbol.name) }, modifier = Modifier.testTag("editor_symbol")) {
                    Text(task.symbol.name.ifEmpty { "·" })
                }
                // The field shows the task's name, so typed text appears only after the view model
                // handles the StringEvent and emits a new state.
                OutlinedTextField(
                    value = task.name.text(),
                    onValueChange = { viewModel.onEvent(StringEvent(it)) },
                    modifier = Modifier.weight(1f).testTag("editor_title"),
                    singleLine = true,
                )
            }
        }
        item {
            // At most one chip is selected because inbox wins over both other flags: a task that
            // is both all-day and in the inbox marks only "inbox". A tap maps "inbox" to action
            // kind 2, "all_day" to kind 3 and anything else to kind 4.
            Choices(
                listOf("inbox" to task.isInInbox, "all_day" to (task.isAllDay && !task.isInInbox), "timed" to (!task.isAllDay && !task.isInInbox)),
            ) { key -> TaskEditActions(if (key == "inbox") 2 else if (key == "all_day") 3 else 4, viewModel).invoke() }
        }
        // Inbox tasks have no day, times or recurrence, so these items are left out for them.
        if (!task.isInInbox) {
            item {
                TextButton(onClick = { datePicker.value = true }, modifier = Modifier.testTag("editor_day")) {
                    Text("${task.day.weekday} ${task.day.day} ${task.day.month}")
                }
            }
            if (!task.isAllDay) {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = { startPicker.value = true }, modifier = Modifier.testTag("editor_start")) {
                            Text(task.startTimeText)
                        }
                        Text("–")
                        TextButton(onClick = { endPicker.value = true }, modifier = Modifier.testTag("editor_end")) {
                            Text(task.endTimeText)
                        }
                    }
                    // The slider is tinted with the task's background colour for the current
                    // theme; a released tier goes to the view model as a DurationTick of that many
                    // minutes.
                    DurationSlider(task.duration, taskBackgroundColor(task.color, isDark)) { minutes ->
                        viewModel.onEvent(DurationOptionSelected(DurationTick(minutes)))
                    }
                }
            }
        }
        item {
            // Chips are keyed by preset value, and a tap looks the preset up again by that value.
            Choices(ColorPreset.entries.map { it.value to (task.color.value == it.value) }) { value ->
                viewModel.onEvent(ColorSelected(ColorPreset.entries.first { it.value == value }))
            }
            // Custom colours from the recent list, followed by a "+" chip that toggles the palette
            // and is shown selected while the palette is open.
            Choices(recentColors.filterIsInstance<CustomColor>().map { it.hex to (task.color == it) } + ("+" to colorPicker.value)) { hex ->
                if (hex == "+") colorPicker.value = !colorPicker.value else viewModel.onEvent(CustomColorSelected(hex))
            }
            if (colorPicker.value) ColorPicker { hex -> viewModel.onEvent(CustomColorSelected(hex)) }
        }
        item {
            // Chips use the enum names, and valueOf turns the tapped name back into the level.
            Choices(EnergyLevel.entries.map { it.name to (task.energyMonitor.energyLevel == it) }) { name ->
                viewModel.onEvent(EnergyLevelSelected(EnergyLevel.valueOf(name)))
            }
        }
        item {
            // Notes are edited in the task's own text state, with no event to the view model.
            OutlinedTextField(
                value = task.notes.text.value,
                onValueChange = { task.notes.text.value = it },
                modifier = Modifier.fillMaxWidth().testTag("editor_notes"),
            )
        }
        if (!task.isInInbox) {
            item { TaskWhenContent(state, isDark, scope, focusManager, repeatPicker, controller) }
            // Shown once the user opens the repeat picker, or whenever the task already recurs.
            if (repeatPicker.value || task.isRecurring()) {
                item { Recurrence(viewModel, task, endDatePicker) }
            }
        }
        item { PlaceholderContent(1) }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { viewModel.onEvent(SortEvent) }) { Text("↕") }
                IconButton(onClick = { TaskEditActions(0, viewModel).invoke() }, modifier = Modifier.testTag("editor_add_subtask")) {
                    Icon(Icons.Default.Add, null)
                }
            }
        }
        // Rows are keyed by subtask id, so each row keeps its state when the list is sorted or an
        // item is deleted; LazyColumn requires these keys to be distinct.
        items(task.subtasks, key = { it.id }) { subtask ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox and the text field write into the subtask's own states; the
                // checkbox cannot be toggled while the subtask is not enabled.
                Checkbox(subtask.checkedState.value, onCheckedChange = { subtask.checkedState.value = it }, enabled = subtask.enabled)
                OutlinedTextField(
                    value = subtask.textState.value,
                    onValueChange = { subtask.textState.value = it },
                    modifier = Modifier.weight(1f).testTag("editor_subtask"),
                    singleLine = true,
                )
                IconButton(onClick = { viewModel.onEvent(DeleteSubtask(subtask)) }) { Icon(Icons.Default.Delete, null) }
            }
        }
        // Gets the sheet flags, so taps in the details section open the reminder sheet below.
        item { TaskDetailsContent(state, isDark, viewModel, scope, focusManager, timeSheet, minutesSheet, controller) }
        item { PlaceholderContent(4) }
    }
    // One sheet serves both kinds of reminder. If both flags are true, the time sheet wins;
    // closing it clears both.
    if (minutesSheet.value || timeSheet.value) {
        val time = timeSheet.value
        val close = { minutesSheet.value = false; timeSheet.value = false }
        // The sheet gets the values already set: clock times for time alerts, or minute offsets
        // for offset alerts.
        val values = ArrayList<Any?>(
            if (time) task.alerts.filter { it.type == AlertType.Time }.map { it.time }
            else task.alerts.filter { it.type == AlertType.Offset }.map { it.minutes },
        )
        val color = taskBackgroundColor(task.color, isDark)
        ModalBottomSheet(onDismissRequest = close) {
            ReminderSheetContent(
                values, MaterialTheme.colorScheme.onSurface, color,
                { value -> viewModel.onEvent(if (value is LocalTime) AddTimeAlert(value) else AddOffsetAlert(value as Int)) },
                close, if (time) 1 else 0,
            ).invoke(this)
        }
    }
    // One dialog serves both the task's day and the recurrence end date; if both flags are true,
    // the pick goes to the day. Confirming with no date picked only closes the dialog.
    if (datePicker.value || endDatePicker.value) {
        val picker = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = { datePicker.value = false; endDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    val millis = picker.selectedDateMillis
                    if (millis != null) viewModel.onEvent(if (datePicker.value) SelectDay(millis) else RecurringEndDateSelected(millis))
                    datePicker.value = false
                    endDatePicker.value = false
                }) { Text("OK") }
            },
        ) { DatePicker(picker) }
    }
    // The picker starts at the task's start or end time as the dialog opens. The day offset of
    // that end is sent with the chosen hour and minute, so a time past midnight keeps its day.
    if (startPicker.value || endPicker.value) {
        val start = startPicker.value
        val time = if (start) task.startTime else task.endTime
        val picker = rememberTimePickerState(time.hourOfDay, time.minuteOfHour)
        AlertDialog(
            onDismissRequest = { startPicker.value = false; endPicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.onEvent(
                        if (start) StartTimeSelectedOnPicker(picker.hour, picker.minute, task.startDayOffset)
                        else EndTimeSelectedOnPicker(picker.hour, picker.minute, task.endDayOffset),
                    )
                    startPicker.value = false
                    endPicker.value = false
                }) { Text("OK") }
            },
            text = { TimeInput(picker) },
        )
    }
}

/** The duration tiers of the slider, in minutes. */
private val durationTiers = listOf(15, 30, 45, 60, 90, 120)

/**
 * The duration slider: one tier per duration; the thumb follows a drag and snaps to the nearest tier
 * on release, which goes to [onSelect] as minutes.
 */
@Composable
private fun DurationSlider(duration: Int, color: androidx.compose.ui.graphics.Color, onSelect: (Int) -> Unit) {
    // Tier positions spread evenly from 0 to 1; for six tiers that is 0, 0.2, 0.4, 0.6, 0.8 and 1.
    val ticks = remember { ArrayList(durationTiers.indices.map { it / (durationTiers.size - 1f) }) }
    // Picks the first tier at or above the duration, and the last tier when the duration is larger
    // than all of them: 50 minutes gives index 3 (60), and 200 gives index 5 (120).
    val index = durationTiers.indexOfFirst { it >= duration }.let { if (it < 0) durationTiers.size - 1 else it }
    // Reset to the tier of the duration whenever the duration changes, which discards any drag
    // position.
    val value = remember(duration) { mutableStateOf(ticks[index]) }
    // During a drag the thumb position is written here, which moves the thumb and the label
    // without sending anything to the view model.
    val swipe = rememberUpdatedState<(Float) -> Unit> { value.value = it }
    // The label's tier is the floor of six times the position, capped at the last tier: 0.6 gives
    // 3.6, so 60 minutes, and 1.0 gives 6, capped at 5, so 120.
    val shown = durationTiers[(durationTiers.size * value.value).toInt().coerceIn(0, durationTiers.size - 1)]
    // Expects a value from the ticks list and maps it to its tier's minutes.
    val onTick: (Float) -> Unit = { tick -> onSelect(durationTiers[ticks.indexOf(tick)]) }
    // Four steps between the two ends give the six positions.
    val semantics = SliderSemantics(true, 0f..1f, durationTiers.size - 2, ticks, value.value, onTick)
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxWidth().height(ThumbHeight).testTag("editor_duration").semantics(properties = semantics),
    ) {
    // Colours are passed as the packed values of the Compose colours, together with the layout
    // direction.
    SliderContent(
        durationTiers, 0f..1f, value.value, onTick, ticks,
        remember { MutableInteractionSource() }, true, swipe, color.value.toLong(),
        LocalLayoutDirection.current == LayoutDirection.Rtl, ComposeHelpers(formatMinutes(shown)),
        MaterialTheme.colorScheme.onSurface.value.toLong(),
    )
    }
}

/**
 * The colour picker: a hue/saturation palette; a tap on it hands the colour under it on as "#RRGGBB".
 */
@Composable
private fun ColorPicker(onPick: (String) -> Unit) {
    // Only colours the user picked are passed on. The AARRGGBB code loses its alpha pair, so
    // "FFFF0000" becomes "#FF0000".
    val state = remember { HsvPickerState { envelope -> if (envelope.isSet) onPick("#" + envelope.hexCode.substring(2)) } }
    // The measured size is stored in the picker state so that updatePosition divides by the real
    // palette size. The hue gradient runs 0 to 360 from left to right and white fades in toward
    // the bottom, matching how HsvPickerState maps a point to hue and saturation.
    androidx.compose.foundation.layout.Box(
        Modifier.size(240.dp, 120.dp).testTag("editor_color_palette").onSizeChanged { state.size = it }
            .background(Brush.horizontalGradient((0..6).map { Color.hsv(it * 60f, 1f, 1f) }))
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
            .pointerInput(state) { detectTapGestures(onTap = ColorPickerLambda(1, state)) }
            .drawWithContent { drawContent(); ColorPickerLambda(0, state)(this) },
    )
}

/** Recurrence: the type, then for a recurring task its interval, week days and end date. */
@Composable
private fun Recurrence(viewModel: EditorViewModel, task: EditorTaskViewEntity, endDatePicker: MutableState<Boolean>) {
    Column {
        // Chips carry the type's value, and RecurringType.from turns the tapped value back into
        // the type.
        Choices(RecurringType.entries.map { it.value to (task.recurringType == it) }) { value ->
            viewModel.onEvent(FilterEvent(RecurringType.from(value)))
        }
        if (task.isRecurring()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The interval is sent one lower or higher than shown, with no bound applied here.
                TextButton(onClick = { viewModel.onEvent(RecurringIntervalSelected(task.recurringInterval - 1)) }) { Text("−") }
                Text("${task.recurringInterval}", Modifier.testTag("editor_interval"))
                TextButton(onClick = { viewModel.onEvent(RecurringIntervalSelected(task.recurringInterval + 1)) }) { Text("+") }
            }
            if (task.recurringType == RecurringType.Weekly) {
                // A tap flips only the day with the tapped label and sends the whole list of days.
                Choices(task.recurringDaysOfWeek.map { it.label to it.isSelected }) { label ->
                    viewModel.onEvent(
                        RecurringDaysOfWeekSelected(
                            task.recurringDaysOfWeek.map { if (it.label == label) it.copy(isSelected = !it.isSelected) else it },
                        ),
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The switch is on while an end date exists. The date button opens the shared date
                // dialog in end-date mode.
                Switch(task.recurringEndDate != null, onCheckedChange = { viewModel.onEvent(ToggleRecurringEndDate(it)) })
                val end = task.recurringEndDate
                if (end != null) {
                    TextButton(onClick = { endDatePicker.value = true }) { Text("${end.weekday} ${end.day} ${end.month}") }
                }
            }
        }
    }
}

/** The suggestions screen: a title to start from, and recent or default tasks to pick. */
@Composable
private fun EmptyEditor(viewModel: EditorViewModel, state: EditorUiState.Empty, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("editor_empty")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) { Icon(Icons.Default.Close, null) }
            OutlinedTextField(
                value = state.title,
                onValueChange = { viewModel.onEvent(StringEvent(it)) },
                modifier = Modifier.weight(1f).testTag("editor_title"),
                singleLine = true,
            )
            // The continue button runs the save action that the Empty state carries.
            IconButton(onClick = state.onSave, modifier = Modifier.testTag("editor_continue")) { Icon(Icons.Default.Check, null) }
        }
        LazyColumn {
            // Picking a suggestion calls a suspend function on the view model, so it runs in this
            // screen's coroutine scope.
            items(state.items) { suggestion ->
                Text(
                    "${suggestion.name.text()}  ${suggestion.startText} – ${suggestion.endText}",
                    Modifier.fillMaxWidth().clickable { scope.launch { viewModel.suggestionSelected(suggestion) } }
                        .padding(vertical = 12.dp).testTag("editor_suggestion"),
                )
            }
        }
    }
}

/** The recurring-task dialogs: which occurrences to change, and the move of one occurrence. */
@Composable
private fun EditorDialogs(viewModel: EditorViewModel, dialog: EditorDialogState) {
    val scope = rememberCoroutineScope()
    when (dialog) {
        // Dismissing this dialog counts as a Cancel answer. Since every answer is offered here,
        // the null that AnswerButtons gives one-off tasks never reaches updateTaskAndSubtasks from
        // this dialog.
        EditorDialogState.AnswerDialog -> AlertDialog(
            onDismissRequest = { scope.launch { viewModel.updateTaskAndSubtasks(TaskAnswer.Cancel) } },
            confirmButton = { AnswerButtons(true) { answer -> scope.launch { viewModel.updateTaskAndSubtasks(answer) } } },
        )
        // Confirming asks to change only this occurrence; dismissing the dialog or tapping Cancel
        // sends false.
        EditorDialogState.DateChangeDialog -> AlertDialog(
            onDismissRequest = { viewModel.onEvent(UpdateOnlyThisOccurrence(false)) },
            confirmButton = { TextButton(onClick = { viewModel.onEvent(UpdateOnlyThisOccurrence(true)) }) { Text(TaskAnswer.OnlyThis.name) } },
            dismissButton = { TextButton(onClick = { viewModel.onEvent(UpdateOnlyThisOccurrence(false)) }) { Text(TaskAnswer.Cancel.name) } },
        )
        else -> Unit
    }
}

/** Only this / this and following / all (for a recurring task), or just all, and cancel. */
@Composable
private fun AnswerButtons(recurring: Boolean, onAnswer: (TaskAnswer?) -> Unit) {
    Column {
        // Recurring tasks get every TaskAnswer in declaration order.
        val answers = if (recurring) TaskAnswer.entries else listOf(TaskAnswer.All, TaskAnswer.Cancel)
        for (answer in answers) {
            TextButton(
                onClick = { onAnswer(if (!recurring && answer == TaskAnswer.All) null else answer) },
                modifier = Modifier.testTag("answer_${answer.name}"),
            ) { Text(answer.name) }
        }
    }
}

/** A row of chips; the selected ones are marked. */
@Composable
private fun Choices(choices: List<Pair<String, Boolean>>, onSelect: (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((key, selected) in choices) {
            // Each chip shows its key as its label and gets a test tag made from that key.
            FilterChip(selected, onClick = { onSelect(key) }, label = { Text(key) }, modifier = Modifier.testTag("choice_$key"))
        }
    }
}

/**
 * Composable because a resource-backed name needs stringResource, which must be read during
 * composition.
 */
@Composable
private fun TaskName.text(): String = when (this) {
    is TaskNameValue -> value
    is StringResource -> stringResource(resId)
}
