/*
 * Draws the timeline tab from the view model's state. Until that state is a Timeline it shows only
 * a progress bar; after that it lays out the month header, the week strip and the day pager, with
 * a floating add button and the dragged-task preview on top. Taps and checks go back through
 * TimelineEventForwarder and TimelineTaskCallbacks. Each dialog state from uiState maps to one
 * dialog or sheet in TimelineDialogs, whose answers are dispatched back as events. For drag and
 * drop, each day chip, row, pager and the add button writes its window bounds into the shared
 * DragAndDropCoordinator.
 */
package app.timeline3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.layout.offset
import app.dimens.TimelineDimens
import app.task.DragAndDropCoordinator
import app.task.DragState
import kotlinx.coroutines.flow.MutableStateFlow
import app.R
import app.icons.iconResourceId
import app.model.TaskAnswer
import app.naming.StringResource
import app.naming.TaskName
import app.naming.TaskNameValue
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.timeline.TimelineLayout
import app.tracking.DropSource
import app.ui.ActionRunner
import app.ui.CopyEditAction
import app.ui.TimerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The timeline tab: the month, the week strip with each day's energy points, and a pager of the
 * three weeks' days, each with its all-day tasks and its rows (tasks, and the gaps between them).
 * The dialogs and sheets the view model asks for show over it.
 */
@Composable
fun TimelineBlock(
    viewModel: TimelineViewModel,
    appState: W.f_2 = remember { W.f_2(false) },
    dragState: MutableState<DragState> = remember { mutableStateOf(DragState()) },
    coordinator: DragAndDropCoordinator = remember { DragAndDropCoordinator(MutableStateFlow(null)) },
    openInbox: () -> Unit = {},
    openEditor: (EditorScreenBundle) -> Unit,
) {
    // The screen state can be something other than a Timeline, for example while loading; the cast
    // below handles that case.
    val screen by viewModel.timeline.collectAsState()
    // Reordering the all-day row reads the selected day's tasks, so they are kept collected.
    viewModel.selectedDayTasks.collectAsState()
    // The current dialog state; TimelineDialogs maps it to what is shown.
    val dialog by viewModel.uiState.collectAsState()
    // remember keyed on the view model keeps one forwarder and one callbacks object, so rows get
    // the same instances across recompositions and new ones only for a new view model.
    val forwarder = remember(viewModel) { TimelineEventForwarder(viewModel) }
    val callbacks = remember(viewModel) { TimelineTaskCallbacks(viewModel) }
    // Any state that is not a Timeline shows just the progress bar and returns before the drag
    // state and layout are set up.
    val timeline = screen as? Timeline
    if (timeline == null) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
        return
    }
    // The day pager's window bounds, written by DayPager and passed to the drag handling.
    val timelineBounds = remember { mutableStateOf(Rect.Zero) }
    // Passed to timelineDragGestures and subtracted in DraggedTask, so the preview's window
    // position becomes a position inside this Box.
    val origin = remember { mutableStateOf(Offset.Zero) }
    // Hands the drag state, the coordinator, the pager bounds and both navigation callbacks to the
    // drag handling before the layout is drawn.
    rememberTimelineDrag(viewModel, timeline, appState, coordinator, dragState, timelineBounds, openEditor, openInbox)
    // The Box stacks the content column, the button and the drag preview; the preview comes last,
    // so it draws above the rows.
    Box(Modifier.fillMaxSize().timelineDragGestures(coordinator, origin)) {
        Column(Modifier.fillMaxSize()) {
            MonthHeader(timeline, forwarder)
            WeekStrip(timeline, forwarder, callbacks, coordinator)
            DayPager(timeline, forwarder, callbacks, openEditor, coordinator, timelineBounds)
        }
        // Opens the editor in create mode for the selected day; the button's window bounds are
        // recorded in the coordinator next to the day and row bounds.
        FloatingActionButton(
            onClick = { openEditor(EditorScreenBundle(null, EditorMode.CREATE, DropSource.ADD_BUTTON, timeline.selectedDay)) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
                .onGloballyPositioned { coordinator.fabBounds.value = it.boundsInWindow() },
        ) {
            Icon(painterResource(R.drawable.ic_add_task), stringResource(R.string.timeline_add_task))
        }
        // Draws nothing when no task is being dragged.
        DraggedTask(dragState.value, origin.value)
    }
    // Placed outside the Box; the dialogs and sheets open in their own windows.
    TimelineDialogs(viewModel, dialog, openEditor)
}

