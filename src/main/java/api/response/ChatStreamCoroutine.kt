/*
 * Streams a chat HTTP response line by line and turns each parsed line into items or a closing
 * signal on a SendChannel. streamChat runs the OkHttp call and fails the channel on a non-success
 * status. It then reads lines until the stream ends or the coroutine is cancelled, dispatching
 * each parsed event by its type. Content and mapped tool results are sent with trySend, while
 * function-call events ask for permission and resubmit the request, forwarding every resulting
 * item into the same channel. IntEvent is a suspend function object that passes its constructor
 * values into streamChat, so a caller can launch it in a scope and read the channel.
 */
package api.response

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import okhttp3.Request
import io.sentry.hints.m

/** Handles the streaming chat response as a suspend function. */
private suspend fun ChatService.streamChat(
    request: Request,
    callback: SendChannel<Any>,
    interruptHandler: InterruptHandler,
    settings: Settings,
    lastPrompt: String,
    chatStreamRequestBody: String,
    modelOverride: String?,
) {
    // execute runs the call synchronously on the current thread, and use closes the response on
    // every exit path, including the early returns below.
    httpClient.newCall(request).execute().use { chatResponse ->
        val responseBody = chatResponse.body
        // The body is read into a string once because an OkHttp body can be consumed only once.
        // Example: a 500 with no body logs "HTTP Error: 500 - null" but closes the channel with
        // "HTTP Error: 500 - Unknown error".
        if (!chatResponse.isSuccessful) {
            val errorBody = responseBody?.string() // Read error body once
            val errorMsg = "HTTP Error: ${chatResponse.code} - $errorBody"
            log(errorMsg)
            reportError(logger, IOException(errorMsg))
            callback.close(IOException("HTTP Error: ${chatResponse.code} - ${errorBody ?: "Unknown error"}"))
            return
        }

        chatResponse.header("x-llm-model")

        // With no body there are no lines to read, so the function returns.
        val body = responseBody ?: return

        body.byteStream().use { stream ->
            BufferedReader(InputStreamReader(stream)).use { reader ->
                reader.lineSequence().forEach continueprocess@{ line ->
                    if (!currentCoroutineContext().isActive) { // Periodic check
                        log("AI request cancelled by coroutine.")
                        // Because forEach is inline, this return leaves streamChat itself, not
                        // just the lambda; the enclosing use blocks still close the reader, stream
                        // and response. Cancellation is only seen between lines.
                        return
                    }
                    log("Received line: $line")
                    // A line that cannot be parsed fails the channel, then the remaining lines are still read
                    val event = try {
                        parseLine(line)
                    } catch (e: Exception) {
                        log("Error parsing response $e")
                        logger.c("Error parsing response", e)
                        callback.close(RuntimeException("Invalid response format: $line", e))
                        // The labelled return skips only this line; the forEach goes on with the
                        // next one.
                        return@continueprocess
                    }

                    when (event) {
                        is ContentEvent -> {
                            val messageId = idGenerator.m()
                            val content = event.content
                            val message = AiMessage(messageId, content, content.text)
                            val response = AiResponse.Message(message)
                            log("Successfully parsed message $response")
                            // trySend never suspends, so a full or closed channel does not hold up
                            // reading the stream.
                            callback.trySend(response)
                        }
                        is ToolCallEvent -> {
                            try {
                                val (taskId, task) = taskResultMapper.map(event.result, interruptHandler)
                                log("Successfully parsed task $task")
                                callback.trySend(TaskMessage(taskId, task))
                            } catch (e: Throwable) {
                                log("Mapping error for task result [$e] ${event.result}")
                                logger.c("Mapping error for task result: ${event.result}", e)
                                // A TaskMappingException is wrapped together with the raw result,
                                // while any other Throwable becomes a plain RuntimeException that
                                // carries only the message, without the cause.
                                if (e is TaskMappingException) {
                                    callback.close(TaskResultException(event.result, e))
                                } else {
                                    callback.close(RuntimeException("Mapping error for task result: ${event.result}"))
                                }
                            }
                        }
                        is FailureState -> {
                            val functionCall = functionCallResolver.resolve(event.functionCall)
                            if (functionCall != null) {
                                // Destructuring is positional, so reordering the components of the
                                // resolved call's type would silently swap these values.
                                val (callResponse, callArguments, isCritical, callId, permission) = functionCall
                                val granted = requestPermission(settings, callId, callArguments, isCritical, permission)
                                log("Call submit again the permission $granted to response $callResponse")
                                // Only a granted permission sends the function response back with the new request
                                val functionResponse =
                                    if (granted) functionResponseOf(event.functionCall, callResponse) else null
                                // collect suspends here until the resubmitted request's flow
                                // completes, so lines of the current stream are not read
                                // meanwhile.
                                submitAgain(
                                    lastPrompt,
                                    chatStreamRequestBody,
                                    functionResponse,
                                    modelOverride,
                                    interruptHandler,
                                    settings,
                                ).collect { callback.trySend(it) }
                            } else {
                                log("Function call is null")
                                // A function call that cannot be resolved ends the stream with
                                // this exception.
                                callback.close(NullFunctionCallException)
                            }
                        }
                        is ApiErrorEvent -> {
                            // Log the API error specifically
                            log("Api Error: ${event.error}")
                            callback.close(ApiErrorException(event.error)) // Propagate the specific ApiError
                        }
                        is DataStoreOwner -> {
                            // Closing without a cause marks a normal end for consumers of the
                            // channel.
                            callback.close()
                        }
                        // Lines that parse to null produce nothing.
                        null -> Unit
                    }
                }
            }
        }
    }
}

/** Reads the answer to one planner request into [callback] (PlanSubmissionJob runs it on the client's dispatcher). */
class IntEvent(
    private val client: ChatService,
    private val request: Request,
    private val callback: SendChannel<*>,
    private val color: InterruptHandler,
    private val settings: Settings,
    private val imageUrl: String?,
    private val prompt: String,
    private val userId: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Generic types are erased at runtime, so the cast does not check the channel's element type;
     * every item streamChat sends goes through as Any.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        client.streamChat(request, callback as SendChannel<Any>, color, settings, prompt, userId, imageUrl)
}
