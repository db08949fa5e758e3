package api.response

import aiserver.AiPlannerStandIn
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.buildOpened
import app.config.ClockConfig
import app.config.PreferencesSource
import app.events.ChatGptTaskMapper
import app.flow.TaskRepository
import app.forecast.PreferenceStore
import app.model.TaskColor
import com.obvanex.database.StructuredDatabase
import config.SupabaseEnvironment
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DateTimeSource
import work.TaskCoordinator
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlannerStreamTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * `SupervisorJob` keeps the scope alive if one child fails; the DataStore runs in it, and
     * `close` cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Port 0 lets the system pick a free port, which the base URL reads back from
     * `server.address`.
     */
    private val server = AiPlannerStandIn.start(0)
    /**
     * `buildOpened` opens the database at once, so `database.close` after a test does not wait on
     * a first open still running on another thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, StructuredDatabase::class.java).buildOpened()
    private val dateTimeProvider = app.time.DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    private val repository = TaskRepository(database.sessionDao(), null, null, null, Dispatchers.Default, Dispatchers.IO)
    private val client: FeedbackApiClient

    init {
        // The preferences live in a file under the app's files directory, with the DataStore
        // running in `scope`.
        val preferences = PreferenceStore(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "stream.preferences_pb") },
            dateTimeProvider,
            PreferencesSource(context.getSharedPreferences("id_preferences", Context.MODE_PRIVATE)),
        )
        // The coordinator's dependencies are set as properties after construction;
        // `this@PlannerStreamTest` is needed because inside `apply` a bare `dateTimeProvider`
        // names the coordinator's own property.
        val coordinator = TaskCoordinator().apply {
            databaseRepository = repository
            dateTimeProvider = this@PlannerStreamTest.dateTimeProvider
        }
        // The base ends in a slash, so the planner and feedback endpoints are appended to it
        // directly.
        val base = "http://127.0.0.1:${server.address.port}/functions/v1/"
        client = FeedbackApiClient(
            g_2(), coordinator, Json, SupabaseEnvironment(base, "key"), OkHttpClient(), (base + "gpt-planner-v5").toHttpUrl(),
            (base + "ai-feedback").toHttpUrl(), i(26),
            AiTaskEncoder(Json, repository, AppDispatcher(Dispatchers.Default), ChatGptTaskMapper(dateTimeProvider), dateTimeProvider, preferences, g_2()),
            dateTimeProvider, Dispatchers.IO,
        )
    }

    @After
    fun close() {
        // Server first, then database, then the scope the DataStore runs in.
        server.stop(0)
        database.close()
        scope.cancel()
    }

    @Test
    fun theAnswerStreamsMessagesAndProposalsUntilTheEnd() = runBlocking {
        // `toList` collects the whole flow, so it returns only after the stream's end line, or
        // throws on an error line.
        val answer = client.promptResponses("At 9 AM read the news for 15 min", null, "user", true, TaskColor.parse(""), mutableStateOf(null)).toList()
        assertEquals(listOf(MessageType.REASONING, MessageType.INFO), answer.filterIsInstance<AiResponse.Message>().map { it.message.content.type })
        val proposal = (answer.last() as AiResponse.Proposal).proposal
        assertEquals(listOf("Read the news", "15", "Create"), listOf(proposal.task.title, "${proposal.task.duration}", "${proposal.action}"))
        assertEquals(9f, proposal.task.startTime)
        assertEquals("At 9 AM read the news for 15 min", AiPlannerStandIn.plannerRequests.last()["query"].toString().trim('"'))
    }

    @Test
    fun anErrorLineFailsTheAnswer() = runBlocking {
        val failure = runCatching { client.promptResponses(" ", null, "user", true, TaskColor.parse(""), mutableStateOf(null)).toList() }
        assertEquals("The prompt is empty.", (failure.exceptionOrNull() as ApiError).error.message)
    }

    @Test
    fun linesAreToldApartByTheirShape() = runBlocking {
        // Surrounding spaces are ignored when the end marker is recognised.
        assertEquals(StreamDone, client.parseChatEvent(" [DONE] "))
        assertEquals(Message(MessageContent("hi", MessageType.INFO)), client.parseChatEvent("""{"content":"hi","type":"info"}"""))
        assertEquals(ApiResponseError(ApiErrorDetail("x", "broken")), client.parseChatEvent("""{"error":{"code":"x","message":"broken"}}"""))
        // `end_date` is absent from the arguments and comes out as null in `TasksQuery`.
        val call = client.parseChatEvent("""{"name":"tasks","arguments":{"start_date":"2024-05-06","includes_inbox":true}}""")
        assertEquals(TasksCall(TasksQuery("2024-05-06", null, true)), (call as FunctionCallResponse).functionCall)
        assertEquals("Gym", ((client.parseChatEvent("""{"title":"Gym","taskType":"all-day"}""")) as TaskResponse).task.title)
        // Text that is not JSON, and an object that has `content` but no `type`, both parse to
        // null instead of throwing.
        assertNull(client.parseChatEvent("not json"))
        assertNull(client.parseChatEvent("""{"content":"no type"}"""))
    }
}
