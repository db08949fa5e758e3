/*
 * Implements one single-argument function whose behaviour is picked by the integer type, reading
 * up to four untyped captured values that each branch casts to the classes it expects. The
 * branches sum packed per-line sizes, center-crop a fresh surface to a measured size, and forward
 * task-answer actions while clearing a dialog flag. Others register navigation destinations and
 * paywall list items, read from a channel and remap errors, and step animations frame by frame.
 * Each type must be paired with values of the matching classes in the matching slots, or the casts
 * throw. Any type above 13 falls through to the symbols list branch.
 */
package app.ui.lambda

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import api.response.RecurringTask
import app.telrovel.ComposeLambda
import app.telrovel.DeleteTask
import app.telrovel.UpdateRecurringTaskWithAnswer
import app.lists.ListItemLambda
import app.model.Task
import app.model.TaskAnswer
import app.navigation.NavigationHandler
import app.paywall.NotPremiumState
import app.paywall.PaywallItems
import app.symbols.SymbolsLambda
import app.symbols.SymbolsRoute
import app.symbols.SymbolsState
import app.tasks.TaskListLambda
import app.ui.CompositeLambda
import kotlinx.coroutines.CoroutineScope
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import L0.g
import d0.E
import d0.S
import d0.a
import d0.d
import d0.e
import d0.g
import d0.h
import d0.m
import d0.q
import d0.r
import e1.a
import e1.b
import m1.a
import m1.b
import m1.g
import m1.h
import m1.m
import m1.w
import w0.a
import w0.e
import w0.m
import Ua.S
import d0.getValue
import d0.setValue
import w0.b
import L0.m
import w0.d
import w0.o
import w0.t
import B.r
import r.v

/**
 * The meaning of first through fourth depends on type, so one slot holds a list in one branch and
 * a callback in another.
 */
