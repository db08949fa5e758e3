package api.response

import androidx.compose.runtime.MutableState
import work.TaskCoordinator
import app.forecast.Permission
import app.model.TaskColor
import io.sentry.android.core.internal.gestures.g_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import settings.RetryPolicy

/*
 * The planner request as FeedbackApiClient sends it: PlanSubmissionJob posts the prompt to
 * gpt-planner-v5 and ChatService.streamChat reads the answer line by line into the channel of
 * promptResponses. A "tasks" function call is answered from the user's tasks (AiTaskEncoder),
 * after asking the user unless the sharing permission says always or never, and the prompt is
 * sent again with the function's response.
 */

typealias ChatService = FeedbackApiClient
typealias EndTimeSelected = AiTaskEncoder
typealias PlanAttachment = FunctionCall

/** The colour that new tasks of the answer get. */
typealias InterruptHandler = TaskColor
typealias GroupReportedResponse = TaskColor

/** The state through which a request asks the user to share tasks (a PermissionRequest while asking). */
typealias Settings = MutableState<Any?>
typealias DynamicThemeCompat = MutableState<Any?>

/**
 * Sends [prompt] (and the image [attachment], a data URL) and streams the planner's answer.
 * [share] lets the planner ask for the user's tasks; new tasks get the colour [theme].
 */
fun FeedbackApiClient.promptResponses(
    prompt: String,
    attachment: String?,
    userId: String,
    share: Boolean,
    theme: TaskColor,
    permissionState: MutableState<Any?>,
): Flow<AiResponse> = channelFlow {
    PlanSubmissionJob(this@promptResponses, prompt, attachment, userId, share, null, theme, permissionState).run(this)
}

/** The planner asks to read [count] tasks of [range] (and of the inbox); [answer] grants or denies it. */
class PermissionRequest(
    val count: Int,
    val range: DateRange?,
    val includesInbox: Boolean,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>,
) {
    fun answer(granted: Boolean) {
        if (continuation.isActive) continuation.resume(granted)
    }
}

internal val FeedbackApiClient.Companion.json_MEDIA_TYPE_JSON: MediaType
    get() = "application/json; charset=utf-8".toMediaType()

internal fun FeedbackApiClient.logPlanError() {
    g_2.b("Test", "AI request closed")
}

internal val FeedbackApiClient.httpClient get() = okHttpClient

internal val FeedbackApiClient.logger: g_2 get() = g_2()

internal val FeedbackApiClient.idGenerator get() = hints

internal val FeedbackApiClient.taskResultMapper get() = client

internal val FeedbackApiClient.functionCallResolver get() = scope

internal fun FeedbackApiClient.reportError(logger: g_2, error: Throwable) = logger.c(error.message, error)

internal suspend fun FeedbackApiClient.parseLine(line: String): Any? = parseChatEvent(line)

/** The proposal a task result makes, under the id the answer gave it. */
internal suspend fun TaskCoordinator.map(item: TaskItem, color: TaskColor?): Pair<String, AiTaskProposal> {
    val (id, proposal) = toTaskChange(item, color)
    return Pair(id ?: proposal.id, proposal)
}

internal suspend fun AiTaskEncoder.resolve(call: FunctionCall): AiFunctionResponse? = encodeTasks(call)

internal fun FeedbackApiClient.functionResponseOf(call: FunctionCall, response: String): Pair<FunctionCall?, String?> =
    Pair(call, response)

internal suspend fun FeedbackApiClient.requestPermission(
    settings: MutableState<Any?>,
    count: Int,
    range: DateRange?,
    includesInbox: Boolean,
    permission: Permission,
): Boolean = when (permission) {
    Permission.Always -> true
    Permission.Never -> false
    Permission.Ask -> suspendCancellableCoroutine { continuation ->
        settings.value = PermissionRequest(count, range, includesInbox, continuation)
    }
}

/** Sends the prompt again with the function's call and response (null when the user denied it). */
internal fun FeedbackApiClient.submitAgain(
    prompt: String,
    userId: String,
    functionResponse: Pair<FunctionCall?, String?>?,
    imageUrl: String?,
    color: TaskColor,
    settings: MutableState<Any?>,
): Flow<AiResponse> = channelFlow {
    PlanSubmissionJob(this@submitAgain, prompt, imageUrl, userId, true, functionResponse, color, settings).run(this)
}

/** Sends one feedback request on the client's dispatcher. */
class SendFeedbackBlock(private val client: FeedbackApiClient, private val request: Request) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FeedbackSubmitter(client, request).run()
}

/** Feedback as the assistant's actions name its arguments. */
suspend fun FeedbackApiClient.submitFeedback(
    rating: Int?,
    feedback: String?,
    permission: Boolean,
    conversation: List<ConversationEntry>?,
    currentTasks: String?,
    appVersion: String,
    appVersionCode: String,
) = submitFeedback(rating, feedback, permission, conversation, currentTasks, appVersion, appVersionCode)

/**
 * A chat request with retries: the prompt goes to the planner (which keeps no chat history, so
 * [model], [systemPrompt] and [history] only name the request) with the user id of the client's
 * latest request, and each failure asks through [retryState] whether to try again.
 */
class StreamChatBlock(
    private val client: FeedbackApiClient,
    private val model: String,
    private val prompt: String,
    private val systemPrompt: String,
    private val withoutImage: Boolean,
    private val history: Pair<*, *>,
    private val settings: chat.ChatSettings,
    private val retryState: state.StateHolder<retry.RetryPrompt?>,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        var attempt = 0
        while (true) {
            try {
                client.log("Chat request $model with ${history.first} ($systemPrompt)")
                client.promptResponses(prompt, null, client.context?.userID.orEmpty(), true, TaskColor.parse(""), settings).collect { collector.emit(it) }
                return
            } catch (e: Exception) {
                if (!client.awaitRetry(retryState, attempt++, ApiFailure.from(e), withoutImage, RetryPolicy.Ask)) throw e
            }
        }
    }
}
