/*
 * Packs many unrelated UI callbacks into one no-argument function object: the integer kind picks a
 * branch in invoke, and the untyped target and payload are cast to what that branch expects.
 * Callers must pair each kind with matching argument types, or invoke fails with a
 * ClassCastException; any kind outside 0 to 28 takes the final branch. Most branches run a side
 * effect and return Unit, kinds 2, 3, 4, 7, 10, 14 and 15 return a computed value, and kind 21
 * returns true. The two secondary constructors fix the kind at 13 and 5.
 */
package app.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.textclassifier.TextClassification
import app.telrovel.FocusToggled
import app.telrovel.PlannerUiState
import app.assistant.AddOffsetAlert
import app.assistant.Example
import app.dialog.ConfirmDialogState
import app.icons.StatusIcon
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.options.OptionItem
import app.permissions.PermissionAnswer
import app.permissions.PermissionRequestState
import app.tasks.InboxTaskViewEntity
import app.tasks.TaskViewEntity
import app.timeline3.GapViewEntity
import app.timeline3.TimelineTaskViewEntity
import app.tracking.DropSource
import V.E1_2
import V.Q4_2
import V.R4_2
import V.W4_2
import V.g2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import O0.a
import O0.c
import Y0.a
import Y0.a_2
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.f
import Y0.i
import Y0.n
import d0.a
import d0.d
import d0.e
import d0.f
import d0.l
import d0.m
import d0.q
import e1.a
import e1.b
import m0.n
import m1.a
import m1.b
import m1.m
import u0.a
import v0.a
import v0.c
import v0.e
import v0.f
import L0.i
import L0.m
import V.b
import V.d

class TaggedActionRunner : () -> Any? {
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Kind 13 stores the scope as target and the suspend block as payload, so invoke launches the
     * block in that scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(13, scope, block)