class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int
) : Function1<Any?, Any?> {

    // The passed type is ignored: this constructor always builds the line-height lambda.
    constructor(lineHeights: ArrayList<Int>?, index: Ref.IntRef, items: List<*>, type: Int, owner: DeleteSubtask) : this(lineHeights, index, items, owner, 0)

    /**
     * Puts the channel in first and the index in second, so branch 9 reads from the channel and
     * stores the byte count in the index.
     */
    constructor(index: Ref.IntRef, channel: Mb.l_2, request: u8.d_2, context: o9.h_2) : this(channel, index, request, context, 9)

    /**
     * Every branch returns Unit except 1 and 2, which return the result of their final call.
     */
    override fun invoke(it: Any?): Any? {
        return when (type) {
            0 -> {
                // Sums one half of the packed Long from item.e.a(i) for each of the c() lines: the
                // low 32 bits when the owner is vertical, the high 32 bits otherwise. For example
                // (20 shl 32) or 40 adds 40 when vertical and 20 when not. A null item.e gives
                // zero lines and a sum of 0.
                val item = it as D.u0_2
                val lineCount = item.e?.c() ?: 0
                var sumH = 0
                for (i in 0 until lineCount) {
                    val h = if ((fourth as DeleteSubtask).orientation == v.v0_2.Vertical) {
                        val rect = item.e?.a(i) ?: 0L
                        rect and 0xffffffffL
                    } else {
                        val rect = item.e?.a(i) ?: 0L
                        rect shr 32
                    }
                    sumH += h.toInt()
                }
                (first as MutableList<Int>?)?.add(sumH)
                val idx = second as Ref.IntRef
                val listSize = third as List<*>
                // The index advances only while it differs from the list size, so starting from
                // below the size it stops at exactly list.size.
                if (idx.element != listSize.size) {
                    idx.element++
                }
                Unit
            }
            1 -> {
                // Fills a new D.v0_2 from the three captured values, sets its a flag, installs it
                // as the container's c, then hands the container to D.L_2.
                val st = D.v0_2()
                st.b = second as D.O_2
                st.c = third as L0.D0_2
                st.d = fourth as D.w0_2
                st.a = true
                val container = first as D.c0_2
                container.c = st
                D.L_2(container, 1)
            }
            2 -> {
                val state = first as I.c0_2
                // Nothing is built unless state.b() is true. dragRef goes into the CompositeLambda
                // while still empty, and the lambda reads the result assigned below through that
                // shared reference.
                if (state.b()) {
                    val dragRef = Ref.ObjectRef<e1.D_2?>()
                    val handler = state.d
                    val callback = state.v
                    val composeLambda = CompositeLambda(handler, callback, dragRef, 4)
                    val scope = second as e1.y_2
                    val side = third as e1.x_2
                    val handle = fourth as e1.k_2
                    val threshold = state.w
                    val fling = scope.a
                    fling.h(side, handle, composeLambda, threshold)
                    val res = e1.D_2(scope, fling)
                    // The same result is stored in scope.b, dragRef and state.e so all three point
                    // at one object.
                    scope.b.set(res)
                    dragRef.element = res
                    state.e = res
                }
                I.G_2()
            }
            3 -> {
                var size: m1.l_2? = it as m1.l_2
                // Width sits in the high 32 bits and height in the low 32 bits. If either is zero
                // the size is treated as absent and no state changes.
                if ((size.a shr 32).toInt() == 0 || (size.a and 0xFFFFFFFFL).toInt() == 0) {
                    size = null
                }
                if (size != null) {
                    val state = first as I6.j_2
                    state.n.setValue(m1.l_2(size.a))
                    val bitmapRef = second as Ref.ObjectRef<w0.d_2?>
                    val oldBitmap = bitmapRef.element
                    if (oldBitmap != null) {
                        // The old surface is recycled before a new one of the new size is created,
                        // so it must not be used after this point.
                        w0.M_2.m(oldBitmap)?.recycle()
                    }
                    val w = (size.a shr 32).toInt()
                    val h = (size.a and 0xFFFFFFFFL).toInt()
                    val surface = w0.M_2.g(w, h, 0)
                    val ctx = fourth as Context
                    val newBitmap = I6.l_2(ctx.resources, w0.M_2.m(surface))
                    newBitmap.setBounds(0, 0, w, h)
                    val drawableRef = third as Ref.ObjectRef<Drawable?>
                    drawableRef.element = newBitmap
                    val matrix = Matrix()
                    val rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
                    val bW = w0.M_2.m(surface)!!.width.toFloat()
                    val bH = w0.M_2.m(surface)!!.height.toFloat()
                    val scale: Float
                    val dx: Float
                    val dy: Float
                    // Center-crop the bitmap into the target bounds
                    if (bW * rectF.height() > rectF.width() * bH) {
                        // Height drives the scale when the source is relatively wider. A 200x100
                        // source into a 100x100 target gives 20000 > 10000, so scale = 1 and dx =
                        // (100 - 200) * 0.5 = -50, cropping 50 pixels from each side.
                        scale = rectF.height() / bH
                        dx = (rectF.width() - bW * scale) * 0.5f
                        dy = 0f
                    } else {
                        // Otherwise width drives the scale and the vertical overflow is split
                        // evenly. A square source into a square target gives dx = dy = 0.
                        scale = rectF.width() / bW
                        dy = (rectF.height() - bH * scale) * 0.5f
                        dx = 0f
                    }
                    matrix.setScale(scale, scale)
                    // Both centring offsets are rounded to whole pixels before translating.
                    matrix.postTranslate((dx + 0.5f).toInt().toFloat() + rectF.left, (dy + 0.5f).toInt().toFloat() + rectF.top)
                    state.o.setValue(matrix)
                    // The new surface is stored last so the next call recycles it.
                    bitmapRef.element = surface
                }
                Unit
            }
            4 -> {
                // Wraps the answer and recurring task into an update request and passes it to the
                // callback in first. It then sets the flag in third to false and calls the
                // callback in fourth, in that order.
                val answer = it as TaskAnswer
                val ans = second as RecurringTask
                val params = UpdateRecurringTaskWithAnswer(ans, answer)
                val onUpdate = first as (Any?) -> Unit
                onUpdate(params)
                val show = third as d0.c0_2
                val currentVal = false
                show.setValue(currentVal)
                val callback = fourth as () -> Unit
                callback()
                Unit
            }
            5 -> {
                // Same sequence as branch 4, but builds a DeleteTask carrying the task's own id.
                val answer = it as TaskAnswer
                val task = second as Task
                val params = DeleteTask(task, answer, task.id)
                val onDelete = first as (Any?) -> Unit
                onDelete(params)
                val show = third as d0.c0_2
                val currentVal = false
                show.setValue(currentVal)
                val callback = fourth as () -> Unit
                callback()
                Unit
            }
            6 -> {
                // Registers two destinations on the scope. The editor route gets null arguments,
                // and the symbols route gets SymbolsRoute.arguments. Each transition is computed
                // separately from the negated Gb.k_2.K result on first.
                val scope = it as N2.F_2
                val isSelectTasks = first as W.f_2
                val isCommittedAndMain = !Gb.k_2.K(isSelectTasks)
                val transition = q1.s_2(isCommittedAndMain, 3)
                val params = second as N2.H_2
                val h1 = third as NavigationHandler
                val h2 = fourth as NavigationHandler
                val composeLambda1 = ComposeLambda(params, h1, h2, 1)
                q3.u_2.E(scope, "editor/{taskId}?status={editorStatusParam}&analyticsSource={analyticsSourceParam}&selectedDay={selectedDayParam}&loadAiTask={loadPendingAiTask}&openTaskDetailsDirectly={openTaskDetailsDirectly}&startTime={startTimeParam}&orderIndex={orderIndexParam}", null, transition, l0.c_2(1745779690, composeLambda1, true), 6)
                val args = SymbolsRoute.arguments
                val isCommittedAndMain2 = !Gb.k_2.K(isSelectTasks)
                val transition2 = q1.s_2(isCommittedAndMain2, 3)
                val composeLambda2 = I.C0_2(5, h2, params)
                q3.u_2.E(scope, "symbols?symbolId={symbolId}", args, transition2, l0.c_2(1980405025, composeLambda2, true), 4)
                Unit
            }
            7 -> {
                val timestamp = it as Long
                // Picks the callback in first when the boolean state in fourth is true and the one
                // in second otherwise, passing the timestamp to it. The flag in third is cleared
                // in both cases.
                if ((fourth as d0.c0_2).getValue() as Boolean) {
                    val onPremium = first as (Any?) -> Unit
                    onPremium(timestamp)
                } else {
                    val onFree = second as (Any?) -> Unit
                    onFree(timestamp)
                }
                val show = third as d0.c0_2
                val currentVal = false
                show.setValue(currentVal)
                Unit
            }
            8 -> {
                val lazyList = it as B.w_2
                // Adds items in a fixed order: three static paywall items, one built from the
                // state and callback, one from the context and callback, then the last static
                // item.
                B.c(lazyList, null, PaywallItems.firstItem, 3)
                B.c(lazyList, null, PaywallItems.secondItem, 3)
                B.c(lazyList, null, PaywallItems.thirdItem, 3)
                val state = first as NotPremiumState
                val callback = second as (Any?) -> Unit
                val composeLambda = I.C0_2(state, callback, 16)
                B.c(lazyList, null, l0.c_2(-1366454746, composeLambda, true), 3)
                val ctx = third as Context
                val callback2 = fourth as () -> Unit
                val composeLambda2 = I.C0_2(17, ctx, callback2)
                B.c(lazyList, null, l0.c_2(-1308472473, composeLambda2, true), 3)
                B.c(lazyList, null, PaywallItems.lastItem, 3)
                Unit
            }
            9 -> {
                val buf = it as ByteBuffer
                // The count from read reaches the index in second only when read succeeds.
                val read = try {
                    (first as Mb.l_2).read(buf)
                } catch (e: Throwable) {
                    var ex: Throwable? = e
                    val entity = fourth as o9.h_2
                    // On failure the job tied to the entity in fourth is queried. If that query
                    // throws, the result comes from a2.l_2.p(t) instead.
                    val jobRes = try {
                        Ua.C_2.s(entity).S()
                    } catch (t: Throwable) {
                        a2.l_2.p(t)
                    }
                    // Prefer the job's cancellation cause over the read failure
                    val finalEx = jobRes as? CancellationException ?: ex
                    // Only a timeout from the read itself reaches this check, since a
                    // CancellationException from the job is never a SocketTimeoutException. It is
                    // rethrown through app.net.io.Y_2.b with the request in third, and anything
                    // else is rethrown as is.
                    if (finalEx is SocketTimeoutException) {
                        throw app.net.io.Y_2.b(third as u8.d_2, finalEx)
                    }
                    throw finalEx!!
                }
                (second as Ref.IntRef).element = read
                Unit
            }
            10 -> {
                // Calls r.e_2.t with state and anim.c, then derives a new value from anim and the
                // current state.e. If the value changed, it is written to anim.c.n and to the
                // float state in second, the optional callback runs, state.a() is called, and the
                // flag in fourth is set. Otherwise only the callback runs.
                val state = it as r.l_2
                val anim = first as r.d_2
                r.e_2.t(state, anim.c)
                val newVal = r.d_2.a(anim, state.e.getValue())
                if (newVal != state.e.getValue()) {
                    anim.c.n.setValue(newVal)
                    val floatState = second as r.n_2
                    floatState.n.setValue(newVal)
                    val callback = third as ((r.d_2) -> Unit)?
                    callback?.invoke(anim)
                    state.a()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    val callback = third as ((r.d_2) -> Unit)?
                    callback?.invoke(anim)
                }
                Unit
            }
            11 -> {
                val timestamp = it as Long
                val anValue = first as d0.c0_2
                val value = anValue.getValue() as d0.Z0_2?
                val overrideTime = if (value != null) (value.getValue() as Number).toLong() else timestamp
                val state = second as app.tasks2.I_2
                val startTime = state.c
                val frames = state.a
                val prevTimePlaying = third as Ref.FloatRef
                val itemScope = fourth as CoroutineScope
                // Long.MIN_VALUE in state.c means no start yet. The clock also restarts when the
                // scale read from the coroutine context changes, and every frame is flagged so its
                // own start resets on its next step.
                if (startTime == Long.MIN_VALUE || prevTimePlaying.element != r.e_2.n(itemScope.coroutineContext)) {
                    state.c = timestamp
                    val list = frames.m
                    for (k in 0 until frames.o) {
                        val frame = list[k] as app.tasks2.F_2
                        frame.r_3 = true
                    }
                    prevTimePlaying.element = r.e_2.n(itemScope.coroutineContext)
                }

                // A scale of zero jumps each frame straight to frame.p.c without stepping and
                // leaves state.d unchanged.
                if (prevTimePlaying.element == 0f) {
                    val list = frames.m
                    for (k in 0 until frames.o) {
                        val frame = list[k] as app.tasks2.F_2
                        val lastFrame = frame.p.c
                        val v = frame.o
                        v.setValue(lastFrame)
                        frame.r_3 = true
                    }
                } else {
                    // Elapsed time is divided by the scale. With 2000 elapsed and a scale of 2,
                    // frames advance by 1000.
                    val scaledFrameTimeNanos = ((overrideTime - state.c) / prevTimePlaying.element).toLong()
                    val list = frames.m
                    var allFinished = true
                    for (k in 0 until frames.o) {
                        val frame = list[k] as app.tasks2.F_2
                        if (!frame.q) {
                            val prevTimeHolder = frame.t
                            prevTimeHolder.b.setValue(false)
                            // A flagged frame takes the current scaled time as its start, so its
                            // play time begins at 0.
                            if (frame.r_3) {
                                frame.r_3 = false
                                frame.s = scaledFrameTimeNanos
                            }
                            val playTime = scaledFrameTimeNanos - frame.s
                            val nextValue = frame.p.b(playTime)
                            frame.o.setValue(nextValue)
                            // Frames whose q is true are skipped. state.d ends true while any
                            // frame is still unfinished.
                            frame.q = frame.p.g(playTime)
                        }
                        if (!frame.q) {
                            allFinished = false
                        }
                    }
                    state.d.setValue(!allFinished)
                }
                Unit
            }
            12 -> {
                val state = it as r.l_2
                val currentVal = (state.e.getValue() as Number).toFloat()
                val prevValRef = first as Ref.FloatRef
                // Delta is the change since the value saved in first. The saved value and the
                // velocity in third are refreshed on every call.
                val delta = currentVal - prevValRef.element
                val decay = second as v.E0_2
                val remainingDelta = decay.b(delta)
                prevValRef.element = (state.e.getValue() as Number).toFloat()
                val vel = (state.b() as Number).toFloat()
                val velRef = third as Ref.FloatRef
                velRef.element = vel
                // state.a() is called when delta and decay.b's result differ by more than 0.5. For
                // example, a delta of 10 and a result of 9 differ by 1.
                if (Math.abs(delta - remainingDelta) > 0.5f) {
                    state.a()
                }
                fourth as v.n_2
                Unit
            }
            13 -> {
                val state = it as r.l_2
                val currentVal = (state.e.getValue() as Number).toFloat()
                val prevValRef = first as Ref.FloatRef
                val delta = currentVal - prevValRef.element
                // Only when v.j0_2.a(delta) is false is the delta passed through second.c. If what
                // remains also fails v.j0_2.a, state.a() is called and the branch returns before
                // the saved value moves. Otherwise the saved value advances by the full delta.
                if (!v.j0_2.a(delta)) {
                    val delta2 = delta - (second as P2.b_2).c(third as v.Z0_2, delta)
                    if (!v.j0_2.a(delta2)) {
                        state.a()
                        return Unit
                    }
                    prevValRef.element += delta
                }
                // Separately, the predicate in fourth may call state.a() based on the saved value.
                if ((fourth as I.q0_2).invoke(prevValRef.element) as Boolean) {
                    state.a()
                }
                Unit
            }
            else -> {
                // Any type outside 0 to 13 lands here. The keys of state.items go through
                // l9.n_2.F1, and that one list feeds the item count, the key and content-type
                // lambdas, and the item content.
                val j = it as B.w_2
                val state = first as SymbolsState
                val tasksByTimeOrder = l9.n_2.F1(state.items.keys)
                val stickyKeys = SymbolsLambda(3)
                val typesList = SymbolsLambda(4)
                val size = tasksByTimeOrder.size
                val keys = ListItemLambda(stickyKeys, tasksByTimeOrder, 5)
                val contentTypes = ListItemLambda(typesList, tasksByTimeOrder, 6)
                val coroutineScope = third as CoroutineScope
                val lazyListState = fourth as ItemListState
                val scopeItem = second as d0.b0_2
                val itemContent = TaskListLambda(tasksByTimeOrder, state, scopeItem, coroutineScope, lazyListState, 1)
                (j as B.j_2).r(size, keys, contentTypes, l0.c_2(802480018, itemContent, true))
                Unit
            }
        }
    }
}