/**
 * The title shows the month and year. Today selects today's key with an empty source, and Calendar
 * opens a date picker whose selection goes to onDaySelected as milliseconds; OK with no date
 * selected only closes the picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MonthHeader(timeline: Timeline, forwarder: TimelineEventForwarder) {
    var showCalendar by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("${timeline.month} ${timeline.year}", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        TextButton(onClick = { forwarder.onDayClicked(WeekDayKey(timeline.today, "")) }) {
            Text(stringResource(R.string.timeline_today))
        }
        TextButton(onClick = { showCalendar = true }) { Text(stringResource(R.string.timeline_calendar)) }
    }
    if (showCalendar) {
        // The picker state is remembered inside the condition, so it is dropped on close and
        // starts without a selection each time the picker opens.
        val state = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = { showCalendar = false },
            confirmButton = {
                TextButton(onClick = {
                    showCalendar = false
                    state.selectedDateMillis?.let { forwarder.onDaySelected(it) }
                }) { Text(stringResource(android.R.string.ok)) }
            },
        ) { DatePicker(state) }
    }
}

/** The days of the selected week; a tap selects a day, the points under it open the energy picker. */
@Composable
private fun WeekStrip(timeline: Timeline, forwarder: TimelineEventForwarder, callbacks: TimelineTaskCallbacks, coordinator: DragAndDropCoordinator) {
    // getOrNull means an out-of-range week index draws no strip at all instead of throwing.
    val week = timeline.weeks.getOrNull(timeline.currentWeekIndex) ?: return
    val footer = timeline.weekDayFooter
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        week.forEach { chip ->
            val selected = chip.key == timeline.selectedDay
            // A tap passes "week" plus the week index as the source. The chip's window bounds are
            // stored under WeekDay(chip.key) for the drag handling.
            Column(
                Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                    .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                    .clickable { forwarder.onDayClicked(WeekDayKey(chip.key, "week${timeline.currentWeekIndex}")) }
                    .onGloballyPositioned { coordinator.weeklyDaysBounds[WeekDay(chip.key)] = it.boundsInWindow() }
                    .padding(vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(chip.shortDay, style = MaterialTheme.typography.labelSmall)
                // Today's date is drawn in the primary colour; other days keep the default text
                // colour.
                Text(chip.dayOfMonth, color = if (chip.isToday) MaterialTheme.colorScheme.primary else Color.Unspecified)
                when (footer) {
                    is DailyEnergyPoints -> {
                        // A day missing from the maps shows a daily level of 20 and 0 task points,
                        // so the footer reads "0/20".
                        val daily = footer.dailyEnergyPoints[chip.key] ?: 20
                        val tasks = footer.tasksEnergyPoints[chip.key] ?: 0
                        Text(
                            "$tasks/$daily",
                            Modifier.clickable {
                                // The picker data carries callbacks.updateEnergyPoints, which
                                // EnergyPicker calls when its OK is pressed.
                                forwarder.onEnergyLevelClicked(
                                    DailyEnergyLevelPickerData(chip.key, chip.shortDay, daily, tasks, callbacks.updateEnergyPoints)
                                )
                            },
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    is TasksThumbnails -> Text(footer.thumbnails[chip.key].orEmpty().take(3), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/** One page a day; settling on a page selects its day, and a selected day scrolls the pager to it. */
@Composable
private fun DayPager(
    timeline: Timeline,
    forwarder: TimelineEventForwarder,
    callbacks: TimelineTaskCallbacks,
    openEditor: (EditorScreenBundle) -> Unit,
    coordinator: DragAndDropCoordinator,
    timelineBounds: MutableState<Rect>,
) {
    // The page count is read from timeline.days on each access. A negative selected index starts
    // the pager on page 0.
    val pagerState = rememberPagerState(initialPage = timeline.selectedDayIndex.coerceAtLeast(0)) { timeline.days.size }
    // selectedIndex is rewritten with the view model's index on every composition, so the settle
    // collector below compares against the latest selection without being restarted.
    val selectedIndex = remember { mutableIntStateOf(timeline.selectedDayIndex) }
    selectedIndex.intValue = timeline.selectedDayIndex
    // Reruns when the selected day or the day list changes. A selected day that is not a page
    // (negative index) leaves the pager where it is.
    LaunchedEffect(timeline.selectedDay, timeline.days) {
        if (timeline.selectedDayIndex >= 0) pagerSelectedDaySyncCoroutine(timeline, pagerState, selectedIndex)
    }
    LaunchedEffect(pagerState, timeline.days) {
        // A page selects its day only once it has settled with no scroll running, and only if it
        // differs from the current selection. For example, swiping from page 3 to 4 emits (4,
        // false), 4 differs from 3, and day 4 is selected. The range check skips pages that are
        // gone from a shorter day list.
        snapshotFlow { pagerState.settledPage to pagerState.isScrollInProgress }.collect { (page, scrolling) ->
            if (!scrolling && page != selectedIndex.intValue && page in timeline.days.indices) {
                forwarder.onDayClicked(WeekDayKey(timeline.days[page].key, ""))
            }
        }
    }
    // The pager's window bounds go to timelineBounds for the drag handling.
    HorizontalPager(pagerState, Modifier.fillMaxSize().onGloballyPositioned { timelineBounds.value = it.boundsInWindow() }) { page ->
        val day = timeline.days[page].key
        // Tapping a gap opens the editor in create mode for this day, with the gap's start as
        // fractional hours: a gap starting at 14:30 gives 14 + 30/60 = 14.5.
        DayTimeline(
            day,
            coordinator,
            timeline.allDayTasks[day].orEmpty(),
            timeline.timeline[day].orEmpty(),
            timeline.timelineLayout,
            forwarder,
            callbacks,
        ) { gap ->
            openEditor(
                EditorScreenBundle(
                    null, EditorMode.CREATE, DropSource.ADD_BUTTON, day,
                    startTime = gap.startTime.hourOfDay + gap.startTime.minuteOfHour / 60f
                )
            )
        }
    }
}

/**
 * One day's page has a horizontal row of all-day chips, a message when the day has nothing, then
 * the timed rows and gaps, and finally a bottom spacer. The fixed keys "all_day", "empty" and
 * "bottom" keep those items apart from the row keys.
 */
@Composable
private fun DayTimeline(
    day: String,
    coordinator: DragAndDropCoordinator,
    allDay: List<AllDayTaskEntity>,
    rows: TimelineList,
    layout: TimelineLayout,
    forwarder: TimelineEventForwarder,
    callbacks: TimelineTaskCallbacks,
    onAddInGap: (GapViewEntity) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        if (allDay.isNotEmpty()) {
            item(key = "all_day") {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each all-day chip records its bounds in allDayTasksBounds under the day and
                    // task id; a tap goes to onTaskClicked.
                    items(allDay, key = { it.id }) { task ->
                        Text(
                            taskTitle(task.title),
                            Modifier.dragBounds(coordinator.allDayTasksBounds, day, task.id)
                                .clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.secondaryContainer)
                                .clickable { forwarder.onTaskClicked(task) }.padding(12.dp, 6.dp),
                            textDecoration = if (task.hasCompletedAt) TextDecoration.LineThrough else null,
                        )
                    }
                }
            }
        }
        // The empty message needs both lists empty, so a day with only all-day tasks shows no
        // message.
        if (rows.isEmpty() && allDay.isEmpty()) {
            item(key = "empty") { Text(stringResource(R.string.timeline_empty), Modifier.padding(16.dp)) }
        }
        // Rows are keyed by their item key, so their state follows them when rows reorder. Tasks
        // and gaps both record bounds in timelineTasksBounds. Gaps are indented by the gutter
        // width plus spacing.
        items(rows, key = { it.key }) { item ->
            when (item) {
                is TimedTaskItem -> TaskRow(item.task, forwarder, callbacks, Modifier.dragBounds(coordinator.timelineTasksBounds, day, item.id))
                is GapItem -> TimerItem(Modifier.dragBounds(coordinator.timelineTasksBounds, day, item.id).padding(start = TimelineDimens.gutterWidth + TimelineDimens.gutterSpacing, top = 4.dp, bottom = 4.dp), item.task, layout) {
                    onAddInGap(item.task)
                }
            }
        }
        // Leaves 88dp of room after the last row, at the bottom of the page where the floating add
        // button sits.
        item(key = "bottom") { Spacer(Modifier.height(88.dp)) }
    }
}

/** A task: its icon in its colour, time, title, progress while it runs, subtasks done and energy. */
@Composable
private fun TaskRow(task: TimelineTaskViewEntity, forwarder: TimelineEventForwarder, callbacks: TimelineTaskCallbacks, modifier: Modifier) {
    // A tap anywhere on the row except the check box goes to onTaskClicked.
    Row(modifier.fillMaxWidth().clickable { forwarder.onTaskClicked(task) }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon column is 80% of the task's height in dp, and never less than 44dp: a height of
        // 100 gives 80dp, and a height of 40 gives 32dp, which is raised to 44dp.
        Box(
            Modifier.size(44.dp, (task.height * 0.8f).dp.coerceAtLeast(44.dp)).clip(RoundedCornerShape(22.dp))
                .background(taskColor(task)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(painterResource(iconResourceId(task.symbol.code)), task.symbol.name, Modifier.size(22.dp))
        }
        Spacer(Modifier.width(TimelineDimens.gutterSpacing))
        Column(Modifier.weight(1f)) {
            Text(task.getTimeText(""), style = MaterialTheme.typography.labelMedium)
            Text(
                taskTitle(task.title),
                style = MaterialTheme.typography.bodyLarge,
                textDecoration = if (task.hasCompletedAt) TextDecoration.LineThrough else null,
            )
            // Completed subtasks over the total, for example "2/5", then the energy points if
            // monitoring is on and there are points; the two parts are joined by two spaces.
            val details = buildList {
                if (task.subtasks.isNotEmpty()) add("${task.subtasks.count { it.isCompleted }}/${task.subtasks.size}")
                if (task.energyMonitor.isEnabled && task.energyMonitor.energyPoints.isNotEmpty()) add("⚡${task.energyMonitor.energyPoints}")
            }
            if (details.isNotEmpty()) Text(details.joinToString("  "), style = MaterialTheme.typography.labelSmall)
            // Progress is 1 minus percentageToFinish, so 0.25 left shows the bar three quarters
            // full.
            if (task.isInProgress) LinearProgressIndicator({ 1f - task.percentageToFinish }, Modifier.fillMaxWidth().padding(top = 2.dp))
        }
        // The new checked state goes to callbacks.onTaskChecked.
        Checkbox(task.hasCompletedAt, { callbacks.onTaskChecked(task, it) })
    }
}

/** The task being dragged, at the finger, with the start and end it would land on. */
@Composable
private fun DraggedTask(drag: DragState, origin: Offset) {
    val task = drag.activeTask ?: return
    // Places the preview at the row's starting window position plus the drag offset, minus the Box
    // origin, truncated to whole pixels: a row at x 100, dragged 30, with an origin at x 20 lands
    // at 110.
    Column(
        Modifier.offset { IntOffset((drag.initialRowX + drag.dragOffsetX - origin.x).toInt(), (drag.initialRowY + drag.dragOffsetY - origin.y).toInt()) }
            .clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.tertiaryContainer).padding(12.dp, 6.dp),
    ) {
        Text(task.title, style = MaterialTheme.typography.bodyLarge)
        // Until the drag supplies new start and end labels, the task's current times are shown.
        Text("${drag.newStartTimeLabel ?: task.startTimeText} - ${drag.newEndTimeLabel ?: task.endTimeText}", style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * A title is either literal text or a string resource resolved in the current configuration.
 */
@Composable
private fun taskTitle(title: TaskName): String = when (title) {
    is TaskNameValue -> title.value
    is StringResource -> stringResource(title.resId)
}

/**
 * Only values starting with "#" are parsed. Any other value, or one parseColor rejects, falls back
 * to the primary container colour.
 */
@Composable
private fun taskColor(task: TimelineTaskViewEntity): Color = task.color.value.let { value ->
    if (value.startsWith("#")) runCatching { Color(android.graphics.Color.parseColor(value)) }.getOrNull() else null
} ?: MaterialTheme.colorScheme.primaryContainer

/** The dialog or sheet the view model shows; each answer goes back to it as an event. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimelineDialogs(viewModel: TimelineViewModel, dialog: TimelineDialog, openEditor: (EditorScreenBundle) -> Unit) {
    // A scope tied to this composition; the details sheet launches the complete or reopen update
    // in it.
    val scope = rememberCoroutineScope()
    val close = { viewModel.clearSelection() }
    val loading = remember { mutableStateOf(false) }
    // Each dialog state maps to one dialog or sheet. Most dismissals just clear the selection,
    // while the move and recurring-change dialogs send cancel events instead. States not listed
    // draw nothing.
    when (dialog) {
        is ShowTaskDetails -> ModalBottomSheet(onDismissRequest = close) {
            // Swiping the sheet away clears the selection.
            TaskDetails(viewModel, dialog.details, scope, openEditor)
        }
        is ShowDeleteTaskDialog -> RecurringChoice(
            R.string.timeline_delete_question, dialog.task.isRecurring, close,
        ) { answer -> viewModel.dispatch(DeleteTask(dialog.task, answer)); close() }
        is ShowHideTaskDialog -> AlertDialog(
            onDismissRequest = close,
            text = { Text(stringResource(R.string.timeline_hide_question)) },
            confirmButton = { TextButton(onClick = { viewModel.dispatch(HideTask(dialog.task)); close() }) { Text(stringResource(R.string.timeline_hide)) } },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(android.R.string.cancel)) } },
        )
        is ShowMoveTaskDialog -> AlertDialog(
            onDismissRequest = CancelMove(viewModel, dialog),
            text = { Text(stringResource(R.string.timeline_move_question)) },
            confirmButton = {
                TextButton(onClick = {
                    SaveAction(loading, viewModel, dialog.dropType, dialog.task, dialog.fromDay, dialog.toDay, dialog.targetIndex, dialog.newStartTime).invoke()
                }) { Text(stringResource(R.string.timeline_move)) }
            },
            dismissButton = { TextButton(onClick = CancelMove(viewModel, dialog)) { Text(stringResource(android.R.string.cancel)) } },
        )
        is ShowUpdateRecurringTaskDialog -> RecurringChoice(R.string.timeline_change_question, true, {
            // Dismissing runs CancelAction with the drop data. An answer dispatches
            // UpdateRecurringTask with the same data plus the answer; this branch does not clear
            // the selection itself.
            CancelAction(loading, viewModel, dialog.dropType, dialog.task, dialog.day, dialog.newStartTime, dialog.targetIndex).invoke()
        }) { answer ->
            viewModel.dispatch(UpdateRecurringTask(dialog.dropType, dialog.task, dialog.day, dialog.newStartTime, dialog.targetIndex, answer))
        }
        is ShowDeleteOptionsDialog -> RecurringChoice(R.string.timeline_delete_question, true, dialog.options.cancel) { answer ->
            when (answer) {
                // Each answer calls the matching option callback, and Cancel calls none.
                TaskAnswer.OnlyThis -> dialog.options.onlyThis()
                TaskAnswer.ThisAndFollowing -> dialog.options.thisAndFollowing()
                TaskAnswer.All -> dialog.options.all()
                TaskAnswer.Cancel -> Unit
            }
            // The selection is cleared after every answer, Cancel included.
            close()
        }
        is ShowCannotMoveDialog -> AlertDialog(
            onDismissRequest = close,
            text = { Text(stringResource(R.string.timeline_cannot_move)) },
            confirmButton = { TextButton(onClick = close) { Text(stringResource(android.R.string.ok)) } },
        )
        is ShowDailyEnergyLevelPicker -> EnergyPicker(dialog.data) { DismissAction(loading, viewModel, 0).invoke() }
        is EditTaskState -> {
            // Keyed on the dialog, so the selection is cleared once for each EditTaskState value
            // rather than on every recomposition.
            LaunchedEffect(dialog) { close() }
        }
        else -> Unit
    }
}

/**
 * Dismissing or cancelling the move dialog dispatches MoveRecurringTask with the same drop data
 * and false as its last argument.
 */
private class CancelMove(val viewModel: TimelineViewModel, val dialog: ShowMoveTaskDialog) : () -> Unit {
    override fun invoke() = viewModel.dispatch(
        MoveRecurringTask(dialog.dropType, dialog.task, dialog.fromDay, dialog.toDay, dialog.targetIndex, dialog.newStartTime, false)
    )
}

/** Asks a question; for a recurring task, which of its days: only this, this and following, or all. */
@Composable
private fun RecurringChoice(question: Int, recurring: Boolean, onCancel: () -> Unit, onAnswer: (TaskAnswer) -> Unit) {
    // For a recurring task the three scope answers are buttons under the question, and there is no
    // confirm button. Otherwise a single OK answers All. Cancel and dismissal both call onCancel.
    AlertDialog(
        onDismissRequest = onCancel,
        text = {
            Column {
                Text(stringResource(question))
                if (recurring) {
                    TextButton(onClick = { onAnswer(TaskAnswer.OnlyThis) }) { Text(stringResource(R.string.timeline_only_this)) }
                    TextButton(onClick = { onAnswer(TaskAnswer.ThisAndFollowing) }) { Text(stringResource(R.string.timeline_this_and_following)) }
                    TextButton(onClick = { onAnswer(TaskAnswer.All) }) { Text(stringResource(R.string.timeline_all)) }
                }
            }
        },
        confirmButton = {
            if (!recurring) TextButton(onClick = { onAnswer(TaskAnswer.All) }) { Text(stringResource(R.string.timeline_ok)) }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** The details of a task with its subtasks and actions: complete or reopen, edit, copy, duplicate, hide, delete. */
@Composable
private fun TaskDetails(viewModel: TimelineViewModel, details: TaskDetailsAndActions, scope: CoroutineScope, openEditor: (EditorScreenBundle) -> Unit) {
    val task = details.task
    val close = { viewModel.clearSelection() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(taskTitle(task.title), style = MaterialTheme.typography.titleLarge)
        Text("${task.longDate}, ${task.getTimeText("")}", style = MaterialTheme.typography.bodyMedium)
        // The time zone line shows only for tasks that have a zone bundle.
        task.timezoneBundle?.let { Text(it.label, style = MaterialTheme.typography.bodySmall) }
        if (task.note.isNotEmpty()) Text(task.note, Modifier.padding(top = 8.dp))
        task.subtasks.forEach { subtask ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Checking a subtask calls details.completeSubtask directly with the new state.
                Checkbox(subtask.isCompleted, { details.completeSubtask(subtask, it) })
                Text(subtask.title, textDecoration = if (subtask.isCompleted) TextDecoration.LineThrough else null)
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // Launches ZonedTimeUpdateLambda in the sheet's scope with the opposite of the task's
            // current completion.
            TextButton(onClick = {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = ZonedTimeUpdateLambda(viewModel, task, !task.hasCompletedAt, null) as suspend CoroutineScope.() -> Unit)
            }) {
                Text(stringResource(if (task.hasCompletedAt) R.string.timeline_reopen else R.string.timeline_complete))
            }
            // Edit and Copy run the same CopyEditAction, with 1 as the last argument for Edit and
            // 0 for Copy.
            TextButton(onClick = { CopyEditAction(openEditor, details, task.day, close, 1).invoke() }) {
                Text(stringResource(R.string.timeline_edit))
            }
            TextButton(onClick = { CopyEditAction(openEditor, details, task.day, close, 0).invoke() }) {
                Text(stringResource(R.string.timeline_copy))
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Duplicating dispatches the event, then clears the selection, which closes the sheet.
            TextButton(onClick = { viewModel.dispatch(DuplicateTask(task)); viewModel.clearSelection() }) {
                Text(stringResource(R.string.timeline_duplicate))
            }
            // Hide shows only for hideable tasks. Hide runs ActionRunner with 0 and Delete runs it
            // with 1.
            if (task.isHideable) {
                TextButton(onClick = { ActionRunner(details, 0).invoke() }) { Text(stringResource(R.string.timeline_hide)) }
            }
            TextButton(onClick = { ActionRunner(details, 1).invoke() }) { Text(stringResource(R.string.timeline_delete)) }
        }
    }
}

/** The daily energy level of a day, against the energy its tasks take. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EnergyPicker(data: DailyEnergyLevelPickerData, onDismiss: () -> Unit) {
    // remember keyed on the data resets the slider to the day's stored level whenever new picker
    // data arrives.
    var points by remember(data) { mutableIntStateOf(data.dailyEnergyPoints) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.timeline_energy_title, data.dayFormat), style = MaterialTheme.typography.titleMedium)
            Text("${data.tasksEnergyPoints}/$points")
            // A range of 0 to 40 with 39 steps gives 41 stops, one per whole point; toInt drops
            // any fraction.
            Slider(points.toFloat(), { points = it.toInt() }, valueRange = 0f..40f, steps = 39)
            // OK saves the slider value through updateEnergyPoints, then runs the dismiss action.
            // Dismissing the sheet any other way runs only the dismiss action, without saving.
            TextButton(onClick = { data.updateEnergyPoints(data.day, points); onDismiss() }) {
                Text(stringResource(R.string.timeline_ok))
            }
        }
    }
}