    /**
     * Kind 5 stores the callback as target and the date picker state as payload, the reverse of
     * the argument order.
     */
    constructor(datePickerState: E1_2, onDateSelected: (Long) -> Unit) : this(5, onDateSelected, datePickerState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as (TimelineTaskViewEntity) -> Unit)(payload as TimelineTaskViewEntity)
                return Unit
            }
            1 -> {
                val entity = target as GapViewEntity
                // The payload action runs only for a gap that is neither past nor overlapping;
                // either way Unit is returned.
                if (!(entity.isPast || entity.isOverlap))
                    (payload as () -> Unit)()
                return Unit
            }
            2 -> {
                // Kinds 2 and 4 take the same steps with different types: they read the entity
                // from the state holder and the current page from frame.d.f, derive a direction
                // with D.r0_2, and return what the final call gives for all three.
                val entity = (target as d0.G_2).value as C.l_2
                val frame = payload as C.F_2
                val currentPage = frame.d.f.value as F9.i
                val direction = D.r0_2(currentPage, entity)
                return C.m_2(frame, entity, direction)
            }
            3 -> {
                return D.p0_2(target as m0.f_2, l9.v_2.m, payload as m0.d_2)
            }
            4 -> {
                val entity = (target as d0.G_2).value as E.u_2
                val frame = payload as E.c_2
                val currentPage = (frame.d.f as D.X_2).value as F9.i
                val direction = D.r0_2(currentPage, entity)
                return E.v_2(frame, entity, direction)
            }
            5 -> {
                (payload as E1_2).b()?.toLong()?.let { (target as (Long) -> Unit)(it) }
                return Unit
            }
            6 -> {
                val newRange = target as e1.x_2
                val stateRef = payload as d0.c0_2
                val currentRange = stateRef.value as e1.x_2
                // The state is written only when b or c differ, so a new range (3,7) against a
                // current (3,7) is skipped, while (3,8) is stored.
                if (!((newRange.b == currentRange.b) && (newRange.c == currentRange.c))) {
                    stateRef.value = newRange
                }
                return Unit
            }
            7 -> {
                // A null mutator falls back to the payload. With no lambdas in c the stored b is
                // reused; otherwise each lambda is applied in list order to a builder started from
                // b, and the built value replaces b. A null result still falls back to the
                // payload.
                val mutator = target as I.M0_2?
                var result: Y0.g_2? = null
                if (mutator != null) {
                    if (mutator.c.isEmpty()) {
                        result = mutator.b
                    } else {
                        val current = mutator.b
                        val builder = I.m0_2(current)
                        for (lambda in mutator.c)
                            (lambda as (I.m0_2) -> Unit)(builder)
                        result = builder.b
                    }
                    mutator.b = result
                }
                if (result != null)
                    return result
                return payload as Y0.g_2?
            }
            8 -> {
                // The payload is called right away, and its result, not the function itself, goes
                // into target's m field.
                val action = (payload as () -> Any?)()
                (target as kotlin.jvm.internal.z_2).m = action
                return Unit
            }
            9 -> {
                (target as L.d_2).d.invoke(payload as L.g_2)
                return Unit
            }
            10 -> {
                val lambda = (payload as () -> Any?)() as L0.G_2
                val dataSource = target as P.f_2
                val offsetInt = dataSource.a0(lambda)
                val offsetLong = a2.d_2.Y(offsetInt)
                return m1.j_2(offsetLong)
            }
            11 -> {
                val textClassification = payload as TextClassification
                // The request code is the text's hash, or 0 when there is no text;
                // FLAG_UPDATE_CURRENT makes a later request with the same code and intent update
                // the existing PendingIntent's extras.
                val id = textClassification.text?.hashCode() ?: 0
                val pendingIntent = PendingIntent.getActivity(
                    target as Context,
                    id,
                    textClassification.intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // On API 34 and up the send carries an options bundle built from
                // ActivityOptions.makeBasic(), and a CanceledException is only logged through
                // Sentry; below 34 send() is not wrapped, so that exception reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(N.t_2.d(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        io.sentry.android.core.r_2.c("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }
            12 -> {
                // The pending callback, if any, gets DontAllow through i before the payload state
                // is set to null.
                val callback = (target as PermissionRequestState).pendingResult
                callback?.i(PermissionAnswer.DontAllow) { }
                (payload as d0.c0_2).value = null
                return Unit
            }
            13 -> {
                val block = payload as suspend () -> Unit
                (target as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    block()
                }
                return Unit
            }
            14 -> {
                // Only the a field of the packed Long is used; half of its high 32 bits sets how
                // far the raw x may be from the clamped x.
                val effectiveHeight = ((payload as d0.c0_2).value as m1.l_2).a
                val manager = target as T.f0_2
                val hit = manager.i()
                // Packed pair of NaN floats: no position
                var result = 9205357640488583168L
                if (hit != null) {
                    val measured = manager.m()
                    if (measured != null) {
                        if (measured.n.isNotEmpty()) {
                            val effectiveState = manager.q.value as I.M_2?
                            val delta = if (effectiveState == null) -1 else T.h0_2.`$SwitchMap$I$M_2`[effectiveState.ordinal]
                            if (delta != -1) {
                                val deltaOffset = when (delta) {
                                    1, 2 -> (manager.n().b shr 32).toInt()
                                    3 -> (manager.n().b and 0xFFFFFFFFL).toInt()
                                    else -> throw L4.b_2()
                                }
                                val textLayoutResult = manager.d
                                if (textLayoutResult != null) {
                                    val layoutResult = textLayoutResult.d()
                                    if (layoutResult != null) {
                                        val tl = manager.d
                                        if (tl != null) {
                                            val text = tl.a.a_2
                                            if (text != null) {
                                                val end = com.google.android.gms.internal.play_billing.r0_2.A(
                                                    manager.b.m(deltaOffset),
                                                    0,
                                                    text.n.length
                                                )
                                                // The raw x is the float whose bits sit in the high
                                                // 32 bits of layoutResult.d(hit.a).
                                                val px = java.lang.Float.intBitsToFloat((layoutResult.d(hit.a) shr 32).toInt())
                                                val decoration = layoutResult.a
                                                val immutableLayout = decoration.b
                                                val offset = immutableLayout.d(end)
                                                val start = decoration.e(offset)
                                                val end2 = decoration.f(offset)
                                                val clampedPx = com.google.android.gms.internal.play_billing.r0_2.z(px, Math.min(start, end2), Math.max(start, end2))
                                                // The position is kept when the size is 0L or px
                                                // lies within half the width of clampedPx, using
                                                // integer halving. A width of 41 gives 20, so px 130
                                                // against clampedPx 100 leaves the NaN result.
                                                if (m1.l_2.b(effectiveHeight, 0L) ||
                                                    !(Math.abs(px - clampedPx) > (effectiveHeight shr 32).toInt() / 2)
                                                ) {
                                                    val bottom = immutableLayout.f(offset)
                                                    // y is the midpoint between f(offset) and b(offset),
                                                    // so 10 and 30 give 20; x goes into the high 32 bits
                                                    // and y into the low 32 bits.
                                                    val middle = (immutableLayout.b(offset) - bottom) / 2 + bottom
                                                    result = (java.lang.Float.floatToRawIntBits(clampedPx).toLong() shl 32) or
                                                        (java.lang.Float.floatToRawIntBits(middle).toLong() and 0xFFFFFFFFL)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return v0.b_2(result)
            }
            15 -> {
                val entity = target as Y3.a
                val item = payload as G9.d_2
                return app.tasks.U_2.c0(Pair(entity, item))
            }
            16 -> {
                (target as (Example) -> Unit)(payload as Example)
                return Unit
            }
            17 -> {
                val container = target as d0.c0_2
                // The code edits a copy and assigns it back, so the container gets a new list
                // instance. A present alert is removed; otherwise the alert replaces every entry,
                // so after adding, the list holds only this alert.
                val list = ArrayList(container.value as Collection<*>)
                val alert = payload as AddOffsetAlert
                if (list.contains(alert))
                    list.remove(alert)
                else {
                    list.clear()
                    list.add(alert)
                }
                container.value = list
                return Unit
            }
            18 -> {
                // A non-null target is cast further to O0.q0_2 before a() runs; u0.h_2.a runs with
                // the focus manager in both cases.
                val screenState = target as O0.N0_2?
                if (screenState != null) {
                    (screenState as O0.q0_2).a()
                }
                u0.h_2.a(payload as androidx.compose.ui.focus.FocusManager)
                return Unit
            }
            19 -> {
                val data = payload as PlannerUiState
                // The callback gets the opposite of the isFocused value captured in payload.
                val toggled = !data.isFocused
                val newState = FocusToggled(toggled)
                (target as (FocusToggled) -> Unit)(newState)
                return Unit
            }
            20 -> {
                (target as o4.b_2).l()
                (payload as d0.c0_2).value = java.lang.Boolean.FALSE
                return Unit
            }
            21 -> {
                val state = target as Q4_2
                // The coroutine from V.j3_2 is launched only when the sheet's predicate accepts
                // PartiallyExpanded; true is returned either way.
                if ((state.e.d as (R4_2) -> Boolean)(R4_2.PartiallyExpanded)) {
                    val action = V.j3_2(state, null) as suspend CoroutineScope.() -> Unit
                    (payload as CoroutineScope).launch(block = action)
                }
                return true
            }
            22 -> {
                val holder = payload as g2
                val old = holder.a
                val value = target as W4_2
                // Nothing happens when target equals holder.a. Otherwise J0 gets holder.b with a
                // predicate that is true for entries whose a differs from target, and child.a(ref,
                // null) runs only when holder.c and its a are both non-null.
                if (value != old) {
                    l9.s_2.J0(holder.b) { it.a != value }
                    val ref = holder.c
                    if (ref != null) {
                        val child = ref.a
                        if (child != null)
                            child.a(ref, null)
                    }
                }
                return Unit
            }
            23 -> {
                val data = payload as StatusIcon
                (target as (String) -> Unit)(data.id)
                return Unit
            }
            24 -> {
                (target as () -> Unit)()
                u0.h_2.a(payload as androidx.compose.ui.focus.FocusManager)
                return Unit
            }
            25 -> {
                (target as ConfirmDialogState).onConfirm()
                (payload as d0.c0_2).value = false
                return Unit
            }
            26 -> {
                (target as (OptionItem) -> Unit)(payload as OptionItem)
                return Unit
            }
            27 -> {
                val customValue = payload as String?
                val route = EditorScreenBundle(
                    mode = EditorMode.INBOX,
                    dropSource = DropSource.INBOX_EMPTY,
                    purpose = customValue
                )
                (target as (EditorScreenBundle) -> Unit)(route)
                return Unit
            }
            28 -> {
                val data = payload as InboxTaskViewEntity
                (target as (InboxTaskViewEntity) -> Unit)(data)
                return Unit
            }
            else -> {
                // Kind 29 and every other value above 28 land here, so those kinds need a
                // TaskViewEntity payload.
                val data = payload as TaskViewEntity
                (target as (TaskViewEntity) -> Unit)(data)
                return Unit
            }
        }
    }
}
