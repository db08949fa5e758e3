/*
 * Builds TelroVelViewModel by hand on in-memory Room databases, a DataStore preference file and a
 * FeedbackApiClient. The client's planner and feedback URLs point at the local HTTP server from
 * AiPlannerStandIn.start, whose plannerRequests and feedback lists show what it received. send
 * submits a prompt and waits until a PermissionRequest appears in permission or the view model's
 * collection job ends. proposals reads the task cards from the PlannerData answer, and accepting,
 * rejecting or undoing them is checked against TaskRepository. Two tests render TelroVelRoute and
 * click through semantics nodes; close stops the server, closes both databases and cancels the
 * scope.
 */
package app.telrovel

import app.awaitLooper
import app.buildOpened
import app.allNodes
import app.composeRoots
import app.freshComposeDispatcher
import app.windowViews
import aiserver.AiPlannerStandIn
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.ui.compose4.TelroVelRoute
import org.robolectric.Robolectric
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import api.response.AiTaskProposal
import api.response.AiTaskStatus
import api.response.AppDispatcher
import api.response.AiTaskEncoder
import api.response.FeedbackApiClient
import api.response.PermissionRequest
import app.assistant.AiFeedback
import app.assistant.FeedbackReason
import app.config.ClockConfig
import app.config.ModuleConfig
import app.config.PreferencesSource
import app.editor.OccurrenceFactory
import app.energy.EnergyLevel
import app.events.ChatGptTaskMapper
import app.flow.PendingAiTaskRepository
import app.flow.TaskRepository
import app.forecast.Permission
import app.forecast.PreferenceStore
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Subtask
import app.model.Task
import app.model.TaskAnswer
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.segment.debug.TaggedHolder
import app.subscription.SubscriptionManager
import app.runtime.StateHolder
import app.sync.SyncRepository
import app.task2.TaskScheduler
import app.tracking.ClockProvider
import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase
import notifications.NotificationsDao
import app.time.DateTimeProvider
import app.timeline.TimelineNavigationEventHolder
import app.tracking.Event
import app.tracking.Screen
import com.obvanex.database.StructuredDatabase
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.sun.net.httpserver.HttpServer
import config.SupabaseEnvironment
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DateTimeSource
import tracking.AnalyticsTracker
import work.TaskCoordinator
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TelroVelViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope the preference DataStore runs
     * in; close cancels that scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Port 0 lets the system pick a free port. The field is a var because the retry test stops the
     * server and starts a new one on the same port.
     */
    private var server: HttpServer = AiPlannerStandIn.start(0)
    private val database = Room.inMemoryDatabaseBuilder(context, StructuredDatabase::class.java).buildOpened()
    private val notificationsDatabase =
        Room.inMemoryDatabaseBuilder(context, StructuredNotificationsDatabase::class.java).buildOpened()
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    private val preferences = PreferenceStore(
        PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "assistant.preferences_pb") },
        dateTimeProvider,
        PreferencesSource(context.getSharedPreferences("id_preferences", Context.MODE_PRIVATE)),
    )
    private val repository = TaskRepository(database.sessionDao(), null, null, null, Dispatchers.Default, Dispatchers.IO)
    /**
     * Today in the default zone, formatted by LocalDate.toString as year-month-day, the same form
     * the task dates in these tests use.
     */
    private val today = DateTime.now().toLocalDate().toString()
    /**
     * The view model posts a PermissionRequest here when a prompt concerns stored tasks; tests
     * read it, set the field back to null and answer the request.
     */
    private val permission = mutableStateOf<Any?>(null)
    private val viewModel: TelroVelViewModel

    init {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        val json = Json
        val mapper = ChatGptTaskMapper(dateTimeProvider)
        // TaskCoordinator takes its repository and clock provider through properties, so they are
        // set right after it is made, before the client and the view model use it.
        val coordinator = TaskCoordinator().apply {
            databaseRepository = repository
            dateTimeProvider = this@TelroVelViewModelTest.dateTimeProvider
        }
        // Built from the port the server actually bound, so requests reach it; the planner and
        // feedback paths are appended to this base.
        val base = "http://127.0.0.1:${server.address.port}/functions/v1/"
        val client = FeedbackApiClient(
            g_2(), coordinator, json, SupabaseEnvironment(base, "key"), OkHttpClient(), (base + "gpt-planner-v5").toHttpUrl(),
            (base + "ai-feedback").toHttpUrl(), i(26),
            AiTaskEncoder(json, repository, AppDispatcher(Dispatchers.Default), mapper, dateTimeProvider, preferences, g_2()),
            dateTimeProvider, Dispatchers.IO,
        )
        viewModel = TelroVelViewModel(
            client, preferences, coordinator, repository, OccurrenceFactory(dateTimeProvider),
            SyncRepository(
                dateTimeProvider,
                StateHolder(context, dateTimeProvider, NotificationsDao(notificationsDatabase.notificationsDatabase(), 13), g_2()),
                TaskScheduler(ClockProvider(dateTimeProvider, ClockConfig(26))), repository, preferences, i(26), Dispatchers.IO,
            ),
            dateTimeProvider, PendingAiTaskRepository(), i(26), mapper, TimelineNavigationEventHolder(),
            object : AnalyticsTracker {
                override fun captureEvent(event: Event) = Unit

                override fun captureScreen(screen: Screen) = Unit
            },
            ModuleConfig(context), SubscriptionManager(), TaggedHolder(context),
        )
        // These lists live on AiPlannerStandIn rather than on a server instance, so entries left
        // by earlier tests are removed here.
        AiPlannerStandIn.feedback.clear()
        AiPlannerStandIn.plannerRequests.clear()
    }

    @After
    fun close() {
        // The server stops first, then the databases close, then the scope the DataStore runs in
        // is cancelled.
        server.stop(0)
        database.close()
        notificationsDatabase.close()
        scope.cancel()
    }

    @Test
    fun promptYieldsProposalsAndAcceptingOneCreatesTheTask() {
        send("At 9 AM I want to eat breakfast for 45 min. Then read the news.")
        val proposals = proposals()
        // One prompt yields two proposals, one for each task it names.
        assertEquals(listOf("Eat breakfast", "Read the news"), proposals.map { it.task.title })
        // Beside the task cards, the answer also carries at least one InfoItem.
        assertTrue(answer().aiResponses.any { it is InfoItem })

        viewModel.onAction(AcceptChange(proposals[0], null))
        // Acceptance is checked both in storage and on the card's status.
        await { tasksToday().map { it.title } == listOf("Eat breakfast") && proposals()[0].status == AiTaskStatus.ACCEPTED }
        val saved = tasksToday().single()
        // The start and the duration come from the prompt: 9 AM becomes 9f and 45 min becomes 45.
        assertEquals(listOf(9f, 45f), listOf(saved.startTime, saved.duration.toFloat()))
    }

    @Test
    fun acceptAllRejectAndUndo() {
        send("At 8 AM wake up. Then brush teeth, take a shower")
        val first = proposals()
        // The first card is rejected before AcceptAllChanges, and the accept-all leaves it
        // rejected while accepting the two pending cards.
        viewModel.onAction(UpdateTaskState(first[0].id, AiTaskStatus.REJECTED))
        viewModel.onAction(AcceptAllChanges(null))
        await { proposals().map { it.status } == listOf(AiTaskStatus.REJECTED, AiTaskStatus.ACCEPTED, AiTaskStatus.ACCEPTED) }
        assertEquals(listOf("Brush teeth", "Take a shower"), tasksToday().map { it.title })

        // Undoing the accepted second card removes its task and returns the card to PENDING.
        viewModel.onAction(UndoChange(proposals()[1], null))
        await { tasksToday().map { it.title } == listOf("Take a shower") && proposals()[1].status == AiTaskStatus.PENDING }
    }

    @Test
    fun changesToStoredTasksAskToShareThemUnlessThePermissionSaysOtherwise() {
        // One stored task at 10:00 today for the prompt to move.
        runBlocking { repository.saveTask(task("gym", today, 10f)) }
        send("Move my tasks back by 30 min.")
        val request = permission.value as PermissionRequest
        // The request counts the stored tasks the prompt would share, here the single gym task.
        assertEquals(1, request.count)
        // Reset before answering, so the null check further down sees only requests from the
        // second prompt.
        permission.value = null
        request.answer(true)
        awaitAnswer()
        val moved = proposals().single()
        // 10:00 moved back by 30 minutes is 10.5, and the proposal keeps the stored task as its
        // original.
        assertEquals(listOf("gym", 10.5f), listOf(moved.originalTask!!.id, moved.task.startTime))
        viewModel.onAction(AcceptChange(moved, null))
        await { runBlocking { repository.getTask("gym") }!!.startTime == 10.5f }

        // With Permission.Never saved, the second prompt is expected to post no request, yield no
        // proposals and send enable_function as false to the planner.
        runBlocking { preferences.savePermission(Permission.Never) }
        send("Move my tasks back by 30 min.")
        assertNull(permission.value)
        assertTrue(proposals().isEmpty())
        assertFalse(AiPlannerStandIn.plannerRequests.last()["enable_function"]!!.jsonPrimitive.content.toBoolean())
    }

    @Test
    fun recurringUpdateAppliesToTheChosenOccurrences() {
        val step = Subtask("step", "walk", "Stretch", 0, DateTime.now())
        val series = task("walk", "2024-01-01", 7f, RecurringType.Daily).copy(recurrenceStartDate = "2024-01-01", subtasks = listOf(step))
        // Each call saves the series and its subtask again, proposes the series moved to today at
        // 8:00 and accepts it twice. Without a scope the accept only opens RecurringEditScope;
        // with the answer saved, the second accept applies the change. The call returns the stored
        // walk task.
        fun update(scope: TaskAnswer): Task = runBlocking {
            repository.saveTask(series)
            repository.saveSubtask(step)
            val moved = series.copy(date = today, startTime = 8f)
            // The id, the changed task, a state holding null, an empty planner result and the
            // series as the original task.
            val proposal = AiTaskProposal("walk", moved, mutableStateOf(null), api.response.ChatGptResultTask(), series, null)
            viewModel.acceptProposal(proposal, null)
            assertEquals(TelroVelDialog.RecurringEditScope, viewModel.dialog.value)
            viewModel.saveTaskAnswer(scope)
            viewModel.acceptProposal(proposal, scope)
            repository.getTask("walk")!!
        }

        // Only this day: the series stays, the day is skipped and a one-off task replaces it.
        val walk = update(TaskAnswer.OnlyThis)
        assertEquals(listOf(7f, "Stretch"), listOf(walk.startTime, walk.subtasks.single().title))
        // The occurrence record read back is expected to be skipped and to name a replacement
        // one-off task that starts at 8:00.
        val replacement = runBlocking { repository.observeOccurrence("walk", "2024-01-01").first() }!!
        assertTrue(replacement.isSkipped)
        assertEquals(8f, runBlocking { repository.getTask(replacement.replacementTaskId!!) }!!.startTime)
        // Every stored task is deleted between cases, so each scope starts from a fresh series.
        clear()
        // This and the following days: the series ends the day before and a new one starts.
        assertEquals(DateTime.parse(today).minusDays(1).toLocalDate().toString(), update(TaskAnswer.ThisAndFollowing).recurrenceEndDate)
        // A new series is expected to start today at 8:00 with the subtask carried over.
        assertTrue(runBlocking { repository.observeTasks().first() }.any { it.recurrenceStartDate == today && it.startTime == 8f && it.subtasks.size == 1 })
        clear()
        // All: the series itself changes.
        assertEquals(8f, update(TaskAnswer.All).startTime)
    }

    @Test
    fun deleteAndArchiveProposalsAskForTheScopeFirst() {
        runBlocking { repository.saveTask(task("gym", today, 10f)) }
        send("Delete the gym task")
        (permission.value as PermissionRequest).also { permission.value = null }.answer(true)
        // Waits for the answer after the permission, which the line above takes, resets and grants
        // because the prompt concerns a stored task.
        awaitAnswer()
        val deletion = proposals().single()
        viewModel.onAction(AcceptChange(deletion, null))
        // Accepting without a scope opens DeleteScope and does not delete yet.
        await { viewModel.dialog.value == TelroVelDialog.DeleteScope }
        assertFalse(runBlocking { repository.getTask("gym") }!!.isDeleted)
        // The scope answer is saved, and the accept is repeated with that scope.
        viewModel.onAction(SaveTaskAction(TaskAnswer.OnlyThis))
        viewModel.onAction(AcceptChange(deletion, TaskAnswer.OnlyThis))
        await { runBlocking { repository.getTask("gym") }!!.isDeleted && proposals()[0].status == AiTaskStatus.ACCEPTED }
        // After the delete, the dialog is Hidden again.
        assertEquals(TelroVelDialog.Hidden, viewModel.dialog.value)

        val desk = task("desk", today, 12f)
        runBlocking { repository.saveTask(desk) }
        // An archive proposal built by hand: the changed task is the stored desk with isArchived
        // set, and its original is the stored desk.
        val archive = AiTaskProposal("desk", desk.copy(isArchived = true), mutableStateOf(null), api.response.ChatGptResultTask(), desk, null)
        runBlocking { viewModel.acceptProposal(archive, null) }
        // Without a scope the accept stops at ArchiveScope and the task stays unarchived; with
        // TaskAnswer.All it is archived.
        assertEquals(TelroVelDialog.ArchiveScope, viewModel.dialog.value)
        assertFalse(runBlocking { repository.getTask("desk") }!!.isArchived)
        runBlocking { viewModel.acceptProposal(archive, TaskAnswer.All) }
        assertTrue(runBlocking { repository.getTask("desk") }!!.isArchived)
    }

    @Test
    fun aPhotoFromTheCameraGoesWithThePrompt() {
        // The manifest's FileProvider, which Robolectric does not start on its own.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create(
            android.content.pm.ProviderInfo().apply {
                authority = "io.unorderly.structured.fileprovider"
                // FileProvider refuses to attach unless grantUriPermissions is true.
                grantUriPermissions = true
            },
        )
        // GenerateImageUri is expected to create a URI under that authority and post it as a
        // LaunchCamera event.
        viewModel.onAction(GenerateImageUri)
        await { viewModel.cameraEvent.value is LaunchCamera }
        val uri = (viewModel.cameraEvent.value as LaunchCamera).imageUri
        assertEquals("io.unorderly.structured.fileprovider", uri.authority)
        // The camera writes the photo through the URI it was given.
        context.contentResolver.openOutputStream(uri)!!.use { it.write(ByteArray(300) { n -> n.toByte() }) }
        // Once the bytes are written, ShowImageFromCamera selects the URI for the next prompt.
        viewModel.onAction(ShowImageFromCamera(uri))
        await { viewModel.uriState.value.selectedImageUri == uri }

        send("At 9 AM read the news")
        // The next planner request carries the photo as a base64 JPEG data URL, and the answer
        // acknowledges the image.
        assertTrue(AiPlannerStandIn.plannerRequests.last()["image"]!!.jsonPrimitive.content.startsWith("data:image/jpeg;base64,"))
        assertTrue(answer().aiResponses.any { it is InfoItem && it.text.startsWith("I got your image (image/jpeg") })
    }

    @Test
    fun feedbackReachesTheStandInWithTheConversationOnlyWithConsent() {
        send("At 9 AM read the news")
        // A negative rating with one reason, a comment and consent to share the conversation.
        viewModel.onAction(SubmitFeedback(AiFeedback(false, listOf(FeedbackReason.More), "too early", true)))
        await { AiPlannerStandIn.feedback.size == 1 }
        val shared = AiPlannerStandIn.feedback[0]
        // The negative rating arrives as 1 star and the comment as the feedback text.
        assertEquals(listOf("1", "too early"), listOf(shared["stars"]!!.jsonPrimitive.content, shared["feedback"]!!.jsonPrimitive.content))
        assertEquals("android-3.4.20-30506", shared["app"]!!.jsonPrimitive.content)
        // With consent, the response array holds the answer's two messages and its task card, read
        // by their kind field.
        assertEquals(listOf("message", "message", "task"), shared["response"]!!.jsonArray.map { it.jsonObjectKind() })

        // The same rating without consent, as the last argument is false.
        viewModel.onAction(SubmitFeedback(AiFeedback(false, listOf(FeedbackReason.Wrong), "ignored", false)))
        await { AiPlannerStandIn.feedback.size == 2 }
        assertEquals("wrong", AiPlannerStandIn.feedback[1]["feedback"]!!.jsonPrimitive.content)
        // This time the feedback field is "wrong" rather than the typed comment, and no
        // conversation is sent.
        assertNull(AiPlannerStandIn.feedback[1]["response"])
    }

    @Test
    fun anErrorLineEndsTheAnswerInTheErrorState() {
        // send returns once the collection job has completed, so the error state is already set
        // when read.
        send(" ")
        assertEquals("The prompt is empty.", ((viewModel.uiState.value as TelroVelError).error as api.response.ApiError).error.message)
    }

    @Test
    fun onScreenTheTermsGateOpensThenAPromptShowsProposalsAndAcceptSavesTheTask() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()
        activity.setContent { TelroVelRoute(viewModel, 0f, { _, _, _, _ -> }, {}, {}, {}, {}, {}) }
        // Until an AI terms date is saved, the terms show and the send button is disabled.
        await { activity.getString(R.string.assistant_terms) in texts() }
        assertTrue(SemanticsProperties.Disabled in button(activity.getString(R.string.assistant_send)).config)

        // Saving the date hides the terms without the screen being set up again.
        runBlocking { preferences.saveAiTermsDate(DateTime.now()) }
        await { activity.getString(R.string.assistant_terms) !in texts() }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("At 9 AM read the news"))
        await { SemanticsProperties.Disabled !in button(activity.getString(R.string.assistant_send)).config }
        click(button(activity.getString(R.string.assistant_send)))
        await { "Read the news" in texts() && activity.getString(R.string.assistant_accept) in texts() }
        click(button(activity.getString(R.string.assistant_accept)))
        await { tasksToday().map { it.title } == listOf("Read the news") }

        // Hiding the accepted task asks first, then archives it.
        val saved = tasksToday().single()
        val hide = activity.getString(R.string.timeline_hide)
        await { hide in texts() }
        click(button(hide))
        await { activity.getString(R.string.timeline_hide_question) in texts() }
        // The confirm button shares the hide label; last = true takes the dialog's button, since
        // the first match is the card's own hide action.
        click(button(hide, last = true))
        await { runBlocking { repository.getTask(saved.id) }!!.isArchived }
    }

    @Test
    fun onScreenAnExampleFillsThePromptLongTextIsRefusedAndAFailedSendOffersRetry() {
        runBlocking { preferences.saveAiTermsDate(DateTime.now()) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()
        activity.setContent { TelroVelRoute(viewModel, 0f, { _, _, _, _ -> }, {}, {}, {}, {}, {}) }
        // The first example prompt; its text is either a TextPrompt's text or an IconPrompt's
        // label.
        val example = app.assistant.examples[0]
        await { example.title in texts() && SemanticsProperties.Disabled !in button(example.title).config }
        click(button(example.title))
        val text = (example.content as? app.assistant.TextPrompt)?.text ?: (example.content as app.assistant.IconPrompt).label
        await { fieldText() == text }
        // 2001 characters are refused and the field keeps the example text; 2000 are accepted, so
        // the limit is 2000.
        setText("x".repeat(2001))
        await { fieldText() == text }
        setText("x".repeat(2000))
        await { fieldText().length == 2000 }

        setText("At 9 AM read the news")
        await { SemanticsProperties.Disabled !in button(activity.getString(R.string.assistant_send)).config }
        // The port is kept because the client's URLs were built with it. A restarted server has to
        // listen there for the retry to succeed.
        val port = server.address.port
        // With the server stopped the send fails, and the screen offers a retry while the view
        // model is in TelroVelError.
        server.stop(0)
        click(button(activity.getString(R.string.assistant_send)))
        val retry = activity.getString(R.string.Generic_Error_Retry)
        await { retry in texts() && viewModel.uiState.value is TelroVelError }
        server = AiPlannerStandIn.start(port)
        click(button(retry))
        await { "Read the news" in texts() && retry !in texts() }
    }

    /**
     * The kind field of one element of the response array; the cast fails for anything but a JSON
     * object.
     */
    private fun kotlinx.serialization.json.JsonElement.jsonObjectKind() =
        (this as kotlinx.serialization.json.JsonObject)["kind"]!!.jsonPrimitive.content

    /** Every semantics node of the compose windows on screen, each window laid out first as a frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> =
        windowViews().flatMap(::composeRoots).flatMap { it.measureAndLayoutForTest(); allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A node with several text parts is joined into one string with ", ".
     */
    private fun texts() = nodes().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    /**
     * Takes the first or last node with exactly this text, then walks up to its nearest clickable
     * parent.
     */
    private fun button(text: String, last: Boolean = false): SemanticsNode =
        nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == text }
            .let { if (last) it.last() else it.first() }
            .let { found -> generateSequence(found) { it.parent }.first { SemanticsActions.OnClick in it.config } }

    /**
     * The text of the first editable field, which is the prompt.
     */
    private fun fieldText() = nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText) }.text

    private fun setText(text: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun send(prompt: String) {
        viewModel.onPromptAction(SubmitPrompt(prompt, permission))
        // Returns when the view model asks for permission or when the answer's collection job has
        // completed; collectionJob must exist by then, as !! throws otherwise.
        await { permission.value != null || viewModel.collectionJob!!.isCompleted }
    }

    private fun awaitAnswer() = await { viewModel.collectionJob!!.isCompleted }

    /**
     * Fails with a cast error if the answer ended in any other state.
     */
    private fun answer() = viewModel.uiState.value as PlannerData

    /**
     * The proposals of the task cards, in the order of the answer.
     */
    private fun proposals() = answer().aiResponses.filterIsInstance<TaskViewAction>().map { it.card.proposal }

    /**
     * Deleted tasks stay stored with isDeleted set, so they are filtered out here.
     */
    private fun tasksToday() = runBlocking { repository.observeTasksOn(today).first() }.filter { !it.isDeleted }

    /**
     * Deletes every stored task through the repository.
     */
    private fun clear() = runBlocking { repository.observeTasks().first().forEach { repository.deleteTask(it.id) } }

    /**
     * A one-off Normal task of 30 minutes on date at the start hour, titled "Task" followed by its
     * id.
     */
    private fun task(id: String, date: String, start: Float, recurrence: RecurringType = RecurringType.Once) = Task(
        id, DateTime.now(), null, false, null, "", TaskType.Normal, "Task $id", TaskSymbol.Default, false, start, null,
        30, date, false, false, "", PresetColor(ColorPreset.Day), recurrence, 1, "", "", 0, emptyList(), null, false,
        emptyList(), EnergyLevel.Neutral, null, null, false, false, null, emptyList(), emptyList(), emptyList(),
        TaskMetadata(),
    )

    /** Runs the main looper, where the view model's work resumes, until [done] holds. */
    private fun await(done: () -> Boolean) = awaitLooper(2000, done)
}
