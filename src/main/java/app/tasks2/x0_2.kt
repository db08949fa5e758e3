/*
 * Packs many small callbacks into one function type: the index fixed at construction picks which
 * branch invoke runs, captured and extra hold that branch's two bound values, and p1 is the
 * argument given at call time. Branches add children or animations to a transition, build and
 * finish a task notification, forward scroll deltas along an orientation, post a delayed
 * main-thread runnable, place a layout child, and install view listeners once per holder. Every
 * cast assumes the creator paired the index with matching value types, and a mismatch throws
 * ClassCastException at call time.
 */
package app.tasks2

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import notification.TaskNotificationData
import runnable.IndexedRunnable
import timeout.TimeoutTarget
import java.util.UUID
import v.F1_2
import v.Z0_2
import v.c1_2
import L0.g
import N0.b
import d0.a
import d0.d
import d0.e
import d0.f
import d0.g
import d0.h
import d0.j
import d0.k
import d0.m
import d0.q
import d0.u
import m1.O
import m1.a
import m1.b
import m1.g
import m1.h
import m1.m
import v0.a
import v0.c
import v0.e
import v0.f
import w0.a
import w0.e
import w0.f
import w0.m
import y0.C
import y0.a
import y0.q
import w0.b
import L0.i
import L0.m
import w0.d
import w0.k
import w0.o
import w0.t

/**
 * index is never checked against a range, so any value outside 0 to 14, including a negative one,
 * falls through to the else branch.
 */
class x0_2(
    val index: Int,
    val captured: Any?,
    val extra: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                val transition = captured as w0_2<*>
                val child = extra as w0_2<*>
                // The child is added to transition.j before the call, so the result of A7.O_2 for
                // selector 14 is computed with the child already in the list.
                transition.j.add(child)
                A7.O_2(14, transition, child)
            }
            1 -> {
                A7.O_2(15, captured, extra)
            }
            2 -> {
                val transition = captured as w0_2<*>
                val animation = extra as u0_2<*, *>
                // Index 2 follows the same add-then-call order as index 0, but uses list i and
                // selector 16.
                transition.i.add(animation)
                A7.O_2(16, transition, animation)
            }
            3 -> {
                val builder = p1 as K1.g_2
                val content = captured as TaskNotificationData
                builder.e = K1.g_2.b(content.title)
                builder.f = K1.g_2.b(content.text)
                builder.o.icon = 2131232731
                builder.h = 1
                // A random request code keeps this PendingIntent apart from ones made for other
                // tasks, so FLAG_UPDATE_CURRENT does not overwrite their intents; two hashes can
                // still collide.
                val requestCode = UUID.randomUUID().hashCode()
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.setData(Uri.parse("https://tasks.example?source=TaskNotification&action=OpenTimeline&id=" + content.id))
                val context = extra as Context
                // The explicit component sends the VIEW intent to this package's own activity
                // instead of letting the system resolve the link.
                intent.setComponent(ComponentName(context.getPackageName(), "com.obvanex.MainActivity"))
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224)
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                builder.g = PendingIntent.getActivity(context, requestCode, intent, 201326592)
                val notification = builder.o
                // auto-cancel when tapped
                notification.flags = 0x10 or notification.flags
                builder.a()
                Unit
            }
            4 -> {
                val scope = p1 as N0.M_2
                scope.b()
                y0.e_2.q(scope, captured as w0.f_2, extra as w0.o_2, 0.0f, null, 60)
                Unit
            }
            5 -> {
                val scope = p1 as N0.M_2
                scope.b()
                y0.e_2.q(scope, (captured as w0.E_2).a, extra as w0.o_2, 0.0f, null, 60)
                Unit
            }
            6 -> {
                (captured as x.o_2).c(extra as x.l_2)
                Unit
            }
            7 -> {
                (captured as D.n_2).a_2.j(extra as v.f_2)
                Unit
            }
            8 -> {
                val delta = (p1 as v.t_2).a
                val node = extra as v.a0_2
                // When node.C is true the sign is -1.0f, so the delta is reversed before it is
                // packed.
                val offset = v0.b_2.f(if (node.C) -1.0f else 1.0f, delta)
                val orientation = node.y
                v.W_2.a
                // take the component of the packed offset along the orientation
                val value = Float.fromBits(
                    (if (orientation == v.v0_2.Vertical) offset and 0xffffffffL else offset shr 32).toInt()
                )
                (captured as v.V_2).a(value)
                Unit
            }
            9 -> {
                val delta = (p1 as v.t_2).a
                // Only the third argument changes with orientation: it is 1 for Horizontal and 2
                // for anything else.
                val offset = if ((extra as c1_2).d == v.v0_2.Horizontal) {
                    v0.b_2.a(delta, 0.0f, 1)
                } else {
                    v0.b_2.a(delta, 0.0f, 2)
                }
                (captured as Z0_2).a(1, offset)
                Unit
            }
            10 -> {
                val state = captured as F1_2
                // The total is read and then reset before the callback runs, so each accumulated
                // amount is delivered once: if e is 12.5, the callback gets 12.5 and e becomes
                // 0.0.
                val accumulated = state.e
                state.e = 0.0f
                @Suppress("UNCHECKED_CAST")
                (extra as (Any?) -> Any?).invoke(accumulated)
                Unit
            }
            11 -> {
                // The runnable runs on the main thread 10000 ms later, and both the handler and
                // the runnable are passed to A7.O_2 as this branch's result.
                val handler = Handler(Looper.getMainLooper())
                val runnable = IndexedRunnable(3, captured as TimeoutTarget, extra as d0.b0_2)
                handler.postDelayed(runnable, 10000L)
                A7.O_2(17, handler, runnable)
            }
            12 -> {
                val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                val node = captured as z.g0_2
                val rtlAware = node.o
                val placeable = extra as L0.s0_2
                // The x and y positions both come from node.m and node.n through scope.O; rtlAware
                // only decides between L0.r0_2.m and scope.g.
                if (rtlAware) {
                    L0.r0_2.m(scope, placeable, scope.O(node.m), scope.O(node.n))
                } else {
                    scope.g(placeable, scope.O(node.m), scope.O(node.n), 0.0f)
                }
                Unit
            }
            13 -> {
                val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                val node = captured as z.h0_2
                // The offset packs x in the high 32 bits and y in the low 32, so
                // 0x0000000500000003 places the child at x=5, y=3.
                val offset = (node.m.invoke(scope) as m1.j_2).a
                val rtlAware = node.n
                val placeable = extra as L0.s0_2
                if (rtlAware) {
                    L0.r0_2.n(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                } else {
                    L0.r0_2.t(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            14 -> {
                val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                val node = captured as z.j0_2
                // Index 14 repeats the index 12 placement but reads its flag from node.q.
                val rtlAware = node.q
                val placeable = extra as L0.s0_2
                if (rtlAware) {
                    L0.r0_2.m(scope, placeable, scope.O(node.m), scope.O(node.n))
                } else {
                    scope.g(placeable, scope.O(node.m), scope.O(node.n), 0.0f)
                }
                Unit
            }
            else -> {
                val holder = captured as z.E0_2
                val accessCount = holder.t
                val view = extra as View
                // install the insets listeners only on first access
                if (accessCount == 0) {
                    W1.K_2.a
                    val listener = holder.u
                    W1.D_2.k(view, listener)
                    // Only a view that is already attached gets an immediate insets request.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    W1.K_2.i(view, listener)
                }
                holder.t++
                A7.O_2(18, holder, view)
            }
        }
    }
}
