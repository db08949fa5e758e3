/*
 * Runs two unrelated bodies behind one class. Each invoke builds a new instance that carries the
 * two captured values and the caller's continuation, so the original object is never changed by a
 * call. The new instance gets the first two arguments in receiverArg and valueArg and then runs
 * invokeSuspend once with Unit. Id 0 returns the body it produced, or null; every other id returns
 * Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE") // invokeSuspend/create in their JVM form
package app.net.io

import android.util.Log
import app.args.TimelineArgs
import app.timeline.LoadedTimelineState
import app.timeline.SelectItemEvent
import app.timeline.TimelineItem
import app.timeline.TimelineRow
import app.timeline.TimelineState
import app.timeline3.TimelineViewModel
import app.util.DateKeys
import app.net.io.I_2
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

/**
 * Three-argument suspend lambdas sharing one class; [switchId] selects the body.
 * 0 adds the Accept-Charset header and turns String bodies into text content,
 * any other value applies pending timeline arguments to the loaded timeline.
 */
class RequestCharsetInterceptor(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    completion: Continuation<Any?>?,
    @JvmField val switchId: Int,
) : q9.i(3, completion), (Any?, Any?, Any?) -> Any? {
    /**
     * For id 0 this holds the request; for other ids it holds the TimelineArgs, which may be null.
     */
    @JvmField
    var receiverArg: Any? = null

    /**
     * For id 0 this holds the outgoing content; for other ids it holds the TimelineState.
     */
    @JvmField
    var valueArg: Any? = null

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            0 -> {
                val request = p1 as u8.c_2?
                val lambda = RequestCharsetInterceptor(
                    capturedFirst as String?,
                    capturedSecond as Charset?,
                    p3 as Continuation<Any?>?,
                    0
                )
                lambda.receiverArg = request
                lambda.valueArg = p2
                // Whatever invokeSuspend returns is passed back, so the caller receives either
                // null or the new text body.
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val args = p1 as TimelineArgs?
                val state = p2 as TimelineState?
                val lambda = RequestCharsetInterceptor(
                    capturedFirst as TimelineViewModel?,
                    capturedSecond as Ua.A_2?,
                    p3 as Continuation<Any?>?,
                    1
                )
                lambda.receiverArg = args
                lambda.valueArg = state
                // The result is discarded, and this branch always returns Unit.
                lambda.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (switchId) {
            0 -> {
                a2.l_2.K(result)
                val request = receiverArg as u8.c_2
                val content = valueArg
                val headers = request.c
                val existing = headers.B0("Accept-Charset")
                val url = request.a_2
                // An Accept-Charset header that is already set is left as it is; the captured text
                // is added only when none exists.
                if (existing == null) {
                    val acceptCharset = capturedFirst as String?
                    I_2.a.e("Adding Accept-Charset=" + acceptCharset + " to " + url)
                    request.c.L0("Accept-Charset", acceptCharset)
                }
                var body: B8.e_2? = null
                // Any content that is not a String leaves body null, so nothing is replaced.
                if (content is String) {
                    val contentType = t5.q_2.m(request)
                    if (contentType != null) {
                        // Only plain text bodies are encoded here
                        if (contentType.d != y8.d_2.a.d) {
                            return body
                        }
                    }
                    // With no content type on the request, y8.d_2.a is the base type.
                    val baseType = contentType ?: y8.d_2.a
                    var charset: Charset? = null
                    if (contentType != null) {
                        // A charset named by the content type wins over the one captured at setup.
                        charset = t0.m_2.b(contentType)
                    }
                    if (charset == null) {
                        charset = capturedSecond as Charset?
                    }
                    I_2.a.e("Sending request body to " + url + " as text/plain with charset " + charset)
                    // charset!! throws NullPointerException if neither the content type nor the
                    // captured value supplies a charset.
                    body = B8.e_2(content, baseType.g(G9.J_2.N(charset!!)))
                }
                return body
            }
            else -> {
                a2.l_2.K(result)
                val args = receiverArg as TimelineArgs?
                val state = valueArg as TimelineState?
                if (state is LoadedTimelineState && args != null) {
                    val date = args.date
                    if (date != null) {
                        val viewModel = capturedFirst as TimelineViewModel
                        val sameDay = DateKeys.format(viewModel.selectedDay.a()) == date
                        val consumeAfterSelection = args.consumeAfterSelection
                        val argsHolder = viewModel.timelineArgs
                        // Days are compared as formatted text, so the selected day must format
                        // exactly as args.date does.
                        if (!sameDay) {
                            TimelineViewModel.selectDay(viewModel, date)
                            // After switching day, the pending args are cleared only when
                            // consumeAfterSelection is false; otherwise they stay in pending.
                            if (!consumeAfterSelection) {
                                argsHolder.pending.g(null)
                                Log.d("Test", "postTimelineArgs consume to null")
                            }
                        } else {
                            // Rows for the day are searched first. Only TimelineRow entries are
                            // considered, and the first one whose item id matches is selected.
                            val rows = state.rowsByDay[date] as List<*>?
                            val itemId = args.itemId
                            run selection@{
                                if (rows != null) {
                                    val itemRows = ArrayList<Any?>()
                                    for (row in rows) {
                                        if (row is TimelineRow) {
                                            itemRows.add(row)
                                        }
                                    }
                                    val row = itemRows.firstOrNull { (it as TimelineRow).item.id == itemId } as TimelineRow?
                                    if (row != null) {
                                        viewModel.onEvent(SelectItemEvent(row.item))
                                        // Leaving the run block skips the itemsByDay search, so at
                                        // most one SelectItemEvent is sent.
                                        return@selection
                                    }
                                }
                                // If no row matched, the day's plain items are searched the same
                                // way by id.
                                val items = state.itemsByDay[date] as List<*>?
                                if (items != null) {
                                    val item = items.firstOrNull { (it as TimelineItem).id == itemId } as TimelineItem?
                                    if (item != null) {
                                        viewModel.onEvent(SelectItemEvent(item))
                                    }
                                }
                            }
                            // On the same day, pending args are cleared even when no row or item
                            // matched.
                            argsHolder.pending.g(null)
                            Log.d("Test", "postTimelineArgs consume to null")
                        }
                    }
                }
                return Unit
            }
        }
    }
}
