/*
 * Drives EditorViewModel through whole editing flows under Robolectric: new, edited, copied,
 * recurring, inbox and AI-suggested tasks, plus alerts on the free and pro plans. viewModel()
 * builds each editor from a SavedStateHandle holding the navigation arguments and from
 * collaborators shared through a TestGraph. A test sends events with onEvent, or calls
 * buttonAction or updateTaskAndSubtasks, then waits on the editor's state flows with await and
 * reads back what the repository stored. The last tests render EditorRoute in a Robolectric
 * activity and act on semantics nodes found by test tag. The pro plan is switched on by writing an
 * active "pro" entitlement into Purchases.sharedInstance.
 */
package app.editor

import app.awaitLooper
import app.freshComposeDispatcher
import app.TestGraph
import app.allNodes
import app.taggedNode
import app.text
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.navigation.NavigationHandler
import app.ui.compose4.EditorRoute
import org.robolectric.Robolectric
import app.alarms.AlarmCoordinates
import com.revenuecat.purchases.EntitlementInfo
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import androidx.lifecycle.SavedStateHandle
import app.calendar.SelectedDayStore
import app.config.ClockConfig
import app.data.local.AlertFactory
import app.energy.EnergyLevel
import app.flow.PendingAiTaskRepository
import app.model.AlertType
import app.model.ColorPreset
import app.model.CustomColor
import app.model.PresetColor
import app.model.RecurringType
import app.model.Subtask
import app.model.Task
import app.model.TaskAnswer
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.naming.TaskNameValue
import app.navigation.EditorMode
import app.planner.ConflictDetector
import app.planner.SuggestionFactory
import app.resources.ResourceReader
import app.subscription.AlertRepository
import app.subscription.OccurrenceResolver
import app.subscription.SubscriptionManager
import app.tracking.ClockProvider
import app.tracking.Event
import app.tracking.Screen
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import events.EventStore
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class EditorViewModelTest {

    /**
     * The graph supplies the context, database, providers, preferences, repository, scheduler and
     * processor, and it is closed after every test.
     */
    private val graph = TestGraph()
    private val context = graph.context
    private val database = graph.database
    private val dateTimeProvider = graph.dateTimeProvider
    private val preferences = graph.preferences
    private val repository = graph.repository
    private val scheduler = graph.scheduler
    private val finder = AvailableTimeFinder(repository, OccurrenceResolver(Dispatchers.Default), dateTimeProvider, scheduler)
    private val pro = AlertRepository(Dispatchers.Default)
    private val alertFactory = AlertFactory(preferences, i(26), dateTimeProvider, pro)
    private val conflicts = ConflictDetector(scheduler, dateTimeProvider, ClockProvider(dateTimeProvider, ClockConfig(26)))
    private val symbols = EventStore(context, ResourceReader(context), g_2(), Dispatchers.IO, Dispatchers.Default)
    /**
     * Filled by the tracker passed to every editor, so a test can assert which events a flow
     * produced.
     */
    private val events = mutableListOf<Event>()
    /**
     * The editor writes the day of a saved task here, as the first test checks.
     */
    private val selectedDay = SelectedDayStore()
    /**
     * This store is shared with the editors, so a test can seed a pending AI task and then read
     * what the editor created from it.
     */
    private val pendingAiTasks = PendingAiTaskRepository()
    /**
     * Every editor opens on this day through the selectedDayParam argument.
     */
    private val day = "2030-06-03"
    /**
     * A fixed UTC time used as the creation time of tasks and subtasks.
     */
    private val now = DateTime(2030, 6, 1, 8, 0, DateTimeZone.UTC)

    init {
        // Configures Purchases once per test instance, before any editor is built.
        // Purchases.sharedInstance then exists for the SubscriptionManager and for the tests that
        // write the pro entitlement.
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").appUserID("USER").build())
    }

    @After
    fun close() {
        graph.close()
    }

    /**
     * Each call builds a fresh editor and a fresh SubscriptionManager. taskId is null for a new
     * task and the mode is stored by name. With openDirectly false the editor starts on its Empty
     * suggestions state; with true it goes straight to EditTask. loadAi makes it take the pending
     * AI task.
     */
    private fun viewModel(mode: EditorMode, taskId: String? = null, openDirectly: Boolean = false, loadAi: Boolean = false) = EditorViewModel(
        SavedStateHandle(
            mapOf(
                "taskId" to taskId, "editorStatusParam" to mode.name, "selectedDayParam" to day,
                "openTaskDetailsDirectly" to openDirectly, "analyticsSourceParam" to "add_button", "loadPendingAiTask" to loadAi,
            ),
        ),
        SuggestionFactory(i(26), finder, dateTimeProvider, symbols),
        repository,
        EditorTaskMapper().apply {
            // The mapper's collaborators are assigned as properties after construction, each from
            // this test's own objects.
            dateTimeProvider = this@EditorViewModelTest.dateTimeProvider
            taskRepository = finder
            authManager = pro
            syncManager = ResourceReader(context)
            preferences = this@EditorViewModelTest.preferences
            eventProcessor = alertFactory
            databaseRepository = conflicts
        },
        i(26),
        dateTimeProvider,
        preferences,
        finder,
        graph.processor,
        context.getSharedPreferences("id_preferences", Context.MODE_PRIVATE),
        symbols,
        alertFactory,
        conflicts,
        pendingAiTasks,
        selectedDay,
        // The pro state settles first, so its one refresh of the editor can't undo a later edit.
        SubscriptionManager().also { manager -> await { !manager.proState.value.isLoading } },
        object : AnalyticsTracker {
            // Records every tracked event in order. Screen captures are dropped.
            override fun captureEvent(event: Event) {
                events += event
            }

            override fun captureScreen(screen: Screen) = Unit
        },
        g_2(),
    )

    @Test
    fun newTaskWithSubtasksAndAlertsIsSavedOnItsDay() {
        // With CREATE and openDirectly the editor opens on an empty EditTask, which edit awaits.
        val editor = viewModel(EditorMode.CREATE, openDirectly = true)
        // The first state is kept so its generated id can be compared with the saved row.
        val state = edit(editor)
        assertEquals(EditorMode.CREATE, editor.editorMode)
        editor.onEvent(StringEvent("Run"))
        editor.onEvent(AddSubtaskEntry)
        editor.onEvent(AddSubtaskEntry)
        await { edit(editor).task.subtasks.size == 2 }
        // Writing textState directly stands in for typing into each subtask's field.
        edit(editor).task.subtasks.forEachIndexed { index, subtask -> subtask.textState.value = "step $index" }
        editor.onEvent(AddOffsetAlert(15))
        await { edit(editor).task.alerts.any { it.type == AlertType.Offset } }
        edit(editor).buttonAction()
        await { editor.dialogState.value is EditorDialogState.Close }

        // Takes one snapshot of the day's tasks; single() fails unless exactly one task was saved.
        val saved = runBlocking { repository.observeTasksOn(day).first() }.single()
        assertEquals(state.task.id, saved.id)
        assertEquals("Run", saved.title)
        assertEquals(listOf("step 0", "step 1"), saved.subtasks.sortedBy { it.position }.map { it.title })
        assertTrue(saved.reminders.any { it.type == AlertType.Offset && it.offset == 15 })
        assertEquals(EditorDialogState.Close(day), editor.dialogState.value)
        assertEquals(day, selectedDay.selectedDay.value.toLocalDate().toString())
        // Saving a new task tracks one event and nothing else.
        assertEquals(listOf("Task Created"), events.map { it.name })
    }

    @Test
    fun storedTaskIsEditedAndSaved() {
        // The task is stored with one subtask, so the test can check that editing the title keeps
        // it.
        save(task("t1", day), Subtask("s1", "t1", "old", 0, now))
        val editor = viewModel(EditorMode.EDIT, "t1")
        assertEquals(TaskNameValue("t1"), edit(editor).task.name)
        editor.onEvent(StringEvent("Read"))
        editor.onEvent(EnergyLevelSelected(EnergyLevel.High))
        await { edit(editor).task.energyMonitor.energyLevel == EnergyLevel.High }
        // The SaveTask event saves just as buttonAction does in the other tests.
        editor.onEvent(SaveTask)
        await { editor.dialogState.value is EditorDialogState.Close }

        val saved = stored("t1")
        assertEquals("Read", saved.title)
        assertEquals(EnergyLevel.High, saved.energy)
        assertEquals(listOf("old"), saved.subtasks.map { it.title })
    }

    @Test
    fun colourSymbolAndDurationAreSavedAndTheCustomColourIsKeptAsRecent() {
        save(task("t1", day))
        val editor = viewModel(EditorMode.EDIT, "t1")
        edit(editor)
        editor.onEvent(CustomColorSelected("#3366FF"))
        editor.onEvent(IconUpdated("figure.run", "e900"))
        editor.onEvent(DurationSelected(90))
        await { edit(editor).task.duration == 90 }
        // The stored task starts at 9:00, so a 90-minute duration ends it at 10:30.
        assertEquals(LocalTime(10, 30), edit(editor).task.endTime)
        editor.onEvent(SaveTask)
        await { editor.dialogState.value is EditorDialogState.Close }

        val saved = stored("t1")
        assertEquals(CustomColor("#3366FF"), saved.color)
        assertEquals(TaskSymbol("figure.run", "e900"), saved.icon)
        assertEquals(90, saved.duration)
        // The recent colours are read from one snapshot of the preferences DataStore.
        val recent = runBlocking { preferences.readRecentColors(preferences.dataStore.data.first()) }
        assertEquals(listOf(CustomColor("#3366FF")), recent)
    }

    @Test
    fun recurringEditAsksWhichOccurrencesAndAppliesEachAnswer() {
        // A daily series from 2030-06-01; the editor opens its occurrence on 2030-06-03.
        val series = task("r1", "2030-06-01").copy(recurrence = RecurringType.Daily, recurrenceStartDate = "2030-06-01")

        save(series)
        val onlyThis = changeTitle(viewModel(EditorMode.EDIT, "r1"), "Swim")
        // Passing the answer straight to updateTaskAndSubtasks stands in for the dialog that would
        // ask for it.
        runBlocking { onlyThis.updateTaskAndSubtasks(TaskAnswer.OnlyThis) }
        val onDay = runBlocking { repository.observeTasksOn(day).first() }
        assertEquals(listOf("Swim"), onDay.map { it.title })
        assertEquals(RecurringType.Once, onDay.single().recurrence)
        // The 3rd becomes its own Once task titled Swim, while the 4th still shows the series
        // under its old title.
        assertEquals(listOf("r1"), runBlocking { repository.observeTasksOn("2030-06-04").first() }.map { it.title })

        database.clearAllTables()
        save(series)
        val following = changeTitle(viewModel(EditorMode.EDIT, "r1"), "Swim")
        runBlocking { following.updateTaskAndSubtasks(TaskAnswer.ThisAndFollowing) }
        // The original series now ends on the 2nd, the day before the edited occurrence's day, and
        // a new series titled Swim covers the days from then on.
        assertEquals("2030-06-02", stored("r1").recurrenceEndDate)
        assertEquals(listOf("r1"), runBlocking { repository.observeTasksOn("2030-06-02").first() }.map { it.title })
        assertEquals(listOf("Swim"), runBlocking { repository.observeTasksOn("2030-06-05").first() }.map { it.title })

        database.clearAllTables()
        save(series)
        val all = changeTitle(viewModel(EditorMode.EDIT, "r1"), "Swim")
        runBlocking { all.updateTaskAndSubtasks(TaskAnswer.All) }
        assertEquals("Swim", stored("r1").title)
        // With All the series itself is renamed, so the change shows from its first day.
        assertEquals(listOf("Swim"), runBlocking { repository.observeTasksOn("2030-06-01").first() }.map { it.title })

        val cancelled = changeTitle(viewModel(EditorMode.EDIT, "r1"), "Walk")
        runBlocking { cancelled.updateTaskAndSubtasks(TaskAnswer.Cancel) }
        // Cancel hides the dialog and saves nothing, so the title stays Swim.
        assertEquals(EditorDialogState.Hidden, cancelled.dialogState.value)
        assertEquals("Swim", stored("r1").title)
    }

    @Test
    fun singleAndRecurringTasksConvertIntoEachOther() {
        save(task("t1", day))
        val single = viewModel(EditorMode.EDIT, "t1")
        edit(single)
        single.onEvent(FilterEvent(RecurringType.Weekly))
        await { edit(single).task.recurringType == RecurringType.Weekly }
        single.onEvent(SaveTask)
        await { single.dialogState.value is EditorDialogState.Close }
        // Turning a single task into a series marks the original deleted rather than removing it,
        // and stores the series under a new id.
        assertTrue(stored("t1").isDeleted)
        val series = runBlocking { repository.observeTasks().first() }.single { !it.isDeleted }
        assertEquals(RecurringType.Weekly, series.recurrence)
        // The 10th is one week after the 3rd, so the weekly series occurs there.
        assertEquals(listOf(series.id), runBlocking { repository.observeTasksOn("2030-06-10").first() }.map { it.id })

        val recurring = viewModel(EditorMode.EDIT, series.id)
        edit(recurring)
        recurring.onEvent(FilterEvent(RecurringType.Once))
        await { edit(recurring).task.recurringType == RecurringType.Once }
        recurring.onEvent(SaveTask)
        await { recurring.dialogState.value is EditorDialogState.Close }
        // Going back to Once marks the series deleted and leaves one Once task on the day and none
        // a week later.
        assertTrue(stored(series.id).isDeleted)
        assertEquals(listOf(RecurringType.Once), runBlocking { repository.observeTasksOn(day).first() }.map { it.recurrence })
        assertEquals(emptyList<Task>(), runBlocking { repository.observeTasksOn("2030-06-10").first() })
    }

    @Test
    fun taskIsDeletedAndAnEditCanBeDiscarded() {
        save(task("t1", day))
        val discarded = viewModel(EditorMode.EDIT, "t1")
        edit(discarded)
        discarded.onEvent(StringEvent("Changed"))
        discarded.onEvent(CloseEditor)
        // Closing without saving sends TaskAction on uiEvents and leaves the stored title as it
        // was.
        await { discarded.uiEvents.value == TaskAction }
        assertEquals("t1", stored("t1").title)

        val editor = viewModel(EditorMode.EDIT, "t1")
        edit(editor)
        // DeleteTask(null) removes the task from the day's list once the editor closes.
        editor.onEvent(DeleteTask(null))
        await { editor.dialogState.value is EditorDialogState.Close }
        assertEquals(emptyList<Task>(), runBlocking { repository.observeTasksOn(day).first() })
    }

    @Test
    fun copyIsSavedAsANewTaskBesideTheOriginal() {
        save(task("t1", day), Subtask("s1", "t1", "step", 0, now))
        val editor = viewModel(EditorMode.COPY, "t1")
        val copy = edit(editor).task
        // A copy gets a new id at once, before it is saved.
        assertTrue(copy.id != "t1")
        editor.buttonAction()
        await { editor.dialogState.value is EditorDialogState.Close }

        val onDay = runBlocking { repository.observeTasksOn(day).first() }
        assertEquals(setOf("t1", copy.id), onDay.map { it.id }.toSet())
        // The copy keeps the original's title, and each task ends up with its own copy of the
        // subtask.
        assertEquals(listOf("t1", "t1"), onDay.map { it.title })
        assertEquals(listOf("step"), stored(copy.id).subtasks.map { it.title })
        assertEquals(listOf("step"), stored("t1").subtasks.map { it.title })
    }

    @Test
    fun copyOfASeriesKeepsItsEndDate() {
        save(task("r1", "2030-06-01").copy(recurrence = RecurringType.Daily, recurrenceStartDate = "2030-06-01", recurrenceEndDate = "2030-07-01"))
        val editor = viewModel(EditorMode.COPY, "r1")
        val copy = edit(editor).task
        editor.buttonAction()
        await { editor.dialogState.value is EditorDialogState.Close }
        // The copy keeps the series' end date rather than being left without one.
        assertEquals("2030-07-01", stored(copy.id).recurrenceEndDate)
    }

    @Test
    fun newAllDayTaskGetsTheAllDayReminderRows() {
        val editor = viewModel(EditorMode.ALL_DAY, openDirectly = true)
        assertTrue(edit(editor).task.isAllDay)
        // An ALL_DAY editor starts with an all-day task whose default alerts are all of type Time.
        assertEquals(listOf(AlertType.Time), edit(editor).task.alerts.map { it.type }.distinct())
    }

    @Test
    fun emptyScreenOffersRecentTasksThenTheDefaults() {
        save(task("t1", day).copy(title = "Yoga"))
        val editor = viewModel(EditorMode.CREATE)
        // Without openDirectly the editor waits on its Empty state of suggestions instead of
        // EditTask.
        await { editor.uiState.value is EditorUiState.Empty }
        val empty = editor.uiState.value as EditorUiState.Empty
        assertEquals(listOf(TaskNameValue("Yoga")), empty.items.take(1).map { it.name })
        // The stored Yoga task, which lasts 30 minutes, comes first, followed by four default
        // suggestions of 15, 90, 10 and 45 minutes.
        assertEquals(listOf(30, 15, 90, 10, 45), empty.items.map { it.duration })

        // Choosing a suggestion opens it for editing, and saving it adds a second Yoga task beside
        // the stored one.
        runBlocking { editor.suggestionSelected(empty.items.first()) }
        edit(editor).buttonAction()
        await { editor.dialogState.value is EditorDialogState.Close }
        assertEquals(listOf("Yoga", "Yoga"), runBlocking { repository.observeTasksOn(day).first() }.map { it.title })
    }

    @Test
    fun pendingAiTaskIsShownFirstAndSavedAsNew() {
        pendingAiTasks.setPendingAiTask(task("ai", day).copy(title = "Plan"))
        // The pending AI task takes the place of the "other" task id, and loading it clears it
        // from the store.
        val editor = viewModel(EditorMode.ADD, "other", loadAi = true)
        assertEquals(TaskNameValue("Plan"), edit(editor).task.name)
        assertEquals(null, pendingAiTasks.pendingTask)
        changeTitle(editor, "Plan the week")
        edit(editor).buttonAction()
        await { editor.dialogState.value is EditorDialogState.Close }
        assertEquals("Plan the week", stored("ai").title)
        // The task is saved under the AI task's id and is published as createdTask.
        assertEquals("ai", pendingAiTasks.createdTask.value?.id)
    }

    @Test
    fun timeDayNotesAndKindAreSaved() {
        save(task("t1", day))
        val editor = viewModel(EditorMode.EDIT, "t1")
        edit(editor)
        // Setting the start to 14:00 and then the end to 15:30 gives a duration of 90 minutes.
        editor.onEvent(StartTimeSelectedOnPicker(14, 0, 0))
        await { edit(editor).task.startTime == LocalTime(14, 0) }
        editor.onEvent(EndTimeSelectedOnPicker(15, 30, 0))
        await { edit(editor).task.duration == 90 }
        // UTC midnight of 5 June selects the day with key 2030-06-05.
        editor.onEvent(SelectDay(DateTime(2030, 6, 5, 0, 0, DateTimeZone.UTC).millis))
        await { edit(editor).task.day.key == "2030-06-05" }
        edit(editor).task.notes.text.value = "bring water"
        editor.onEvent(SaveTask)
        await { editor.dialogState.value is EditorDialogState.Close }
        val saved = stored("t1")
        // The start is stored as float hours, so 14:00 is saved as 14f.
        assertEquals(listOf(14f, 90f), listOf(saved.startTime, saved.duration.toFloat()))
        assertEquals(listOf("2030-06-05", "bring water"), listOf(saved.date, saved.notes))

        val allDay = viewModel(EditorMode.EDIT, "t1")
        edit(allDay)
        allDay.onEvent(ShowAsAllDay)
        await { edit(allDay).task.isAllDay }
        allDay.onEvent(SaveTask)
        await { allDay.dialogState.value is EditorDialogState.Close }
        assertTrue(stored("t1").isAllDay)

        // An INBOX editor starts a task in the inbox, and it is stored with isInbox set.
        val inbox = viewModel(EditorMode.INBOX, openDirectly = true)
        assertTrue(edit(inbox).task.isInInbox)
        inbox.buttonAction()
        await { inbox.dialogState.value is EditorDialogState.Close }
        assertTrue(stored(edit(inbox).task.id).isInbox)
    }

    @Test
    fun recurrenceIntervalWeekDaysAndEndDateAreSaved() {
        val editor = viewModel(EditorMode.CREATE, openDirectly = true)
        edit(editor)
        editor.onEvent(FilterEvent(RecurringType.Weekly))
        await { edit(editor).task.recurringType == RecurringType.Weekly }
        editor.onEvent(RecurringIntervalSelected(2))
        await { edit(editor).task.recurringInterval == 2 }
        val days = edit(editor).task.recurringDaysOfWeek
        // Only the first two weekdays offered are kept selected, and those weekdays are what the
        // saved series stores.
        editor.onEvent(RecurringDaysOfWeekSelected(days.mapIndexed { index, it -> it.copy(isSelected = index < 2) }))
        // The end date is switched on before a date is chosen for it.
        editor.onEvent(ToggleRecurringEndDate(true))
        editor.onEvent(RecurringEndDateSelected(DateTime(2030, 7, 1, 0, 0, DateTimeZone.UTC).millis))
        await { edit(editor).task.recurringEndDate?.key == "2030-07-01" }
        editor.buttonAction()
        await { editor.dialogState.value is EditorDialogState.Close }

        val saved = stored(edit(editor).task.id)
        assertEquals(listOf(RecurringType.Weekly, 2), listOf(saved.recurrence, saved.recurrenceInterval))
        assertEquals(days.take(2).map { it.weekDay }, saved.recurrenceWeekDays)
        assertEquals("2030-07-01", saved.recurrenceEndDate)
    }

    @Test
    fun subtasksAreDeletedAtOnceAndSorted() {
        // Three subtasks at positions 0 to 2 are stored with the task.
        save(task("t1", day), Subtask("s1", "t1", "one", 0, now), Subtask("s2", "t1", "two", 1, now), Subtask("s3", "t1", "three", 2, now))
        val editor = viewModel(EditorMode.EDIT, "t1")
        val subtasks = edit(editor).task.subtasks
        editor.onEvent(DeleteSubtask(subtasks[0]))
        await { edit(editor).task.subtasks.size == 2 }
        // Deleting a subtask removes it from storage straight away, without a save.
        assertEquals(listOf("two", "three"), stored("t1").subtasks.sortedBy { it.position }.map { it.title })
        edit(editor).task.subtasks.first { it.id == "s2" }.checkedState.value = true
        editor.onEvent(SortEvent)
        // Once s2 is checked, sorting puts the unchecked s3 before it.
        await { edit(editor).task.subtasks.map { it.id } == listOf("s3", "s2") }
    }

    @Test
    fun freePlanLocksTheEndAndOffsetAlertsAndProUnlocksThem() {
        // The stored alarm selections give each new task a start, an end and a ten-minute offset
        // alert.
        runBlocking { preferences.saveAlarmSelections(AlarmCoordinates.parse("start,end,10")) }
        val free = viewModel(EditorMode.CREATE, openDirectly = true)
        val locked = edit(free).task.alerts
        // On the free plan only the start alert is enabled, so only it is saved as a reminder.
        assertEquals(listOf(AlertType.Start to true, AlertType.End to false, AlertType.Offset to false), locked.map { it.type to it.isEnabled })
        free.buttonAction()
        await { free.dialogState.value is EditorDialogState.Close }
        assertEquals(listOf(AlertType.Start), stored(edit(free).task.id).reminders.map { it.type })

        // The entitlement stays active for the rest of this test, so every editor built after it
        // is on the pro plan.
        Purchases.sharedInstance.entitlements["pro"] = EntitlementInfo("pro", isActive = true)
        val pro = viewModel(EditorMode.CREATE, openDirectly = true)
        val alerts = edit(pro).task.alerts
        assertEquals(listOf(true, true, true), alerts.map { it.isEnabled })
        // Toggling switches the end alert off and removes the ten-minute offset alert, so adding a
        // 30-minute one leaves three rows. Only the enabled start and offset alerts are stored.
        pro.onEvent(UpdateAlert(alerts[1].id))
        pro.onEvent(UpdateAlert(alerts[2].id))
        pro.onEvent(AddOffsetAlert(30))
        await { edit(pro).task.alerts.map { it.type to it.isEnabled } == listOf(AlertType.Start to true, AlertType.End to false, AlertType.Offset to true) }
        pro.buttonAction()
        await { pro.dialogState.value is EditorDialogState.Close }
        val reminders = stored(edit(pro).task.id).reminders.sortedBy { it.type }
        assertEquals(listOf(AlertType.Start to null, AlertType.Offset to 30), reminders.map { it.type to it.offset })
    }

    @Test
    fun movingAnOccurrenceAsksFirstAndThenMovesOnlyIt() {
        save(task("r1", "2030-06-01").copy(recurrence = RecurringType.Daily, recurrenceStartDate = "2030-06-01"))
        val editor = viewModel(EditorMode.EDIT, "r1")
        edit(editor)
        editor.onEvent(SelectDay(DateTime(2030, 6, 4, 0, 0, DateTimeZone.UTC).millis))
        await { edit(editor).task.day.key == "2030-06-04" }
        // Saving a moved occurrence of a series shows DateChangeDialog first instead of saving.
        runBlocking { editor.updateTaskAndSubtasks(null) }
        assertEquals(EditorDialogState.DateChangeDialog, editor.dialogState.value)
        editor.onEvent(UpdateOnlyThisOccurrence(true))
        await { editor.dialogState.value is EditorDialogState.Close }
        // Answering "only this" leaves the series occurrence and the moved copy both on the 4th,
        // and nothing on the 3rd.
        assertEquals(listOf("r1", "r1"), runBlocking { repository.observeTasksOn("2030-06-04").first() }.map { it.title })
        assertEquals(emptyList<Task>(), runBlocking { repository.observeTasksOn(day).first() })
    }

    @Test
    fun inboxTaskIsPutOnTheSelectedDayFromTheInbox() {
        save(task("t1", "").copy(isInbox = true))
        val editor = viewModel(EditorMode.ADD_FROM_INBOX, "t1")
        // Opened from the inbox, the dateless task is taken out of the inbox and put on the
        // editor's day.
        assertEquals(listOf(false, day), edit(editor).task.let { listOf(it.isInInbox, it.day.key) })
        editor.onEvent(SaveTask)
        await { editor.dialogState.value is EditorDialogState.Close }
        assertEquals(listOf(false, day), stored("t1").let { listOf(it.isInbox, it.date) })
    }

    @Test
    fun editorScreenRenamesTheTaskAndSavesItWithItsButton() {
        save(task("t1", day))
        val editor = viewModel(EditorMode.EDIT, "t1")
        val finished = mutableListOf<Any?>()
        // freshComposeDispatcher runs while the activity is being built, before setup.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()
        activity.setContent {
            // The first callback collects what the editor hands back when it finishes.
            EditorRoute(editor, { finished += it }, {}, NavigationHandler(NavHostController(activity), 3), SavedStateHandle())
        }
        await { taggedNode("editor_title") != null }
        taggedNode("editor_title")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Swim"))
        await { edit(editor).task.name == TaskNameValue("Swim") }
        taggedNode("editor_save")!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { finished.isNotEmpty() }
        assertEquals("Swim", stored("t1").title)
        // Saving reports back exactly once, with the editor's day under the key fromEditor.
        assertEquals(listOf(mapOf("fromEditor" to day)), finished)
    }

    @Test
    fun tapOnTheDurationSliderSnapsToTheNearestTierAndTheTaskIsSavedWithIt() {
        save(task("t1", day))
        val editor = viewModel(EditorMode.EDIT, "t1")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()
        activity.setContent { EditorRoute(editor, {}, {}, NavigationHandler(NavHostController(activity), 3), SavedStateHandle()) }
        await { taggedNode("editor_duration") != null }
        val bounds = taggedNode("editor_duration")!!.boundsInWindow
        // The tap lands at 95% of the slider's width, halfway down it.
        val (x, y) = bounds.left + bounds.width * 0.95f to bounds.center.y
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the finger rests: the thumb follows it
        }
        // The thumb snaps to the last of the six tiers (15 m … 2 h) in a short animation.
        repeat(200) { if (edit(editor).task.duration != 120) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertEquals(120, edit(editor).task.duration)
        editor.buttonAction()
        await { editor.dialogState.value is EditorDialogState.Close }
        assertEquals(120, stored("t1").duration)
    }

    @Test
    @Config(qualifiers = "w480dp-h3000dp") // the whole edit list in view, its alerts included
    fun alertsOnScreenOpenThePaywallOnTheFreePlanAndOnProTheSheetAddsOneAndARowToggles() {
        save(task("t1", day))
        val free = editorScreen(viewModel(EditorMode.EDIT, "t1"))
        click("editor_add_alert")
        // On the free plan the add-alert button navigates to the paywall route instead of opening
        // a sheet.
        await { free.second.currentDestination?.route == "premium_dialog?placementId={placementId}" }
        // The free screen's activity is torn down before the pro screen is built.
        screens.removeFirst().pause().stop().destroy()

        Purchases.sharedInstance.entitlements["pro"] = EntitlementInfo("pro", isActive = true)
        val editor = viewModel(EditorMode.EDIT, "t1")
        val pro = editorScreen(editor)
        click("editor_add_alert")
        await { taggedNode("sheet_button") != null }
        assertTrue(allNodes(taggedNode("sheet_button")!!).any { it.text() == "OK" }) // the sheet's confirm button
        click("sheet_button")
        // Confirming the sheet unchanged adds a one-minute offset alert.
        await { edit(editor).task.alerts.any { it.type == AlertType.Offset && it.minutes == 1 } }
        await { taggedNode("sheet_button") == null && taggedNode("editor_alert_toggle") != null }
        val before = edit(editor).task.alerts.first()
        click("editor_alert_toggle")
        // An offset alert's row removes it; a start alert's row would switch it off.
        await { edit(editor).task.alerts.firstOrNull { it.id == before.id }?.isEnabled != before.isEnabled }
        screens.removeFirst().pause().stop().destroy()
    }

    /**
     * Holds the activity controllers that editorScreen creates, in order, so a test can tear down
     * the oldest one.
     */
    private val screens = ArrayDeque<ActivityController<ComponentActivity>>()

    /** The editor screen of [editor] in a nav host whose other route is the paywall. */
    private fun editorScreen(editor: EditorViewModel): Pair<ComponentActivity, NavHostController> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().also { screens += it }.get()
        // The navigators are added so that NavHost can host both composable routes.
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        activity.setContent {
            NavHost(nav, "editor") {
                composable("editor") { EditorRoute(editor, {}, {}, NavigationHandler(nav, 3), SavedStateHandle()) }
                // The paywall route shows nothing. The free-plan test only checks that navigation
                // reached it.
                composable("premium_dialog?placementId={placementId}") {}
            }
        }
        // The editor is ready once the add-alert button is composed.
        await { taggedNode("editor_add_alert") != null }
        return activity to nav
    }

    private fun click(tag: String) {
        // Invokes the OnClick action of the tagged node itself; the tag must name a clickable
        // node.
        taggedNode(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun changeTitle(editor: EditorViewModel, title: String): EditorViewModel {
        edit(editor)
        editor.onEvent(StringEvent(title))
        // Waits until the new title is in the state, so a following save includes it.
        await { edit(editor).task.name == TaskNameValue(title) }
        return editor
    }

    private fun edit(editor: EditorViewModel): EditTask {
        // Editor work runs asynchronously, so this waits for the EditTask state before reading it.
        await { editor.uiState.value is EditorUiState.EditTask }
        return editor.uiState.value as EditTask
    }

    /**
     * Each task starts at 9:00, lasts 30 minutes, happens once, and uses its id as its title.
     */
    private fun task(id: String, date: String) = Task(
        id, now, null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, 9f, null, 30, date, false,
        false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null, false,
        emptyList(), EnergyLevel.Neutral, null, null, false, false, null, emptyList(), emptyList(), emptyList(), TaskMetadata(),
    )

    private fun save(task: Task, vararg subtasks: Subtask) = runBlocking {
        repository.saveTask(task)
        subtasks.forEach { repository.saveSubtask(it) }
    }

    /**
     * Fails through !! if the task is not stored.
     */
    private fun stored(id: String): Task = runBlocking { repository.getTask(id)!! }

    /**
     * Every wait in this class goes through awaitLooper with the same limit of 2000.
     */
    private fun await(done: () -> Boolean) = awaitLooper(2000, done)
}
