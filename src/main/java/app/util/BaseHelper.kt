/*
 * Gathers unrelated static helpers in the companion of an abstract base class whose toString and
 * hashCode depend on a kind code. Plain helpers parse a remote-config payload, build a dashless
 * UUID string, resolve theme colors, and build analytics maps from a task and JVM signatures from
 * descriptors. Sentry helpers filter headers, build trace headers and report OkHttp error
 * responses. Most composable functions share one shape. They merge the caller's change bits with
 * composer checks into a dirty mask and skip when nothing is marked changed. They keep remembered
 * values in slots read with P() and written with p0(), and when u() returns a scope they set its d
 * field so the function reruns with the same arguments. Screen functions resolve a view model and
 * hand state and callbacks to content and section functions, which build rows, sheets and footers.
 */
package app.util

import A7.P_2
import A7.d0_2
import A7.q0_2
import D.v0_2
import Ea.Z_2
import O0.p0_2
import Qa.q_2
import S9.J_2
import S9.L_2
import S9.T_2
import Ua.A_2
import Ua.C_2
import V.A0_2
import V.A4_2
import V.I5_2
import V.f5_2
import V.i6_2
import V.j6_2
import V.n4_2
import V.s4_2
import V.y0_2
import V.y2_2
import Y0.g_2
import a2.d_2
import app.tasks.J0_2
import app.tasks.K0_2
import app.tasks.U_2
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.Patterns
import android.util.SizeF
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.j_2
import account.presentation.G_2
import account.presentation.p_2
import account.presentation.r_2
import c1.I_2
import com.google.android.gms.internal.play_billing.r0_2
import d0.b0_2
import d0.h0_2
import d0.j0_2
import d0.s_2
import e0.M_2
import io.sentry.E1_2
import io.sentry.J1_2
import io.sentry.W_2
import io.sentry.c0_2
import io.sentry.exception.SentryHttpClientException
import io.sentry.o2_2
import app.terms.D_2
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import k6.B_2
import k6.t_2
import k9.l_2
import l9.z_2
import app.net.io.Y_2
import org.joda.time.DateTime
import s2.H0_2
import s2.I0_2
import s2.L0_2
import s2.M0_2
import s2.N0_2
import app.glance.util.O_2
import app.glance.util.i0_2
import w6.N1_2
import app.events.k_2
import yb.n_2
import yb.v_2
import z.H_2
import z.k0_2
import z.t0_2
import z.w_2
import N0.b
import O0.a
import O0.c
import Y0.a
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.f
import Y0.i
import Y0.j
import Y0.n
import c1.a
import c1.b
import c1.u
import c1.x
import d0.B
import d0.E
import d0.P
import d0.S
import d0.T
import d0.U
import d0.X
import d0.Z
import d0.a
import d0.d
import d0.e
import d0.e0
import d0.f
import d0.f0
import d0.g
import d0.g0
import d0.h
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.m
import d0.p0
import d0.q
import d0.r
import d0.s0
import d0.u
import k1.b
import k1.d
import m1.O
import m1.a
import m1.b
import m1.g
import m1.h
import m1.m
import m1.w
import u0.a
import G9.n
import Ua.m
import V.a
import V.i
import V.o
import V.p
import V.s
import z.c
import V.g
import V.j
import V.k
import V.m
import V.q
import V.w
import V.h
import V.l
import V.r
import V.n

/**
 * Subclasses supply describe(), and kind picks what toString returns. Kind 20 returns describe(),
 * kind 27 returns the string from kotlin.jvm.internal.A_2.a.b(javaClass).n(), and any other code
 * falls back to the default Object text. The kind is fixed at construction and exposed as a plain
 * JVM field.
 */
abstract class BaseHelper(@JvmField val kind: Int) {

    abstract fun describe(): String

    override fun toString(): String = when (kind) {
        20 -> describe()
        // The !! throws NullPointerException if n() yields null for this class.
        27 -> kotlin.jvm.internal.A_2.a.b(javaClass).n()!!
        else -> super.toString()
    }

    /**
     * Only kind 27 derives the hash from toString, so two instances of the same class with kind 27
     * hash equal. Every other kind keeps the inherited identity hash, and equals is not overridden
     * here.
     */
    override fun hashCode(): Int = when (kind) {
        27 -> toString().hashCode()
        else -> super.hashCode()
    }

    companion object {
        const val MODE_NONE = 0
        const val FLAG_NONE = 0

        /**
         * Parses a newline-delimited payload into a config container.
         * Format: `<timestamp>\n<eTag>\n<jsonConfig>`
         */
        @JvmStatic
        fun parseRemoteConfig(data: String): l4.i {
            // An empty payload returns l4.i.f at once instead of failing the checks below. A
            // payload of only blanks is not empty and goes on to parsing.
            if (data.isEmpty()) return l4.i.f

            // The second search starts one past the first newline. For example, "1700\nab\n{}"
            // gives firstIndex 4 and secondIndex 7. With no newline at all, firstIndex is -1 and
            // the second search starts at 0, but the require below rejects that case.
            val firstIndex = data.indexOf('\n', startIndex = 0)
            val secondIndex = data.indexOf('\n', startIndex = firstIndex + 1)

            // firstIndex > 0 also rejects a payload that starts with a newline, i.e. an empty
            // timestamp. Both failures raise IllegalArgumentException with the same message.
            require(firstIndex > 0 && secondIndex > 0) { "Number of values is fewer than expected." }

            val timestampStr = data.substring(0, firstIndex)
            // toLongOrNull accepts only an optional sign and digits, so text like "17.5" or "
            // 1700" fails here and the offending text appears in the message.
            val timestamp = timestampStr.toLongOrNull()
                ?: throw IllegalArgumentException("Invalid fetch time: $timestampStr")

            // The eTag is everything strictly between the two newlines; in the example above it is
            // "ab".
            val etag = data.substring(firstIndex + 1, secondIndex)
            require(etag.isNotEmpty()) { "Empty eTag value." }

            // The JSON is the whole remainder after the second newline, so any further newlines
            // stay inside the JSON text.
            val jsonStr = data.substring(secondIndex + 1)
            require(jsonStr.isNotEmpty()) { "Empty config jsom value." }

            // Any exception from K0_2.b0 is rewrapped as IllegalArgumentException, so callers see
            // one exception type for every malformed payload. The raw JSON string is stored next
            // to the parsed map, the eTag and the timestamp.
            return try {
                val map = K0_2.b0(jsonStr)
                l4.i(map, etag, jsonStr, timestamp)
            } catch (e: Exception) {
                throw IllegalArgumentException("Invalid config JSON content: $jsonStr", e)
            }
        }

        /** Random version-4 UUID as 32 lowercase hex characters without dashes. */
        @JvmStatic
        fun randomUuid(): String {
            // The object read from io.sentry.util.i.a, cast to io.sentry.util.h_2, fills the
            // 16-byte array through b(). The cast throws ClassCastException if it holds another
            // type.
            val random = io.sentry.util.i.a.get() as io.sentry.util.h_2
            val bytes = ByteArray(16)
            random.b(bytes)
            // Keeps the low nibble of byte 6 and forces its high nibble to 4, the version digit.
            // For example, 0xA7 becomes 0x47.
            bytes[6] = (bytes[6].toInt() and 0x0F or 0x40).toByte()
            // Keeps the low six bits of byte 8 and sets the top two to binary 10, the variant
            // bits, so 0xFF becomes 0xBF. 0x80.toByte().toInt() is -128, whose low byte is still
            // 0x80, so after toByte the result is the same as with a plain 0x80.
            bytes[8] = (bytes[8].toInt() and 0x3F or 0x80.toByte().toInt()).toByte()

            var msb: Long = 0
            var lsb: Long = 0
            // Big-endian packing: bytes 0..7 form the most significant long and bytes 8..15 the
            // least. Masking each byte with 0xFF stops a negative byte from sign-extending ones
            // over the bytes shifted in before it.
            for (index in 0 until 8) {
                msb = msb shl 8 or (bytes[index].toLong() and 0xFF)
            }
            for (index in 8 until 16) {
                lsb = lsb shl 8 or (bytes[index].toLong() and 0xFF)
            }
            val uuid = UUID(msb, lsb)

            // The buffer is 32 characters because each 64-bit half gives 16 hex digits and no
            // dashes are inserted. The first 16 characters are written by io.sentry.util.m_2.a
            // from the most significant bits.
            val out = CharArray(32)
            io.sentry.util.m_2.a(out, uuid.mostSignificantBits)
            val hexChars = io.sentry.util.m_2.a
            val lsbVal = uuid.leastSignificantBits
            // Each step takes one nibble from the top down: index 0 shifts by 60 for bits 63..60,
            // and index 15 shifts by 0 for bits 3..0. ushr keeps sign bits out, and the 0..15
            // nibble indexes the character table io.sentry.util.m_2.a.
            for (index in 0 until 16) {
                val shift = 60 - 4 * index
                out[16 + index] = hexChars[((lsbVal ushr shift) and 0xF).toInt()]
            }
            return out.concatToString()
        }

        @JvmStatic
        fun resolveColorAttr(context: Context, attr: Int, fallback: Int): Int {
            // d_2.W may return null, and then the fallback is returned. A value that names a
            // resource (resourceId not 0) is resolved through context.getColor; otherwise its data
            // field is taken as the color itself.
            val value = d_2.W(context, attr)
            return value?.let {
                if (it.resourceId != 0) context.getColor(it.resourceId) else it.data
            } ?: fallback
        }

        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            // Unlike resolveColorAttr there is no fallback. d_2.X also gets the view's canonical
            // class name and returns a non-null value, and the same resource-or-data choice
            // applies.
            val value = d_2.X(attr, view.context, view.javaClass.canonicalName)
            return if (value.resourceId != 0) view.context.getColor(value.resourceId) else value.data
        }

        /** Request/response headers without the sensitive ones, or null when PII may not be sent. */
        @JvmStatic
        fun getSafeHeaders(
            scopes: W_2,
            headers: n_2
        ): LinkedHashMap<String, String>? {
            // Null, not an empty map, is the signal here, so callers such as captureOkHttpEvent
            // pass a nullable map on.
            if (!scopes.n().isSendDefaultPii) return null

            val result = LinkedHashMap<String, String>()
            val size = headers.size()
            for (index in 0 until size) {
                val key = headers.c(index)
                // Matching is case-insensitive because the key is upper-cased with Locale.ROOT
                // before the lookup in io.sentry.util.b_2.a. Locale.ROOT keeps the result the same
                // whatever the device language is. The stored key keeps its original case.
                val upper = key.uppercase(Locale.ROOT)
                if (!io.sentry.util.b_2.a.contains(upper)) {
                    // A header name that appears twice overwrites its earlier entry. Only the last
                    // value survives, at the position of the first occurrence, since LinkedHashMap
                    // keeps insertion order on replacement.
                    result[key] = headers.g(index)
                }
            }
            return result
        }

        @JvmStatic
        fun getTaskSource(scheduledTask: B_2): String {
            // With no linked events the source is "local". Otherwise only the element that
            // l9.n_2.Y0 picks from U decides: its d equal to "calendar" gives "calendar", and any
            // other value, not only "reminder", gives "reminder".
            return if (scheduledTask.U.isNotEmpty()) {
                if ((l9.n_2.Y0(scheduledTask.U) as t_2).d == "calendar") "calendar" else "reminder"
            } else {
                "local"
            }
        }

        @JvmStatic
        fun canScheduleExactAlarms2(composer: d0.n_2): Boolean {
            // The e0 call with a fixed key is matched by the q(false) call after both branches, so
            // each return path passes through the pair exactly once.
            val composerImpl = composer as s_2
            composerImpl.e0(-1589600415)
            // Below API 31, exact alarms are reported as allowed without asking AlarmManager.
            val canSchedule = if (Build.VERSION.SDK_INT < 31) {
                true
            } else {
                // On API 31 and above, the context comes from the composition local
                // AndroidCompositionLocals_androidKt.b and the answer from
                // AlarmManager.canScheduleExactAlarms. The result is recomputed on every call and
                // not remembered in a slot.
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                val alarmManager = context.getSystemService("alarm") as AlarmManager
                alarmManager.canScheduleExactAlarms()
            }
            composerImpl.q(false)
            return canSchedule
        }

        @JvmStatic
        fun notificationsAllowed(composer: d0.n_2): Boolean {
            val composerImpl = composer as s_2
            composerImpl.e0(-1206323925)
            val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
            val permission = "android.permission.POST_NOTIFICATIONS"
            // Below API 33 the answer depends on the app-wide switch and on the channel
            // "task-notifications-channel": a missing channel counts as allowed, and a channel
            // with importance 0 counts as blocked. From API 33 on, only the POST_NOTIFICATIONS
            // permission result from J0_2.m0 is compared with o4.d_2.a, and the channel is not
            // checked at all.
            val allowed = if (Build.VERSION.SDK_INT < 33) {
                val notificationManager = K1.i(context).a
                if (notificationManager.areNotificationsEnabled()) {
                    val channel = notificationManager.getNotificationChannel("task-notifications-channel")
                    channel == null || channel.importance != 0
                } else {
                    false
                }
            } else {
                J0_2.m0(permission, null, composerImpl, 2).a() == o4.d_2.a
            }
            composerImpl.q(false)
            return allowed
        }

        @JvmStatic
        fun withAlpha(fraction: Float, background: Int, color: Int): Int {
            // The color's own alpha is scaled, not replaced. Alpha 255 with fraction 0.5 gives
            // round(127.5) = 128, and alpha 100 with fraction 0.3 gives 30. The scaled color then
            // goes with background to N1.a.b.
            return N1.a.b(N1.a.d(color, Math.round(Color.alpha(color) * fraction)), background)
        }

        @JvmStatic
        fun setSlot(stack: M_2, index: Int, value: Any?) {
            // The slot index is stack.h minus the c value of the top entry stack.c[stack.d - 1],
            // plus index. For example, h = 10, c = 3 and index 2 write slot 9. stack.d must be at
            // least 1; otherwise reading the entry fails with index -1.
            val startIndex = stack.c[stack.d - 1].c
            val slots = stack.g
            slots[stack.h - startIndex + index] = value
        }

        @JvmStatic
        fun setSlotPair(stack: M_2, index1: Int, value1: Any?, index2: Int, value2: Any?) {
            // Uses the same base as setSlot, computed once for both writes. The indexes are not
            // checked for being distinct, and with equal indexes value2 wins because it is written
            // second.
            val startIndex = stack.c[stack.d - 1].c
            val slots = stack.g
            slots[stack.h - startIndex + index1] = value1
            slots[stack.h - startIndex + index2] = value2
        }

        @JvmStatic
        fun setSlotTriple(stack: M_2, value1: Any?, value2: Any?, value3: Any?) {
            // Writes three consecutive slots at offsets 0, 1 and 2 from the same base as setSlot,
            // in that order.
            val startIndex = stack.c[stack.d - 1].c
            val slots = stack.g
            slots[stack.h - startIndex] = value1
            slots[stack.h - startIndex + 1] = value2
            slots[stack.h - startIndex + 2] = value3
        }

        /** Analytics properties describing a task. */
        @JvmStatic
        fun taskToMap(
            scheduledTask: B_2,
            startAt: String,
            endAt: String
        ): LinkedHashMap<String, Any?> {
            // The color is read from whichever p6 variant the task holds. Any other type throws
            // L4.b_2, so a new color variant needs its own branch here.
            val taskColor = scheduledTask.D
            val color = when (taskColor) {
                is p6.b_2 -> taskColor.a.m
                is p6.a -> taskColor.a
                is p6.c_2 -> taskColor.a
                else -> throw L4.b_2()
            }
            // These ten entries appear for every task. The keys added below depend on the
            // recurrence, timing, events, alerts and sound of the task.
            val map: LinkedHashMap<String, Any?> = z_2.V0(
                l_2("task_id", scheduledTask.m),
                l_2("task_type", scheduledTask.d()),
                l_2("task_color", color),
                l_2("task_icon", scheduledTask.u.a),
                l_2("task_is_recurring", scheduledTask.f()),
                l_2("task_completed", scheduledTask.e()),
                l_2("task_task_has_notes", scheduledTask.C.length > 0),
                l_2("task_subtasks_amount", scheduledTask.T.size),
                l_2("task_symbol_is_set", scheduledTask.v),
                l_2("task_energy_level", scheduledTask.N.m)
            )
            // Recurrence details are added only when f() is true. task_recurring_has_end is true
            // exactly when H is non-empty.
            if (scheduledTask.f()) {
                map["task_recurrence_unit"] = scheduledTask.E.m
                map["task_recurrence_interval"] = scheduledTask.F
                map["task_recurring_has_end"] = scheduledTask.H.length > 0
            }
            val hasTime = scheduledTask.g()
            val isAllDay = scheduledTask.A
            val duration = scheduledTask.y
            // A task with g() true gets start, end, an optional timezone, duration and time, even
            // if it is also all-day. An all-day task without g() gets only duration, and a task
            // that is neither gets no timing keys. startAt and endAt are copied as given, not
            // computed here.
            if (hasTime) {
                map["task_start_at"] = startAt
                map["task_end_at"] = endAt
                val timezone = scheduledTask.O
                if (timezone != null) {
                    map["task_timezone"] = timezone
                }
                map["task_duration"] = duration
                map["task_time"] = scheduledTask.w.toDouble()
            } else if (isAllDay) {
                map["task_duration"] = duration
            }
            // The relative day is skipped for all-day tasks and for an empty z. It is computed
            // against the current DateTime, so the same task can give different values on
            // different days.
            if (!isAllDay) {
                val relativeDay = scheduledTask.z
                if (relativeDay.length > 0) {
                    map["task_relative_day"] = K0_2.L(DateTime(), relativeDay)
                }
            }
            val events = scheduledTask.U
            // task_event_source stores the raw d of the element chosen by l9.n_2.Y0, whereas
            // getTaskSource folds every non-calendar value into "reminder". task_is_detached is
            // added only for the exact value "reminder".
            if (!events.isEmpty()) {
                val source = (l9.n_2.Y0(events) as t_2).d
                map["task_event_source"] = source
                if (source == "reminder") {
                    map["task_is_detached"] = scheduledTask.Q
                }
            }
            // Alerts are reported for tasks with g() true or with B set. An empty list is recorded
            // as "default". If any alert has type k6.b_2.None, the task_alerts key is left out
            // entirely.
            if (scheduledTask.g() || scheduledTask.B) {
                val alerts = scheduledTask.M
                if (alerts.isEmpty()) {
                    map["task_alerts"] = "default"
                } else if (alerts.none { it.c == k6.b_2.None }) {
                    // Each alert maps by the ordinal of its type c. For example, [start, offset
                    // with d = 15] becomes ["start", "offset-15"], and a time alert becomes
                    // "time-" followed by l() and o() of e joined by a colon. An ordinal above 4
                    // throws L4.b_2.
                    val alertNames = alerts.map { alert ->
                        when (alert.c.ordinal) {
                            0 -> "start"
                            1 -> "end"
                            2 -> "offset-" + alert.d
                            3 -> {
                                val time = alert.e
                                "time-" + time?.l() + ":" + time?.o()
                            }
                            4 -> "none"
                            else -> throw L4.b_2()
                        }
                    }
                    // The list of names is passed through l9.n_2.y1 before it is stored.
                    map["task_alerts"] = l9.n_2.y1(alertNames)
                }
            }
            val alertSound = scheduledTask.S
            // The alert sound key is absent, not null, when S is null.
            if (alertSound != null) {
                map["task_alert_sound"] = alertSound
            }
            return map
        }

        @JvmStatic
        fun taskToMapWithOption(
            scheduledTask: B_2,
            deleteOption: String?,
            startAt: String,
            endAt: String
        ): LinkedHashMap<String, Any?> {
            // z_2.g1 gets the fresh map from taskToMap, and the task source and optional delete
            // option are added to its result. Callers of taskToMap alone never see these two keys,
            // and a null deleteOption leaves its key absent rather than null.
            val map: LinkedHashMap<String, Any?> = z_2.g1(taskToMap(scheduledTask, startAt, endAt))
            map["task_source"] = getTaskSource(scheduledTask)
            if (deleteOption != null) {
                map["delete_option"] = deleteOption
            }
            return map
        }

        /** Runs the block; connection timeouts are rethrown wrapped together with the URL. */
        @JvmStatic
        suspend fun executeHttpCall(
            connection: HttpURLConnection,
            url: u8.d_2,
            block: q0_2
        ): Any? {
            // Every Throwable from the block is caught, so C_2.N() runs before any rethrow,
            // including for errors and cancellation.
            try {
                return block.invoke(connection)
            } catch (e: Throwable) {
                C_2.N()
                val message = e.message
                // A SocketTimeoutException always counts as a timeout. A ConnectException counts
                // only if its message is non-null and q_2.k0 finds "timed out" in it. For example,
                // ConnectException("connect timed out") is wrapped by Y_2.a together with the url,
                // while ConnectException("Connection refused") is rethrown unchanged, as is every
                // other type.
                val isTimeout = e is SocketTimeoutException ||
                        (e is ConnectException && message != null && q_2.k0(message, "timed out", false))
                throw if (isTimeout) Y_2.a(url, e) else e
            }
        }

        @JvmStatic
        fun createSpecialName(shortName: na.e_2): na.c_2 {
            // The short name is passed as the third argument and, through its b() result, as the
            // first; na.c_2.c.a is the fixed middle argument.
            return na.c_2(na.d_2(shortName.b(), na.c_2.c.a, shortName))
        }

        @JvmStatic
        fun sampledTraceContext(scopes: W_2, url: String?, baggageHeaders: List<String>?, span: c0_2?): y3.b_2? {
            var result: y3.b_2? = null
            val options = scopes.n()
            // Nothing is produced unless trace sampling is on and a9.n_2.r accepts the url against
            // tracePropagationTargets. A null url goes to that check as is.
            if (options.isTraceSampling && a9.n_2.r(url, options.tracePropagationTargets)) {
                val currentOptions = scopes.n()
                // An existing span is preferred: when span is non-null and i() is false, its f()
                // header and the baggage from v(baggageHeaders) are used.
                if (span != null && !span.i()) {
                    val traceHeader = span.f()
                    val baggage = span.v(baggageHeaders)
                    result = y3.b_2(15, traceHeader, baggage)
                } else {
                    // Without such a span, the propagation context is read through a callback:
                    // scopes.p runs I.J0_2 with the holder, and the holder's n field is read
                    // afterwards. n is set to null first, so a callback that writes nothing leaves
                    // no result.
                    val holder = ga.l_2('\u0000', 17)
                    holder.n = null
                    scopes.p(I.J0_2(12, holder, currentOptions))
                    val propagationContext = holder.n as o8.c_2?
                    if (propagationContext != null) {
                        // The given baggage headers are merged only when the propagation context
                        // has baggage. Otherwise the baggage part is null, but the trace header is
                        // still built from the context's n and o.
                        val baggage = propagationContext.p as v0_2?
                        val baggageHeader = if (baggage != null) J8.h_2.b(baggage, baggageHeaders) else null
                        val traceHeader = k_2(
                            propagationContext.n as io.sentry.protocol.s_2,
                            propagationContext.o as o2_2,
                            null,
                            16
                        )
                        result = y3.b_2(15, traceHeader, baggageHeader)
                    }
                }
            }
            // Null is returned when sampling is off, when the url is not a target, or when the
            // fallback finds no propagation context.
            return result
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            // Only the first count elements are checked, and the first null throws
            // NullPointerException with a message from S5.e_2.o containing that index. Count 0
            // checks nothing, and a count larger than the array throws
            // ArrayIndexOutOfBoundsException before any null is found past its end.
            for (index in 0 until count) {
                if (elements[index] == null) {
                    throw NullPointerException(S5.e_2.o(index, "at index "))
                }
            }
        }

        @JvmStatic
        fun AccountScreen(
            viewModel: G_2?,
            showBackButton: Boolean,
            onSignInChanged: Z6.e_2?,
            onTopBarAction: Z6.e_2?,
            onBackClick: z9.a,
            onDeletedStateChanged: Z6.e_2?,
            composer: d0.n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(-1397697016)
            // Each parameter owns a three-bit group in changed: viewModel at bits 1–3,
            // showBackButton at 4–6, and so on up to onDeletedStateChanged at 16–18. A group of 0
            // leads to a composer check that sets the group's higher value when it returns true
            // and the lower one otherwise. For example, showBackButton gets 32 when g returns true
            // and 16 otherwise. viewModel is never compared and is marked 2.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.g(showBackButton)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(onSignInChanged)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onTopBarAction)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onBackClick)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (composerImpl.h(onDeletedStateChanged)) 131072 else 65536)
            // The skip mask 0x12493 picks bit 0 and the low bit of each group. The body is skipped
            // only when bit 0 is clear, every low bit is set and E() returns true, so a single
            // group holding 32 instead of 16 rebuilds the whole screen.
            var resolvedViewModel: G_2?
            if ((0x12493 and dirty) == 74898 && composerImpl.E()) {
                composerImpl.X()
                resolvedViewModel = viewModel
            } else {
                composerImpl.Z()
                val dirtyDefaults: Int
                // The passed viewModel is used only when bit 0 of changed is set and B() returns
                // false. On every other full run the view model comes from the store owner below,
                // whatever was passed.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.X()
                    resolvedViewModel = viewModel
                    // Clearing bits 1–3 drops the viewModel group, so later tests on dirtyDefaults
                    // look only at the other parameters.
                    dirtyDefaults = dirty and 0xe.inv()
                } else {
                    composerImpl.f0(1890788296)
                    // A missing store owner is a hard failure with IllegalStateException. Extras
                    // come from the owner when it is a j_2, and otherwise the fixed K2.a.b is
                    // used.
                    val storeOwner = L2.a.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = Pa.n_2.A(storeOwner, composerImpl)
                    composerImpl.f0(1729797275)
                    val extras = if (storeOwner is j_2) storeOwner.defaultViewModelCreationExtras else K2.a.b
                    val created = Pa.n_2.U(G_2::class.java, storeOwner, factory, extras, composerImpl)
                    composerImpl.q(false)
                    composerImpl.q(false)
                    resolvedViewModel = created as G_2
                    dirtyDefaults = dirty and 0xe.inv()
                }
                composerImpl.r()
                // Both branches assign resolvedViewModel, so the !! fails only if a null viewModel
                // was passed and then reused on the first branch.
                val vm = resolvedViewModel!!
                // Four values are read through F0.c_2.s from vm.i, vm.g, vm.l and vm.j. Their
                // .value is read further down for the sign-in check, the deletion flag and the
                // body.
                val uiState = F0.c_2.s(vm.i, composerImpl)
                val syncStatusState = F0.c_2.s(vm.g, composerImpl)
                val elapsedState = F0.c_2.s(vm.l, composerImpl)
                val deletedState = F0.c_2.s(vm.j, composerImpl)
                composerImpl.e0(1569450872)
                // Remembered values follow one pattern. The slot read by P() is compared by
                // identity with the marker d0.m_2.a, and only when it is the marker is a new value
                // created and passed to p0. Both sheet flags start false and keep their value
                // across later runs of this function.
                var logoutSheetSlot = composerImpl.P()
                val empty = d0.m_2.a
                if (logoutSheetSlot === empty) {
                    logoutSheetSlot = d0.b_2.y(false)
                    composerImpl.p0(logoutSheetSlot)
                }
                val showLogoutSheet = logoutSheetSlot as d0.c0_2
                var deleteSheetSlot = S5.e_2.m(1569453240, composerImpl, false)
                if (deleteSheetSlot === empty) {
                    deleteSheetSlot = d0.b_2.y(false)
                    composerImpl.p0(deleteSheetSlot)
                }
                val showDeleteSheet = deleteSheetSlot as d0.c0_2
                val snackbarSlot = S5.e_2.m(1569455286, composerImpl, false)
                // The snackbar host state is created by S5.e_2.j only when the slot still holds
                // the marker; otherwise the stored object is reused.
                val snackbarHostState = (if (snackbarSlot === empty) S5.e_2.j(composerImpl) else snackbarSlot) as f5_2
                var counterSlot = S5.e_2.m(1569457207, composerImpl, false)
                if (counterSlot === empty) {
                    // The counter starts at 0. Its value is read with h() and passed with the
                    // effect lambda to d0.b_2.d.
                    counterSlot = h0_2(0)
                    composerImpl.p0(counterSlot)
                }
                val counter = counterSlot as b0_2
                composerImpl.q(false)
                val counterValue = (counter as h0_2).h()
                composerImpl.e0(1569459754)
                val viewModelChanged = composerImpl.h(vm)
                var counterEffectSlot = composerImpl.P()
                // The effect lambda X6.o_2 is rebuilt when h(vm) returns true, so a different view
                // model gets a lambda bound to it.
                if (viewModelChanged || counterEffectSlot === empty) {
                    counterEffectSlot = X6.o_2(12, vm, counter)
                    composerImpl.p0(counterEffectSlot)
                }
                val counterEffect = counterEffectSlot as z9.k_2
                composerImpl.q(false)
                d0.b_2.d(counterValue, counterEffect, composerImpl)
                // isSignedIn and signedInFlag both come from the same uiState value, and
                // signedInFlag is null for any state that is not b6.s_2.
                val isSignedIn = (uiState.value as b6.t_2) is b6.s_2
                val currentState = uiState.value as b6.t_2
                val signedInState = currentState as? b6.s_2
                val signedInFlag: Boolean? = signedInState?.e
                composerImpl.e0(1569471358)
                // (dirtyDefaults and 0x380) == 256 means the onSignInChanged group holds its
                // higher value. That, or f(uiState) returning true, rebuilds the lambda b6.f_2
                // built from onSignInChanged and uiState.
                val signInEffectChanged = composerImpl.f(uiState) or ((dirtyDefaults and 0x380) == 256)
                var signInEffectSlot = composerImpl.P()
                if (signInEffectChanged || signInEffectSlot === empty) {
                    signInEffectSlot = b6.f_2(onSignInChanged, uiState, null)
                    composerImpl.p0(signInEffectSlot)
                }
                val signInEffect = signInEffectSlot as z9.n_2
                composerImpl.q(false)
                // d0.b_2.h receives isSignedIn and signedInFlag ahead of the lambda, so a change
                // in either value reaches that call.
                d0.b_2.h(isSignedIn, signedInFlag, signInEffect, composerImpl)
                val modifier = androidx.compose.foundation.layout.a.s()
                val containerColor = (composerImpl.j(A0_2.a) as y0_2).n
                // A4_2.a receives the top bar, the snackbar host and the body as lambdas made by
                // l0.d_2.e with fixed keys. The body gets the view model, both sheet flags and the
                // three observed states, which lets it open the sheets that are composed below.
                A4_2.a(
                    modifier,
                    l0.d_2.e(1216684236, J6.e_2(showBackButton, onBackClick, onTopBarAction, 2), composerImpl),
                    null,
                    l0.d_2.e(-706566194, Y6.u_2(snackbarHostState, 1), composerImpl),
                    null, 0, containerColor, 0L, null,
                    l0.d_2.e(
                        1178577943,
                        b6.h_2(
                            snackbarHostState, vm, onSignInChanged, showLogoutSheet, showDeleteSheet,
                            uiState, syncStatusState, elapsedState
                        ),
                        composerImpl
                    ),
                    composerImpl, 805309488, 436
                )
                composerImpl.e0(1569553804)
                // The logout sheet is composed only while its flag is true. Its confirm lambda
                // b6.b_2(vm, 0) differs from the delete sheet's b6.b_2(vm, 1) only in the second
                // argument, and each dismiss lambda gets its own flag.
                if (showLogoutSheet.value as Boolean) {
                    composerImpl.e0(1569556512)
                    val logoutChanged = composerImpl.h(vm)
                    var confirmSlot = composerImpl.P()
                    if (logoutChanged || confirmSlot === empty) {
                        confirmSlot = b6.b_2(vm, 0)
                        composerImpl.p0(confirmSlot)
                    }
                    val onConfirm = confirmSlot as z9.k_2
                    var dismissSlot = S5.e_2.m(1569559833, composerImpl, false)
                    if (dismissSlot === empty) {
                        dismissSlot = X6.b_2(showLogoutSheet, 6)
                        composerImpl.p0(dismissSlot)
                    }
                    val onDismiss = dismissSlot as z9.a
                    composerImpl.q(false)
                    U_2.n(onConfirm, onDismiss, composerImpl, 48)
                }
                // The result of S5.e_2.n, cast to Boolean, decides whether the delete sheet is
                // composed.
                if (S5.e_2.n(composerImpl, false, 1569562896, showDeleteSheet) as Boolean) {
                    composerImpl.e0(1569566031)
                    val deleteChanged = composerImpl.h(vm)
                    var confirmSlot = composerImpl.P()
                    if (deleteChanged || confirmSlot === empty) {
                        confirmSlot = b6.b_2(vm, 1)
                        composerImpl.p0(confirmSlot)
                    }
                    val onConfirm = confirmSlot as z9.k_2
                    var dismissSlot = S5.e_2.m(1569568832, composerImpl, false)
                    if (dismissSlot === empty) {
                        dismissSlot = X6.b_2(showDeleteSheet, 7)
                        composerImpl.p0(dismissSlot)
                    }
                    val onDismiss = dismissSlot as z9.a
                    composerImpl.q(false)
                    P4.a.c(onConfirm, onDismiss, composerImpl, 48)
                }
                composerImpl.q(false)
                val accountDeleted = deletedState.value as Boolean
                composerImpl.e0(1569572896)
                // 0x70000 holds the onDeletedStateChanged group. A value of 131072 there, or
                // f(deletedState) returning true, rebuilds b6.e_2, which d0.b_2.f receives
                // together with accountDeleted.
                val deletedEffectChanged = composerImpl.f(deletedState) or ((dirtyDefaults and 0x70000) == 131072)
                var deletedEffectSlot = composerImpl.P()
                if (deletedEffectChanged || deletedEffectSlot === empty) {
                    deletedEffectSlot = b6.e_2(onDeletedStateChanged, deletedState, null)
                    composerImpl.p0(deletedEffectSlot)
                }
                val deletedEffect = deletedEffectSlot as z9.n_2
                composerImpl.q(false)
                d0.b_2.f(composerImpl, accountDeleted, deletedEffect)
            }
            // The lambda stored in scope.d captures resolvedViewModel, not the original argument,
            // so a later rerun passes the view model resolved here.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = A7.a(
                    resolvedViewModel, showBackButton, onSignInChanged, onTopBarAction, onBackClick,
                    onDeletedStateChanged, changed
                )
            }
        }

        @JvmStatic
        fun AccountContent(
            contentPadding: k0_2,
            snackbarHostState: f5_2,
            uiState: b6.t_2,
            syncStatus: N1_2,
            elapsedTimeSyncCompleted: String,
            requestCodeForEmail: z9.k_2,
            verifyOtp: z9.n_2,
            navigateToCloudTerms: z9.a,
            startSync: z9.a,
            onDismissSnackbar: z9.a,
            showLogoutBottomSheet: d0.c0_2,
            showDeleteAccountBottomSheet: d0.c0_2,
            composer: d0.n_2,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(-1704268728)
            // The first ten parameters fill changed at bits 1 through 30, and the two sheet flags
            // fill changed1 at bits 1–6. A group is set to its higher value when the composer
            // check returns true, e.g. 4 for contentPadding or 536870912 for onDismissSnackbar.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(contentPadding)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(snackbarHostState)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(uiState)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(syncStatus)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.f(elapsedTimeSyncCompleted)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (composerImpl.h(requestCodeForEmail)) 131072 else 65536)
            if ((0x180000 and changed) == 0) dirty = dirty or (if (composerImpl.h(verifyOtp)) 1048576 else 524288)
            if ((0xc00000 and changed) == 0) dirty = dirty or (if (composerImpl.h(navigateToCloudTerms)) 8388608 else 4194304)
            if ((0x6000000 and changed) == 0) dirty = dirty or (if (composerImpl.h(startSync)) 67108864 else 33554432)
            if ((0x30000000 and changed) == 0) dirty = dirty or (if (composerImpl.h(onDismissSnackbar)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.f(showLogoutBottomSheet)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composerImpl.f(showDeleteAccountBottomSheet)) 32 else 16)
            // The skip test needs the low bit of every group in both masks (306783378 and 18) and
            // E() returning true. Any single parameter with its higher value forces a full
            // rebuild.
            if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x13) == 18 && composerImpl.E()) {
                composerImpl.X()
            } else {
                // The string read here is captured by the list content lambda and is also one of
                // the conditions for rebuilding it.
                val snackbarMessage = P4.a.I(composerImpl, 2131821254)
                var scopeSlot = composerImpl.P()
                val empty = d0.m_2.a
                if (scopeSlot === empty) {
                    // The coroutine scope is created once and kept in its slot, so the list
                    // content uses the same scope on every run.
                    scopeSlot = d0.b_2.p(composerImpl)
                    composerImpl.p0(scopeSlot)
                }
                val coroutineScope = scopeSlot as A_2
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.e0(788404352)
                var focusSlot = composerImpl.P()
                if (focusSlot === empty) {
                    focusSlot = u0.s_2()
                    composerImpl.p0(focusSlot)
                }
                val focusRequester = focusSlot as u0.s_2
                composerImpl.q(false)
                val focusManager = composerImpl.j(p0_2.i) as androidx.compose.ui.focus.FocusManager
                val isEmailEntry = uiState is r_2
                // The initial email comes from r_2.a or from b6.s_2.b, and every other state gives
                // an empty string.
                val initialEmail = when {
                    isEmailEntry -> (uiState as r_2).a
                    uiState is b6.s_2 -> uiState.b
                    else -> ""
                }
                composerImpl.e0(788412154)
                // The email state is keyed on initialEmail. When a ui state change yields a
                // different initial address, a new state replaces the one being edited and the
                // field shows the new value.
                val initialEmailChanged = composerImpl.f(initialEmail)
                var emailSlot = composerImpl.P()
                if (initialEmailChanged || emailSlot === empty) {
                    emailSlot = d0.b_2.y(initialEmail)
                    composerImpl.p0(emailSlot)
                }
                val emailState = emailSlot as d0.c0_2
                var codeSlot = S5.e_2.m(788414402, composerImpl, false)
                if (codeSlot === empty) {
                    codeSlot = d0.b_2.y("")
                    composerImpl.p0(codeSlot)
                }
                val codeState = codeSlot as d0.c0_2
                composerImpl.q(false)
                val email = emailState.value as String
                composerImpl.e0(788416182)
                val emailChanged = composerImpl.f(email)
                var validSlot = composerImpl.P()
                // Validity is recomputed only when the email text changes, by matching the whole
                // string against Patterns.EMAIL_ADDRESS. An empty field does not match and counts
                // as invalid.
                if (emailChanged || validSlot === empty) {
                    val currentEmail = emailState.value as String
                    validSlot = Patterns.EMAIL_ADDRESS.matcher(currentEmail).matches()
                    composerImpl.p0(validSlot)
                }
                val isEmailValid = validSlot as Boolean
                composerImpl.q(false)
                val isImeVisible = z.e_2.e(composerImpl).c.d.value as Boolean
                // The loading flag comes from the state's own field for q_2, r_2 and b6.s_2, p_2
                // is always loading, and any other state throws L4.b_2.
                val isLoading = when (uiState) {
                    is b6.q_2 -> uiState.a
                    is r_2 -> uiState.c
                    is b6.s_2 -> uiState.c
                    is p_2 -> true
                    else -> throw L4.b_2()
                }
                composerImpl.e0(788428497)
                // uiStateBits == 256 and snackbarBits == 32 mean those parameters hold their
                // higher value. The effect b6.i is rebuilt for them, when h(focusManager) returns
                // true, or when the onDismissSnackbar group equals 536870912.
                val uiStateBits = dirty and 0x380
                val focusChanged = (uiStateBits == 256) or composerImpl.h(focusManager)
                val snackbarBits = dirty and 0x70
                val stateEffectChanged = (snackbarBits == 32) or focusChanged or ((0x70000000 and dirty) == 536870912)
                var stateEffectSlot = composerImpl.P()
                if (stateEffectChanged || stateEffectSlot === empty) {
                    val effect = b6.i(uiState, focusManager, snackbarHostState, onDismissSnackbar, codeState, focusRequester, null)
                    composerImpl.p0(effect)
                    stateEffectSlot = effect
                }
                val stateEffect = stateEffectSlot as z9.n_2
                composerImpl.q(false)
                // d0.b_2.f receives uiState as its key together with the effect lambda, so every
                // new ui state value reaches that call.
                d0.b_2.f(composerImpl, uiState, stateEffect)
                val modifierCompanion = p0.r_2.b
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxModifier = androidx.compose.foundation.layout.a.l(fillMaxSize, contentPadding)
                val boxPolicy = z.p_2.d(p0.d_2.m, false)
                // The box node is created through composerImpl.k or reused through s0() depending
                // on composerImpl.S. Measure policy, local map and modifier are pushed through
                // d0.b_2.D, and the key hash through j0_2.t only when S is set or the stored value
                // differs.
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = p0.a.d(composerImpl, boxModifier)
                val nodeFactory = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composerImpl, boxPolicy, N0.j_2.g)
                d0.b_2.D(composerImpl, localMap, N0.j_2.f)
                val setCompositeKeyHash = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composerImpl, materialized, N0.j_2.d)
                val listPadding = androidx.compose.foundation.layout.a.c(0.0f, 0.0f, 0.0f, 16f, 7)
                composerImpl.e0(-1960126353)
                // The list content lambda captures eighteen values, and each term here tracks one
                // of them through a composer check or its dirty group. The remembered code state
                // and focus requester are the only captured values not listed, because they are
                // created once. A newly captured value must be added here, or the old lambda is
                // kept after it changes.
                val contentChanged = (uiStateBits == 256) or composerImpl.h(syncStatus) or composerImpl.h(context) or
                        composerImpl.f(snackbarMessage) or composerImpl.h(coroutineScope) or (snackbarBits == 32) or
                        composerImpl.f(emailState) or composerImpl.g(isEmailValid) or
                        ((dirty and 0x70000) == 131072) or ((dirty and 0x380000) == 1048576) or
                        composerImpl.g(isImeVisible) or ((dirty and 0x1c00000) == 8388608) or
                        ((dirty and 0xe000000) == 67108864) or ((dirty and 0xe000) == 16384) or
                        ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32)
                var contentSlot = composerImpl.P()
                if (contentChanged || contentSlot === empty) {
                    val content = b6.c_2(
                        uiState, syncStatus, context, snackbarMessage, coroutineScope, snackbarHostState, emailState,
                        isEmailValid, requestCodeForEmail, codeState, focusRequester, verifyOtp, isImeVisible,
                        navigateToCloudTerms, startSync, elapsedTimeSyncCompleted, showLogoutBottomSheet,
                        showDeleteAccountBottomSheet
                    )
                    composerImpl.p0(content)
                    contentSlot = content
                }
                val listContent = contentSlot as z9.k_2
                composerImpl.q(false)
                Qa.r_2.l(fillMaxSize, null, listPadding, false, null, null, null, false, null, listContent, composerImpl, 390, 506)
                composerImpl.e0(-1959917121)
                // The progress indicator is added after the list in the same box, and only while
                // isLoading is true.
                if (isLoading) {
                    n4_2.c(
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f),
                        (composerImpl.j(A0_2.a) as y0_2).a, 0L, 0, 0.0f, composerImpl, 6
                    )
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = b6.d_2(
                    contentPadding, snackbarHostState, uiState, syncStatus, elapsedTimeSyncCompleted,
                    requestCodeForEmail, verifyOtp, navigateToCloudTerms, startSync, onDismissSnackbar,
                    showLogoutBottomSheet, showDeleteAccountBottomSheet, changed, changed1
                )
            }
        }

        /** Lists the sync sources; at most five rows offer an add button below them. */
        @JvmStatic
        fun SyncSourcesSection(
            items: List<c7.e_2>,
            isPremium: Boolean,
            showAddSheet: d0.c0_2,
            navigateToPremium: z9.a,
            onPrimarySourceClick: z9.a,
            onSecondarySourceClick: z9.a,
            onItemClick: z9.k_2,
            composer: d0.n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(-1123087887)
            // Seven parameters occupy groups at bits 1–21 of changed, and the items list is
            // compared with composerImpl.h.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(items)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.g(isPremium)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(showAddSheet)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(navigateToPremium)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(onPrimarySourceClick)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (composerImpl.h(onSecondarySourceClick)) 131072 else 65536)
            if ((0x180000 and changed) == 0) dirty = dirty or (if (composerImpl.h(onItemClick)) 1048576 else 524288)
            // The condition is inverted compared with the other functions: the section is built
            // unless every low bit is set and E() returns true, and composerImpl.X() is called
            // only in that skipping case.
            if ((0x92493 and dirty) != 599186 || !composerImpl.E()) {
                O_2.a(null, P4.a.I(composerImpl, 2131821270), composerImpl, 0)
                composerImpl.e0(-432726020)
                val rows = ArrayList<t7.c_2>()
                val empty = d0.m_2.a
                // Each item becomes at most one row. c7.c_2 rows use onPrimarySourceClick, c7.b_2
                // rows use onSecondarySourceClick, c7.a rows use onItemClick, and any other item
                // type adds nothing.
                for (item in items) {
                    val decoration = k1.l_2.d
                    val row: t7.c_2?
                    if (item is c7.c_2) {
                        composerImpl.e0(19939903)
                        composerImpl.e0(1398420776)
                        // item.a picks between two styles with the same title: with a true the row
                        // has no decoration and uses the text color q, otherwise it gets the
                        // decoration k1.l_2.d and the secondary color s.
                        if (item.a) {
                            composerImpl.e0(-374049805)
                            val colors = A0_2.a
                            val accentColor = (composerImpl.j(colors) as y0_2).a
                            val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                            val title = P4.a.I(composerImpl, 2131820747)
                            val textColor = (composerImpl.j(colors) as y0_2).q
                            row = t7.c_2(
                                2131233375, accentColor, false, 2131231486, secondaryTextColor, title, textColor,
                                I_2.u, null, null, null, null, onPrimarySourceClick, 3844
                            )
                            composerImpl.q(false)
                        } else {
                            composerImpl.e0(-373555975)
                            val colors = A0_2.a
                            val accentColor = (composerImpl.j(colors) as y0_2).a
                            val iconColor = (composerImpl.j(colors) as y0_2).a
                            val title = P4.a.I(composerImpl, 2131820747)
                            val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                            row = t7.c_2(
                                2131233377, accentColor, false, 2131230870, iconColor, title, secondaryTextColor,
                                I_2.u, decoration, null, null, null, onPrimarySourceClick, 3588
                            )
                            composerImpl.q(false)
                        }
                        composerImpl.q(false)
                        composerImpl.q(false)
                    } else if (item is c7.b_2) {
                        composerImpl.e0(19945494)
                        composerImpl.e0(-1288894276)
                        // When item.b is false the row is locked: it has no icon, an extra label
                        // and an extra resource, and its click goes to navigateToPremium instead
                        // of the secondary handler.
                        if (item.b) {
                            composerImpl.e0(-1025050107)
                            if (item.a) {
                                composerImpl.e0(-1025039102)
                                val colors = A0_2.a
                                val accentColor = (composerImpl.j(colors) as y0_2).a
                                val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                                val title = P4.a.I(composerImpl, 2131820745)
                                val textColor = (composerImpl.j(colors) as y0_2).q
                                row = t7.c_2(
                                    2131233375, accentColor, false, 2131231486, secondaryTextColor, title, textColor,
                                    I_2.u, null, null, null, null, onSecondarySourceClick, 3844
                                )
                                composerImpl.q(false)
                            } else {
                                composerImpl.e0(-1024503484)
                                val colors = A0_2.a
                                val accentColor = (composerImpl.j(colors) as y0_2).a
                                val iconColor = (composerImpl.j(colors) as y0_2).a
                                val title = P4.a.I(composerImpl, 2131820745)
                                val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                                row = t7.c_2(
                                    2131233377, accentColor, false, 2131230870, iconColor, title, secondaryTextColor,
                                    I_2.u, decoration, null, null, null, onSecondarySourceClick, 3588
                                )
                                composerImpl.q(false)
                            }
                            composerImpl.q(false)
                        } else {
                            composerImpl.e0(-1023900658)
                            val title = P4.a.I(composerImpl, 2131820745)
                            val colors = A0_2.a
                            val accentColor = (composerImpl.j(colors) as y0_2).a
                            val iconColor = (composerImpl.j(colors) as y0_2).s
                            val lockLabel = P4.a.I(composerImpl, 2131821274)
                            val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                            row = t7.c_2(
                                2131233377, accentColor, false, null, iconColor, title, secondaryTextColor, I_2.u,
                                decoration, null, lockLabel, 2131234104, navigateToPremium, 524
                            )
                            composerImpl.q(false)
                        }
                        composerImpl.q(false)
                        composerImpl.q(false)
                    } else if (item is c7.a) {
                        composerImpl.e0(19953086)
                        // itemDirty moves the onItemClick group from bits 19–21 to bits 4–6 and
                        // the navigateToPremium group from bits 10–12 to bits 7–9. Check: 0x380000
                        // shr 15 = 0x70 and 0x1c00 shr 3 = 0x380.
                        val itemDirty = ((dirty shr 15) and 0x70) or ((dirty shr 3) and 0x380)
                        composerImpl.e0(-154392035)
                        val enabled = item.a
                        val count = item.b
                        if (enabled) {
                            composerImpl.e0(1775915017)
                            composerImpl.e0(1775922519)
                            val colors = A0_2.a
                            val accentColor = (composerImpl.j(colors) as y0_2).a
                            val icon: Int = 2131231486
                            val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                            val title = P4.a.H(2131820746, arrayOf<Any?>(K0_2.u(count)), composerImpl)
                            val textColor = (composerImpl.j(colors) as y0_2).q
                            composerImpl.e0(-81241026)
                            // composerImpl.f is asked only when the group is 0, because only 0 xor
                            // 0x30 = 48 exceeds 32. Otherwise a group of 32 counts as changed and
                            // 16 or 48 as unchanged. Examples: 0 → ask f, 32 → changed, 16 →
                            // unchanged.
                            val clickChanged = ((((itemDirty and 0x70) xor 0x30) > 32) && composerImpl.f(onItemClick)) ||
                                    (itemDirty and 0x30) == 32
                            // The click lambda b0.a(3, onItemClick, item) is also rebuilt when
                            // f(item) returns true, so it always holds the current item.
                            val anyChanged = clickChanged or composerImpl.f(item)
                            var clickSlot = composerImpl.P()
                            if (anyChanged || clickSlot === empty) {
                                clickSlot = b0.a(3, onItemClick, item)
                                composerImpl.p0(clickSlot)
                            }
                            val onClick = clickSlot as z9.a
                            composerImpl.q(false)
                            row = t7.c_2(
                                2131233375, accentColor, false, icon, secondaryTextColor, title, textColor, I_2.u,
                                null, null, null, null, onClick, 3844
                            )
                            composerImpl.q(false)
                            composerImpl.q(false)
                        } else {
                            composerImpl.e0(1777284225)
                            row = t7.c_2(
                                2131233377, (composerImpl.j(A0_2.a) as y0_2).a, false, null,
                                (composerImpl.j(A0_2.a) as y0_2).s,
                                P4.a.H(2131820746, arrayOf<Any?>(K0_2.u(count)), composerImpl),
                                (composerImpl.j(A0_2.a) as y0_2).s, I_2.u, decoration, null,
                                P4.a.I(composerImpl, 2131821274), 2131234104, navigateToPremium, 524
                            )
                            composerImpl.q(false)
                        }
                        composerImpl.q(false)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(618740595)
                        composerImpl.q(false)
                        row = null
                    }
                    if (row != null) {
                        rows.add(row)
                    }
                }
                composerImpl.q(false)
                // The add button appears only below five rows: four rows still get it, and five or
                // more go to t7.b_2.a without it. The count is of rows built, so skipped item
                // types do not count toward the limit.
                if (rows.size < 5) {
                    composerImpl.e0(-528868883)
                    val addLabel = P4.a.I(composerImpl, 2131821256)
                    val addColor: Long
                    // The add color follows isPremium. The click lambda c7.k_2 is rebuilt when
                    // isPremium, showAddSheet or navigateToPremium holds its higher value (32, 256
                    // or 2048 in its group).
                    if (isPremium) {
                        composerImpl.e0(-528697546)
                        addColor = (composerImpl.j(A0_2.a) as y0_2).a
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-528626835)
                        addColor = (composerImpl.j(A0_2.a) as y0_2).s
                        composerImpl.q(false)
                    }
                    composerImpl.e0(-432691077)
                    val addChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                    var addSlot = composerImpl.P()
                    if (addChanged || addSlot === empty) {
                        addSlot = c7.k_2(isPremium, showAddSheet, navigateToPremium, 1)
                        composerImpl.p0(addSlot)
                    }
                    val onAdd = addSlot as z9.a
                    composerImpl.q(false)
                    t7.b_2.b(rows, addLabel, addColor, onAdd, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.e0(-528329173)
                    t7.b_2.a(rows, null, composerImpl, 0)
                    composerImpl.q(false)
                }
                // The footer has one resource for non-premium users, another for premium users
                // below the limit, and 2131820744 for premium users at the limit, which
                // CalendarAccountsSection also uses.
                val footerRes = if (!isPremium) 2131821269 else if (rows.size < 5) 2131821268 else 2131820744
                val footerModifier = androidx.compose.foundation.layout.a.n(
                    androidx.compose.foundation.layout.c_2.e(p0.r_2.b, 1.0f), 16f, 8f
                )
                val footerText = P4.a.I(composerImpl, footerRes)
                val footerStyle = (composerImpl.j(j6_2.a) as i6_2).l
                I5_2.d(
                    footerText, footerModifier, (composerImpl.j(A0_2.a) as y0_2).s, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, footerStyle, composerImpl, 0, 0, 131064
                )
            } else {
                composerImpl.X()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = A7.m0_2(
                    items, isPremium, showAddSheet, navigateToPremium, onPrimarySourceClick, onSecondarySourceClick,
                    onItemClick, changed
                )
            }
        }

        @JvmStatic
        fun createDefaultDensity(): m1.d_2 {
            return m1.d_2(1.0f, 1.0f)
        }

        /** Renders the content once for every distinct size the widget host reports. */
        @JvmStatic
        fun SizeModeContent(changed: Int, size: Long, composer: d0.n_2, sizeMode: N0_2, content: z9.n_2) {
            val composerImpl = composer as s_2
            composerImpl.g0(1526030150)
            // Groups follow the parameter names, not their positions: sizeMode is group 0 (bits
            // 1–3), size group 1 and content group 2, which the skip mask 0x93 relies on.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(sizeMode)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.e(size)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(content)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.E()) {
                composerImpl.X()
            } else {
                val sizes: List<*>
                // M0_2 renders one entry built from the given size. An unknown mode closes its
                // group and then throws L4.b_2.
                if (sizeMode is M0_2) {
                    composerImpl.f0(-1173540356)
                    composerImpl.q(false)
                    sizes = U_2.c0(m1.h_2(size))
                } else {
                    if (sizeMode !is L0_2) {
                        composerImpl.f0(-1173645715)
                        composerImpl.q(false)
                        throw L4.b_2()
                    }
                    composerImpl.f0(-1173538668)
                    // From API 31 on, the host's list under "appWidgetSizes" takes priority, and
                    // each SizeF is converted through b_2.m(width, height).
                    if (Build.VERSION.SDK_INT >= 31) {
                        composerImpl.f0(-2019914396)
                        val options = composerImpl.j(s2.A_2.a) as Bundle
                        composerImpl.f0(-1173535336)
                        val sizeChanged = composerImpl.e(size)
                        // The fallback lambda I0_2(size) is remembered per size and invoked only
                        // when neither the list nor all four min/max values are available.
                        var fallbackSlot = composerImpl.P()
                        if (sizeChanged || fallbackSlot === d0.m_2.a) {
                            fallbackSlot = I0_2(size)
                            composerImpl.p0(fallbackSlot)
                        }
                        val fallback = fallbackSlot as z9.a
                        composerImpl.q(false)
                        val reportedSizes = options.getParcelableArrayList<SizeF>("appWidgetSizes")
                        if (reportedSizes != null && !reportedSizes.isEmpty()) {
                            sizes = reportedSizes.map { sizeF -> m1.h_2(b_2.m(sizeF.width, sizeF.height)) }
                        } else {
                            val minHeight = options.getInt("appWidgetMinHeight", 0)
                            val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                            val minWidth = options.getInt("appWidgetMinWidth", 0)
                            val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                            // All four values must be non-zero to build two entries: minWidth with
                            // maxHeight, and maxWidth with minHeight. For example, min 110×40 and
                            // max 250×180 give 110×180 and 250×40; any zero falls back to the
                            // lambda.
                            sizes = if (minHeight != 0 && maxHeight != 0 && minWidth != 0 && maxWidth != 0) {
                                U_2.d0(
                                    arrayOf(
                                        m1.h_2(b_2.m(minWidth.toFloat(), maxHeight.toFloat())),
                                        m1.h_2(b_2.m(maxWidth.toFloat(), minHeight.toFloat()))
                                    )
                                )
                            } else {
                                U_2.c0(fallback.invoke())
                            }
                        }
                        composerImpl.q(false)
                    } else {
                        composerImpl.f0(-2019826759)
                        val options = composerImpl.j(s2.A_2.a) as Bundle
                        val minHeight = options.getInt("appWidgetMinHeight", 0)
                        val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                        // Below API 31 each pair is judged on its own: maxWidth with minHeight
                        // needs only those two values non-zero, and minWidth with maxHeight
                        // likewise, so one entry can exist without the other.
                        val landscapeSize = if (minHeight != 0 && maxWidth != 0) {
                            m1.h_2(b_2.m(maxWidth.toFloat(), minHeight.toFloat()))
                        } else {
                            null
                        }
                        val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                        val minWidth = options.getInt("appWidgetMinWidth", 0)
                        val portraitSize = if (maxHeight != 0 && minWidth != 0) {
                            m1.h_2(b_2.m(minWidth.toFloat(), maxHeight.toFloat()))
                        } else {
                            null
                        }
                        // When l9.l_2.p0 yields an empty list, the given size becomes the only
                        // entry.
                        var candidates: List<*> = l9.l_2.p0(arrayOf<m1.h_2?>(landscapeSize, portraitSize))
                        if (candidates.isEmpty()) {
                            candidates = U_2.c0(m1.h_2(size))
                        }
                        sizes = candidates
                        composerImpl.q(false)
                    }
                    composerImpl.q(false)
                }
                // Each entry from l9.n_2.T0 renders the content through SizeContent. The flags
                // move the sizeMode group from bits 1–3 to bits 4–6 (shl 3, masked with 0x70) and
                // keep content at 0x380, matching SizeContent's order. The size group is left 0
                // because each entry brings its own size.
                val distinctSizes = l9.n_2.T0(sizes) as Iterable<*>
                distinctSizes.map { entry ->
                    SizeContent(
                        ((dirty shl 3) and 0x70) or (dirty and 0x380), (entry as m1.h_2).a, composerImpl, sizeMode,
                        content
                    )
                }
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = H0_2(sizeMode, size, content, changed)
            }
        }

        @JvmStatic
        fun SyncActionButton(isSyncEnabled: Boolean, onClick: z9.a, composer: d0.n_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.g0(1288559899)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(isSyncEnabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.E()) {
                composerImpl.X()
            } else {
                // One of two string resources is chosen by isSyncEnabled, each under its own group
                // key. The text is flattened through SpannableStringBuilder.toString before it
                // goes to Pa.n_2.T.
                val label = if (isSyncEnabled) {
                    S5.e_2.q(composerImpl, -671443530, 2131821263, composerImpl, false)
                } else {
                    S5.e_2.q(composerImpl, -671357102, 2131821264, composerImpl, false)
                }
                val plainLabel = SpannableStringBuilder(label).toString()
                val annotatedLabel = Pa.n_2.T(plainLabel, 0L, composerImpl, 1)
                // The flags move the onClick group from bits 4–6 down to bits 1–3 (shr 3, masked
                // with 0xe) because onClick is the first argument of s4_2.d. The constant
                // 0x6000030 supplies fixed groups for other arguments.
                s4_2.d(
                    onClick,
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a.o(p0.r_2.b, 0.0f, 16f, 1), 1.0f
                    ),
                    false, H.g_2.b(8f),
                    s4_2.o((composerImpl.j(A0_2.a) as y0_2).p, 0L, 0L, composerImpl, 0, 14),
                    null, null, null,
                    l0.d_2.e(915799376, c7.l_2(annotatedLabel, 0), composerImpl),
                    composerImpl, ((dirty shr 3) and 0xe) or 0x6000030, 228
                )
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = A7.g0_2(isSyncEnabled, onClick, changed, 3)
            }
        }

        @JvmStatic
        fun SyncScreen(
            viewModel: c7.z_2?,
            showBackButton: Boolean,
            navigateToPremium: z9.a,
            onAction: Z6.e_2?,
            onBackClick: z9.a,
            composer: d0.n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(-2003795756)
            // As in AccountScreen, the viewModel group is set to 2 without any check. The skip
            // mask 0x2493 covers bit 0 and the low bits of five groups.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.g(showBackButton)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.h(navigateToPremium)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(onAction)) 2048 else 1024)
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.h(onBackClick)) 16384 else 8192) else dirty
            // The view model is resolved as in AccountScreen. The argument is kept only when bit 0
            // of changed is set and B() returns false; otherwise the store owner supplies a
            // c7.z_2, and a missing owner throws.
            var resolvedViewModel: c7.z_2?
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.E()) {
                composerImpl.X()
                resolvedViewModel = viewModel
            } else {
                composerImpl.Z()
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.X()
                    resolvedViewModel = viewModel
                } else {
                    composerImpl.f0(1890788296)
                    val storeOwner = L2.a.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = Pa.n_2.A(storeOwner, composerImpl)
                    composerImpl.f0(1729797275)
                    val extras = if (storeOwner is j_2) storeOwner.defaultViewModelCreationExtras else K2.a.b
                    val created = Pa.n_2.U(c7.z_2::class.java, storeOwner, factory, extras, composerImpl)
                    composerImpl.q(false)
                    composerImpl.q(false)
                    resolvedViewModel = created as c7.z_2
                }
                composerImpl.r()
                val vm = resolvedViewModel!!
                composerImpl.e0(682133206)
                val snackbarSlot = composerImpl.P()
                // The snackbar host state lives in a remembered slot. syncState comes from vm.c
                // and goes with the view model, navigateToPremium and onAction into the body
                // lambda G6.o_2.
                val snackbarHostState = (if (snackbarSlot === d0.m_2.a) S5.e_2.j(composerImpl) else snackbarSlot) as f5_2
                composerImpl.q(false)
                val syncState = F0.c_2.s(vm.c, composerImpl)
                val containerColor = (composerImpl.j(A0_2.a) as y0_2).n
                val insets = H_2(0, 0, 0, 0)
                A4_2.a(
                    null,
                    l0.d_2.e(437822616, Y6.t_2(showBackButton, onBackClick, 4), composerImpl),
                    null,
                    l0.d_2.e(-378224614, Y6.u_2(snackbarHostState, 2), composerImpl),
                    null, 0, containerColor, 0L, insets,
                    l0.d_2.e(4984995, G6.o_2(snackbarHostState, navigateToPremium, onAction, vm, syncState), composerImpl),
                    composerImpl, 805309488, 181
                )
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = P_2(resolvedViewModel, showBackButton, navigateToPremium, onAction, onBackClick, changed)
            }
        }

        @JvmStatic
        fun SyncContent(
            state: c7.p_2,
            snackbarHostState: f5_2,
            isPremium: Boolean,
            isSyncing: Boolean,
            navigateToPremium: z9.a,
            onSyncClick: z9.a,
            onCalendarsSelected: z9.k_2,
            onAccountsSelected: z9.k_2,
            onConnectCalendar: z9.a,
            onConnectReminders: z9.a,
            onCalendarClick: z9.k_2,
            onAccountClick: z9.k_2,
            composer: d0.n_2,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(1967611922)
            // Twelve parameters: the first ten fill changed, and onCalendarClick and
            // onAccountClick fill changed1 at bits 1–6.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(snackbarHostState)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.g(isPremium)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.g(isSyncing)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.h(navigateToPremium)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (composerImpl.h(onSyncClick)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composerImpl.h(onCalendarsSelected)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composerImpl.h(onAccountsSelected)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composerImpl.h(onConnectCalendar)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composerImpl.h(onConnectReminders)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.h(onCalendarClick)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composerImpl.h(onAccountClick)) 32 else 16)
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composerImpl.E()) {
                composerImpl.X()
            } else {
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                var scopeSlot = composerImpl.P()
                val empty = d0.m_2.a
                if (scopeSlot === empty) {
                    scopeSlot = d0.b_2.p(composerImpl)
                    composerImpl.p0(scopeSlot)
                }
                val coroutineScope = scopeSlot as A_2
                val snackbarMessage = P4.a.I(composerImpl, 2131821254)
                composerImpl.e0(-2040590523)
                // Both sheet flags start false and stay remembered. The list content receives
                // them, and the sheets below read them.
                var calendarSheetSlot = composerImpl.P()
                if (calendarSheetSlot === empty) {
                    calendarSheetSlot = d0.b_2.y(false)
                    composerImpl.p0(calendarSheetSlot)
                }
                val showCalendarSheet = calendarSheetSlot as d0.c0_2
                var accountSheetSlot = S5.e_2.m(-2040588251, composerImpl, false)
                if (accountSheetSlot === empty) {
                    accountSheetSlot = d0.b_2.y(false)
                    composerImpl.p0(accountSheetSlot)
                }
                val showAccountSheet = accountSheetSlot as d0.c0_2
                composerImpl.q(false)
                val modifierCompanion = p0.r_2.b
                val horizontalPadding = 16f
                val listModifier = androidx.compose.foundation.layout.a.o(modifierCompanion, horizontalPadding, 0.0f, 2)
                val listPadding = androidx.compose.foundation.layout.a.c(0.0f, 0.0f, 0.0f, horizontalPadding, 7)
                composerImpl.e0(-2040576837)
                // The list content lambda c7.j_2 is rebuilt when any watched input changes. state
                // is tracked through composerImpl.h, isPremium through 0x380 == 256 and isSyncing
                // through 0x1c00 == 2048.
                val contentChanged = ((dirty and 0x380) == 256) or composerImpl.h(context) or
                        composerImpl.f(snackbarMessage) or composerImpl.h(coroutineScope) or ((dirty and 0x70) == 32) or
                        ((dirty and 0x1c00) == 2048) or composerImpl.h(state) or ((dirty and 0xe000) == 16384) or
                        ((0xe000000 and dirty) == 67108864) or ((0x70000000 and dirty) == 536870912) or
                        ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32) or ((0x70000 and dirty) == 131072)
                var contentSlot = composerImpl.P()
                if (contentChanged || contentSlot === empty) {
                    val content = c7.j_2(
                        isPremium, context, snackbarMessage, coroutineScope, snackbarHostState, isSyncing, state,
                        showCalendarSheet, navigateToPremium, onConnectCalendar, onConnectReminders, onCalendarClick,
                        showAccountSheet, onAccountClick, onSyncClick
                    )
                    composerImpl.p0(content)
                    contentSlot = content
                }
                val listContent = contentSlot as z9.k_2
                composerImpl.q(false)
                Qa.r_2.l(listModifier, null, listPadding, false, null, null, null, false, null, listContent, composerImpl, 390, 506)
                composerImpl.e0(-2040390050)
                // The calendar sheet gets the b field of each c7.a element in state.a; elements of
                // other types are dropped by filterIsInstance.
                if (showCalendarSheet.value as Boolean) {
                    val calendarCounts = state.a.filterIsInstance<c7.a>().map { calendar -> calendar.b }
                    // ((dirty shr 6) and 0xe000) moves the onCalendarsSelected group from 0x380000
                    // to bits 13–15, its fifth argument position in a2.l_2.g.
                    a2.l_2.g(
                        showCalendarSheet, calendarCounts, 0L, 0L, onCalendarsSelected, composerImpl,
                        ((dirty shr 6) and 0xe000) or 6, 12
                    )
                }
                composerImpl.q(false)
                if (showAccountSheet.value as Boolean) {
                    // The account sheet gets the c field of every element of state.b. shr 9 moves
                    // the onAccountsSelected group from 0x1c00000 to 0xe000 for the same argument
                    // position.
                    val accountNames = state.b.map { account -> account.c }
                    a2.o_2.f(
                        showAccountSheet, accountNames, 0L, 0L, onAccountsSelected, composerImpl,
                        ((dirty shr 9) and 0xe000) or 6, 12
                    )
                }
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = V.m0_2(
                    state, snackbarHostState, isPremium, isSyncing, navigateToPremium, onSyncClick,
                    onCalendarsSelected, onAccountsSelected, onConnectCalendar, onConnectReminders, onCalendarClick,
                    onAccountClick, changed, changed1
                )
            }
        }

        @JvmStatic
        fun ActionCard(
            modifier: p0.u_2?,
            icon: A0.a,
            iconTint: Long,
            title: String,
            titleColor: Long,
            description: g_2,
            onClick: z9.a,
            onDescriptionClick: z9.a?,
            composer: d0.n_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(-1598978258)
            // changed or 6 fills the modifier group without any check, so the modifier can never
            // mark the card as changed.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(icon)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.e(iconTint)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.f(title)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composerImpl.e(titleColor)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (composerImpl.f(description)) 131072 else 65536)
            if ((0x180000 and changed) == 0) dirty = dirty or (if (composerImpl.h(onClick)) 1048576 else 524288)
            // Bit 7 of defaults (0x80) marks onDescriptionClick as omitted. Its group is then set
            // to 0xc00000, and clickAction becomes null even if a value was passed.
            val descriptionClickDefault = defaults and 0x80
            var descriptionClick = onDescriptionClick
            if (descriptionClickDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(onDescriptionClick)) 8388608 else 4194304)
            }
            // The skip value 4793490 is 0x492492: bit 1 and the low bit of every group set, with
            // bit 0 clear.
            val resolvedModifier: p0.u_2?
            if ((dirty and 0x492493) == 4793490 && composerImpl.E()) {
                composerImpl.X()
                resolvedModifier = modifier
            } else {
                val modifierCompanion = p0.r_2.b
                val clickAction = if (descriptionClickDefault != 0) null else descriptionClick
                val columnModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                val columnPolicy = w_2.a(z.l_2.c, p0.d_2.y, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = p0.a.d(composerImpl, columnModifier)
                val nodeFactory = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composerImpl, columnPolicy, N0.j_2.g)
                d0.b_2.D(composerImpl, localMap, N0.j_2.f)
                val setCompositeKeyHash = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composerImpl, materialized, N0.j_2.d)
                val cardModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                val cornerRadius = 8f
                val shape = H.g_2.b(cornerRadius)
                val colors = A0_2.a
                // The card flags move the onClick group (0x380000) down to bits 1–3 with shr 18,
                // since onClick is the first argument of s4_2.d. The card content is the lambda
                // app.alerts.B_2 built from the icon, the title and both colors.
                s4_2.d(
                    onClick, cardModifier, false, shape,
                    s4_2.o((composerImpl.j(colors) as y0_2).p, 0L, 0L, composerImpl, 0, 14),
                    null, null, null,
                    l0.d_2.e(-2003483293, app.alerts.B_2(modifierCompanion, icon, title, iconTint, titleColor), composerImpl),
                    composerImpl, ((dirty shr 18) and 0xe) or 0x6000030, 228
                )
                composerImpl.e0(1563847437)
                // The description is composed only when q_2.u0(description) is false. Its click
                // lambda d0_2(15, clickAction) is rebuilt only when the onDescriptionClick group
                // equals 8388608, and clickAction is null when the default bit is set.
                if (!q_2.u0(description)) {
                    val descriptionModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 16f, cornerRadius
                    )
                    composerImpl.e0(1563853828)
                    val clickChanged = (dirty and 0x1c00000) == 8388608
                    var clickSlot = composerImpl.P()
                    if (clickChanged || clickSlot === d0.m_2.a) {
                        clickSlot = d0_2(15, clickAction)
                        composerImpl.p0(clickSlot)
                    }
                    val onTextClick = clickSlot as z9.a
                    composerImpl.q(false)
                    val clickableModifier = androidx.compose.foundation.a.g(descriptionModifier, false, null, onTextClick, 15)
                    val descriptionStyle = (composerImpl.j(j6_2.a) as i6_2).l
                    // (dirty shr 15) and 0xe moves the description group (0x70000) into bits 1–3,
                    // matching its first position in I5_2.e.
                    I5_2.e(
                        description, clickableModifier, (composerImpl.j(colors) as y0_2).s, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, descriptionStyle, composerImpl,
                        (dirty shr 15) and 0xe, 0, 262136
                    )
                }
                composerImpl.q(false)
                composerImpl.q(true)
                // After a full build the recorded modifier is p0.r_2.b and the recorded
                // description click is clickAction, so a rerun through c7.i passes these instead
                // of the original arguments.
                resolvedModifier = modifierCompanion
                descriptionClick = clickAction
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = c7.i(
                    resolvedModifier, icon, iconTint, title, titleColor, description, onClick, descriptionClick,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun IntroPage(navigateToNextPage: z9.a, composer: d0.n_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.g0(1328204725)
            // The single parameter uses bits 1–3. The skip test needs value 2 in bits 0–1 and E()
            // returning true.
            val dirty = if ((changed and 6) == 0) (if (composerImpl.h(navigateToNextPage)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composerImpl.E()) {
                composerImpl.X()
            } else {
                val modifierCompanion = p0.r_2.b
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.a.m(fillMaxSize, padding)
                val columnPolicy = w_2.a(z.l_2.c, p0.d_2.y, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = p0.a.d(composerImpl, columnModifier)
                val nodeFactory = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composerImpl, columnPolicy, N0.j_2.g)
                d0.b_2.D(composerImpl, localMap, N0.j_2.f)
                val setCompositeKeyHash = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composerImpl, materialized, N0.j_2.d)
                val imageBaseModifier = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), padding
                )
                if (!(1.0f > 0.0)) {
                    A.a.a("invalid weight; must be greater than zero")
                }
                // The image gets weight 1.0 through LayoutWeightElement, built from r0_2.w(1.0f,
                // Float.MAX_VALUE) and true. This lets it take the space in the column that the
                // text and button leave.
                val imageModifier = imageBaseModifier.then(LayoutWeightElement(r0_2.w(1.0f, Float.MAX_VALUE), true))
                i0_2.b(Gb.k_2.O(2131234343, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 48, 120)
                val textModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), padding, 0.0f, 2
                )
                val text = P4.a.I(composerImpl, 2131821061)
                val textStyle = (composerImpl.j(j6_2.a) as i6_2).k
                val colors = A0_2.a
                I5_2.d(
                    text, textModifier, (composerImpl.j(colors) as y0_2).s, 0L, null, null, null, 0L, null,
                    k1.k_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 130040
                )
                // (dirty shl 21) and 0x1c00000 moves the navigateToNextPage group from bits 1–3 to
                // bits 22–24, the eighth argument position of y3.e_2.k.
                y3.e_2.k(
                    null, false, P4.a.I(composerImpl, 2131821060), (composerImpl.j(colors) as y0_2).a,
                    y3.e_2.a0(composerImpl), false, false, navigateToNextPage, composerImpl,
                    (dirty shl 21) and 0x1c00000, 99
                )
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = Y6.l_2(changed, 1, navigateToNextPage)
            }
        }

        /** Registers a back callback with the dispatcher while enabled. */
        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: z9.n_2, composer: d0.n_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.g0(-642000585)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.h(onBack)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.E()) {
                composerImpl.X()
            } else {
                // The handler is always read through currentOnBack.value, never from onBack
                // directly, both when the callback is created and when it is updated.
                val currentOnBack = d0.b_2.C(onBack, composerImpl)
                var scopeSlot = composerImpl.P()
                val empty = d0.m_2.a
                if (scopeSlot === empty) {
                    // The coroutine scope from d0.b_2.p is wrapped in d0.C_2 and stored once, and
                    // its m field is the scope given to the callback.
                    val scopeHolder = d0.C_2(d0.b_2.p(composerImpl))
                    composerImpl.p0(scopeHolder)
                    scopeSlot = scopeHolder
                }
                val coroutineScope = (scopeSlot as d0.C_2).m
                var callbackSlot = composerImpl.P()
                // The callback d.l_2 is built once with the enabled value of that first run. Later
                // values of enabled reach it only through the effect below, not by rebuilding it.
                if (callbackSlot === empty) {
                    val handler = currentOnBack.value as z9.n_2
                    val newCallback = d.l_2(enabled)
                    callbackSlot = newCallback
                    newCallback.d = coroutineScope
                    newCallback.e = handler
                    composerImpl.p0(callbackSlot)
                }
                val callback = callbackSlot as d.l_2
                val handlerChanged = composerImpl.f(currentOnBack.value as z9.n_2) or composerImpl.f(coroutineScope)
                val updateSlot = composerImpl.P()
                // When the handler or the scope differs, both fields of the existing callback are
                // overwritten in place and k9.C_2.a is stored in the slot. The callback object
                // therefore stays the same across runs.
                if (handlerChanged || updateSlot === empty) {
                    callback.e = currentOnBack.value as z9.n_2
                    callback.d = coroutineScope
                    composerImpl.p0(k9.C_2.a)
                }
                val enabledKey: Boolean = enabled
                // The effect d.m_2 is rebuilt when the enabled group equals 4 or h(callback)
                // returns true, and d0.b_2.f receives enabled as its key.
                val enabledChanged = ((dirty and 0xe) == 4) or composerImpl.h(callback)
                var enabledEffectSlot = composerImpl.P()
                if (enabledChanged || enabledEffectSlot === empty) {
                    enabledEffectSlot = d.m_2(callback, enabled, null)
                    composerImpl.p0(enabledEffectSlot)
                }
                d0.b_2.f(composerImpl, enabledKey, enabledEffectSlot as z9.n_2)
                // A missing dispatcher owner throws IllegalStateException. The lambda C2.I_2 is
                // rebuilt when the dispatcher, the lifecycle owner or the callback changes, and it
                // goes to d0.b_2.c with those two owners' values.
                val dispatcherOwner = d.h_2.a(composerImpl)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = dispatcherOwner.onBackPressedDispatcher
                val lifecycleOwner =
                    composerImpl.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.w_2
                val observerChanged = composerImpl.h(dispatcher) or composerImpl.h(lifecycleOwner) or composerImpl.h(callback)
                var observerSlot = composerImpl.P()
                if (observerChanged || observerSlot === empty) {
                    observerSlot = C2.I_2(dispatcher, lifecycleOwner, callback, 6)
                    composerImpl.p0(observerSlot)
                }
                d0.b_2.c(lifecycleOwner, dispatcher, observerSlot as z9.k_2, composerImpl)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = d.n_2(enabled, onBack, changed)
            }
        }

        @JvmStatic
        fun SettingsSection(modifier: p0.u_2?, composer: d0.n_2, changed: Int, defaults: Int) {
            val composerImpl = composer as s_2
            composerImpl.g0(631268994)
            // Bit 0 of defaults marks the modifier as omitted, and then p0.r_2.b replaces it.
            // Without that bit, a null modifier reaches the !! below and throws
            // NullPointerException.
            val modifierDefault = defaults and 1
            var resolvedModifier = modifier
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.E()) {
                composerImpl.X()
            } else {
                val modifierCompanion = p0.r_2.b
                if (modifierDefault != 0) {
                    resolvedModifier = modifierCompanion
                }
                val columnPolicy = w_2.a(z.l_2.c, p0.d_2.y, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = p0.a.d(composerImpl, resolvedModifier!!)
                val nodeFactory = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composerImpl, columnPolicy, N0.j_2.g)
                d0.b_2.D(composerImpl, localMap, N0.j_2.f)
                val setCompositeKeyHash = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composerImpl, materialized, N0.j_2.d)
                // The value 8f goes to both the title padding and the card shape. The card content
                // is the fixed j7.d_2.a.
                val spacing = 8f
                val titleModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, 16f, 0.0f, 0.0f, spacing, 6)
                val title = P4.a.I(composerImpl, 2131821117)
                val titleStyle = (composerImpl.j(j6_2.a) as i6_2).i
                val colors = A0_2.a
                I5_2.d(
                    title, titleModifier, (composerImpl.j(colors) as y0_2).q, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 131064
                )
                s4_2.c(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), H.g_2.b(spacing),
                    s4_2.o((composerImpl.j(colors) as y0_2).p, 0L, 0L, composerImpl, 0, 14), null, null, j7.d_2.a,
                    composerImpl, 196614, 24
                )
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = I.a(resolvedModifier, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun FeatureRow(
            modifier: p0.u_2?,
            iconRes: Int,
            titleRes: Int,
            descriptionRes: Int,
            composer: d0.n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(477592247)
            // The modifier group is forced to 6 without any check. The three resource ids are
            // compared as ints with composerImpl.d.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.d(iconRes)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.d(titleRes)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.d(descriptionRes)) 2048 else 1024)
            var resolvedModifier = modifier
            // 1170 is 0x492: bit 1 plus the low bits of the three resource groups. Together with
            // E() returning true, that skips the row.
            if ((dirty and 0x493) == 1170 && composerImpl.E()) {
                composerImpl.X()
            } else {
                val modifierCompanion = p0.r_2.b
                val padding = 16f
                val rowModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, padding)
                val verticalAlignment = p0.d_2.w
                val rowPolicy = t0_2.a(z.l_2.a, verticalAlignment, composerImpl, 48)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = p0.a.d(composerImpl, rowModifier)
                val nodeFactory = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                val setMeasurePolicy = N0.j_2.g
                d0.b_2.D(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocalMap = N0.j_2.f
                d0.b_2.D(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    j0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = N0.j_2.d
                d0.b_2.D(composerImpl, materialized, setModifier)
                val iconModifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, 0.0f, padding, 0.0f, 11), 24f
                )
                // (dirty shr 3) and 0xe moves the iconRes group from bits 4–6 into bits 1–3 for
                // Gb.k_2.O, whose first argument it is.
                val icon = Gb.k_2.O(iconRes, composerImpl, (dirty shr 3) and 0xe)
                val colors = A0_2.a
                y2_2.a(icon, null, iconModifier, (composerImpl.j(colors) as y0_2).a, composerImpl, 432, 0)
                // A column nested in the row repeats the node setup, reusing the row's node
                // factory and setters. It holds the title, with text size a7.q_2.x(16), and the
                // description below it.
                val columnPolicy = w_2.a(z.l_2.c, p0.d_2.y, composerImpl, 0)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocalMap = composerImpl.l()
                val columnModifier = p0.a.d(composerImpl, modifierCompanion)
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composerImpl, columnPolicy, setMeasurePolicy)
                d0.b_2.D(composerImpl, columnLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.P() != columnKeyHash) {
                    j0_2.t(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                d0.b_2.D(composerImpl, columnModifier, setModifier)
                val title = P4.a.I(composerImpl, titleRes)
                val titleSize = a7.q_2.x(16)
                val typography = j6_2.a
                val titleStyle = (composerImpl.j(typography) as i6_2).k
                I5_2.d(
                    title, null, (composerImpl.j(colors) as y0_2).q, titleSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composerImpl, 24576, 0, 131050
                )
                val descriptionModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, 4f, 0.0f, 0.0f, 13)
                val description = P4.a.I(composerImpl, descriptionRes)
                val descriptionStyle = (composerImpl.j(typography) as i6_2).k
                I5_2.d(
                    description, descriptionModifier, (composerImpl.j(colors) as y0_2).s, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 48, 0, 131064
                )
                composerImpl.q(true)
                composerImpl.q(true)
                resolvedModifier = modifierCompanion
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = D_2(resolvedModifier, iconRes, titleRes, descriptionRes, changed)
            }
        }

        @JvmStatic
        fun SizeContent(changed: Int, size: Long, composer: d0.n_2, sizeMode: N0_2, content: z9.n_2) {
            val composerImpl = composer as s_2
            composerImpl.g0(-53921383)
            // Here size is group 0 and sizeMode is group 1, the reverse of SizeModeContent, which
            // remaps its flags before calling this function.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.e(size)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.f(sizeMode)) 32 else 16)
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.f(content)) 256 else 128) else dirty
            if ((dirtyAll and 0x93) == 146 && composerImpl.E()) {
                composerImpl.X()
            } else {
                // d0.b_2.b receives a one-element array built from q2.j_2.a and the size, and the
                // lambda s2.K0_2 that holds content, size and sizeMode.
                d0.b_2.b(
                    arrayOf<d0.u0_2>(q2.j_2.a.a(m1.h_2(size))),
                    l0.d_2.b(composerImpl, -1209815847, s2.K0_2(content, size, sizeMode)),
                    composerImpl, 48
                )
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = H0_2(size, sizeMode, content, changed, 1)
            }
        }

        @JvmStatic
        fun CalendarAccountsSection(
            accounts: List<c7.d_2>,
            isPremium: Boolean,
            showAddSheet: d0.c0_2,
            navigateToPremium: z9.a,
            onAccountClick: z9.k_2,
            composer: d0.n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.g0(975109041)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(accounts)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composerImpl.g(isPremium)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composerImpl.f(showAddSheet)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composerImpl.h(navigateToPremium)) 2048 else 1024)
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.h(onAccountClick)) 16384 else 8192) else dirty
            if ((dirtyAll and 0x2493) != 9362 || !composerImpl.E()) {
                O_2.a(null, P4.a.I(composerImpl, 2131821259), composerImpl, 0)
                composerImpl.e0(-1935617019)
                val empty = d0.m_2.a
                // Every account yields exactly one row, so rows.size equals accounts.size and the
                // five-row limit counts all accounts. itemDirty moves the onAccountClick group
                // (0xe000) to 0x70 with shr 9 and the navigateToPremium group (0x1c00) to 0x380
                // with shr 3, and it is the same for every account.
                val rows = accounts.map { account ->
                    val itemDirty = ((dirtyAll shr 9) and 0x70) or ((dirtyAll shr 3) and 0x380)
                    composerImpl.e0(949642485)
                    val connected = account.b
                    val decoration = k1.l_2.d
                    val accountName = account.d
                    val row: t7.c_2
                    // account.b false gives a locked row whose click is navigateToPremium.
                    // Otherwise account.a picks between two styles, whose clicks are c7.h_2 built
                    // with the account and 1 or 0.
                    if (connected) {
                        composerImpl.e0(-991462151)
                        if (account.a) {
                            composerImpl.e0(-991454525)
                            val colors = A0_2.a
                            val accentColor = (composerImpl.j(colors) as y0_2).a
                            val icon: Int = 2131231486
                            val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                            val title = P4.a.H(2131821260, arrayOf<Any?>(accountName), composerImpl)
                            val textColor = (composerImpl.j(colors) as y0_2).q
                            composerImpl.e0(-1001795308)
                            // This is the same test as in SyncSourcesSection: composerImpl.f is
                            // asked only when the group is 0, and otherwise 32 counts as changed.
                            val clickChanged = ((((itemDirty and 0x70) xor 0x30) > 32) && composerImpl.f(onAccountClick)) ||
                                    (itemDirty and 0x30) == 32
                            val anyChanged = clickChanged or composerImpl.h(account)
                            var clickSlot = composerImpl.P()
                            if (anyChanged || clickSlot === empty) {
                                clickSlot = c7.h_2(onAccountClick, account, 1)
                                composerImpl.p0(clickSlot)
                            }
                            val onClick = clickSlot as z9.a
                            composerImpl.q(false)
                            row = t7.c_2(
                                2131233375, accentColor, false, icon, secondaryTextColor, title, textColor, I_2.u,
                                null, null, null, null, onClick, 3844
                            )
                            composerImpl.q(false)
                        } else {
                            composerImpl.e0(-990810779)
                            val colors = A0_2.a
                            val accentColor = (composerImpl.j(colors) as y0_2).a
                            val icon: Int = 2131230870
                            val iconColor = (composerImpl.j(colors) as y0_2).a
                            val title = P4.a.H(2131821260, arrayOf<Any?>(accountName), composerImpl)
                            val secondaryTextColor = (composerImpl.j(colors) as y0_2).s
                            composerImpl.e0(-1001772620)
                            val clickChanged = ((((itemDirty and 0x70) xor 0x30) > 32) && composerImpl.f(onAccountClick)) ||
                                    (itemDirty and 0x30) == 32
                            val anyChanged = clickChanged or composerImpl.h(account)
                            var clickSlot = composerImpl.P()
                            if (anyChanged || clickSlot === empty) {
                                clickSlot = c7.h_2(onAccountClick, account, 0)
                                composerImpl.p0(clickSlot)
                            }
                            val onClick = clickSlot as z9.a
                            composerImpl.q(false)
                            row = t7.c_2(
                                2131233377, accentColor, false, icon, iconColor, title, secondaryTextColor, I_2.u,
                                decoration, null, null, null, onClick, 3588
                            )
                            composerImpl.q(false)
                        }
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-990100693)
                        row = t7.c_2(
                            2131233377, (composerImpl.j(A0_2.a) as y0_2).a, false, null,
                            (composerImpl.j(A0_2.a) as y0_2).s,
                            P4.a.H(2131821260, arrayOf<Any?>(accountName), composerImpl),
                            (composerImpl.j(A0_2.a) as y0_2).s, I_2.u, decoration, null,
                            P4.a.I(composerImpl, 2131821274), 2131234104, navigateToPremium, 524
                        )
                        composerImpl.q(false)
                    }
                    composerImpl.q(false)
                    row
                }
                composerImpl.q(false)
                // The limit is the same as in SyncSourcesSection: fewer than five accounts show
                // the add button. Its lambda is c7.k_2 with last argument 0 instead of 1.
                if (rows.size < 5) {
                    composerImpl.e0(125613205)
                    val addLabel = P4.a.I(composerImpl, 2131821256)
                    val addColor: Long
                    if (isPremium) {
                        composerImpl.e0(125784542)
                        addColor = (composerImpl.j(A0_2.a) as y0_2).a
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(125855253)
                        addColor = (composerImpl.j(A0_2.a) as y0_2).s
                        composerImpl.q(false)
                    }
                    composerImpl.e0(-1935599405)
                    val addChanged = ((dirtyAll and 0x70) == 32) or ((dirtyAll and 0x380) == 256) or
                            ((dirtyAll and 0x1c00) == 2048)
                    var addSlot = composerImpl.P()
                    if (addChanged || addSlot === empty) {
                        addSlot = c7.k_2(isPremium, showAddSheet, navigateToPremium, 0)
                        composerImpl.p0(addSlot)
                    }
                    val onAdd = addSlot as z9.a
                    composerImpl.q(false)
                    t7.b_2.b(rows, addLabel, addColor, onAdd, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.e0(126152915)
                    t7.b_2.a(rows, null, composerImpl, 0)
                    composerImpl.q(false)
                }
                // The first two footer resources differ from SyncSourcesSection, but the
                // premium-at-limit resource is the same one.
                val footerRes = if (!isPremium) 2131821258 else if (rows.size < 5) 2131821257 else 2131820744
                val footerModifier = androidx.compose.foundation.layout.a.n(
                    androidx.compose.foundation.layout.c_2.e(p0.r_2.b, 1.0f), 16f, 8f
                )
                val footerText = P4.a.I(composerImpl, footerRes)
                val footerStyle = (composerImpl.j(j6_2.a) as i6_2).l
                I5_2.d(
                    footerText, footerModifier, (composerImpl.j(A0_2.a) as y0_2).s, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, footerStyle, composerImpl, 0, 0, 131064
                )
            } else {
                composerImpl.X()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = P_2(accounts, isPremium, showAddSheet, navigateToPremium, onAccountClick, changed, 10)
            }
        }

        /** Reports an HTTP client error response of an OkHttp call to Sentry. */
        @JvmStatic
        fun captureOkHttpEvent(
            scopes: W_2,
            request: B6.f0_2,
            response: yb.x_2
        ) {
            // The URL parts come from io.sentry.util.n_2.a applied to the request's h field, and
            // they fill the m, o and v fields of the Sentry request.
            val urlDetails = io.sentry.util.n_2.a((request.n as yb.o_2).h)
            val mechanism = io.sentry.protocol.j_2()
            mechanism.m = "SentryOkHttpInterceptor"
            val statusCode = response.p
            // The exception is created, not thrown. io.sentry.exception.a wraps it with the
            // mechanism and the current thread, and the event is built from that wrapper.
            val exception = SentryHttpClientException("HTTP Client Error with status code: $statusCode")
            val throwable = io.sentry.exception.a(mechanism, exception, Thread.currentThread(), true)
            val event = E1_2(throwable)
            // The hint carries the original request and response under "okHttp:request" and
            // "okHttp:response".
            val hint = io.sentry.D_2()
            hint.c("okHttp:request", request)
            hint.c("okHttp:response", response)
            val sentryRequest = io.sentry.protocol.m_2()
            sentryRequest.m = urlDetails.n as String?
            sentryRequest.o = urlDetails.o as String?
            sentryRequest.v = urlDetails.p as String?
            val sendRequestCookies = scopes.n().isSendDefaultPii
            val requestHeaders = request.p as n_2
            // Cookie and Set-Cookie values are copied only when PII may be sent. The headers go
            // through getSafeHeaders, which returns null under the same condition otherwise.
            sentryRequest.q = if (sendRequestCookies) requestHeaders.b("Cookie") else null
            sentryRequest.n = request.o as String?
            sentryRequest.r = a2.l_2.B(getSafeHeaders(scopes, requestHeaders))
            val requestBody = request.q as v_2?
            val requestBodySize: Long? = requestBody?.a()
            val setRequestBodySize = B0.c_2(sentryRequest, 28)
            // A missing body or a size of -1 leaves the size unset. Any other value, including 0,
            // is recorded through B0.c_2, with 28 for the request and 29 for the response.
            if (requestBodySize != null && requestBodySize != -1L) {
                setRequestBodySize.invoke(requestBodySize)
            }
            val sentryResponse = io.sentry.protocol.o_2()
            val sendResponseCookies = scopes.n().isSendDefaultPii
            val responseHeaders = response.r
            sentryResponse.m = if (sendResponseCookies) responseHeaders.b("Set-Cookie") else null
            sentryResponse.n = a2.l_2.B(getSafeHeaders(scopes, responseHeaders))
            sentryResponse.o = statusCode
            val responseBody = response.s
            val responseBodySize: Long? = responseBody?.j()
            val setResponseBodySize = B0.c_2(sentryResponse, 29)
            if (responseBodySize != null && responseBodySize != -1L) {
                setResponseBodySize.invoke(responseBodySize)
            }
            // The request is set directly on the event and the response through event.n.o, and
            // then scopes.v sends the event with the hint.
            event.p = sentryRequest
            event.n.o(sentryResponse)
            scopes.v(event, hint)
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: v.v0_2) {
            // Vertical orientation checks m1.a.g and any other orientation checks m1.a.h. Only a
            // value equal to Int.MAX_VALUE leads to y.a.c, with the height message or the width
            // message respectively.
            if (orientation == v.v0_2.Vertical) {
                if (m1.a.g(constraints) == Int.MAX_VALUE) {
                    y.a.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (m1.a.h(constraints) == Int.MAX_VALUE) {
                y.a.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        /** JVM method descriptor; bit 1 of [mask] adds the return type, bit 2 the name. */
        @JvmStatic
        fun getJvmSignature(function: P9.u_2, mask: Int): String {
            val hasReturn = (mask and 1) != 0
            val hasName = (mask and 2) != 0
            val sb = StringBuilder()
            if (hasName) {
                // P9.j_2 descriptors are written as "<init>". Any other function must be an
                // S9.m_2, or the cast throws ClassCastException.
                sb.append(
                    if (function is P9.j_2) "<init>" else (function as S9.m_2).name.b()
                )
            }
            sb.append("(")
            // The receiver type, when present, comes first inside the parentheses, followed by
            // each value parameter. All of them are mapped through J0_2.h0 with ga.r_2.k and
            // Na.d_2.m.
            val receiver = function.G()
            val mode = Na.d_2.m
            if (receiver != null) {
                sb.append(J0_2.h0(receiver.type, ga.r_2.k, mode) as ga.k_2)
            }
            for (parameter in function.r0()) {
                val type = (parameter as T_2).type
                sb.append(J0_2.h0(type, ga.r_2.k, mode) as ga.k_2)
            }
            sb.append(")")
            // For the return part, P9.j_2 always gets "V". Another function gets "V" when M9.i.D
            // matches M9.o_2.d, Z_2.e is false and it is not a J_2; otherwise it gets the mapped
            // return type. A null return type throws at !!. With mask 3 and one parameter the
            // result is the name, "(", that type, ")", then the return part.
            if (hasReturn) {
                if (function !is P9.j_2) {
                    val returnType = function.returnType!!
                    if (M9.i.D(returnType, M9.o_2.d)) {
                        val unitReturnType = function.returnType!!
                        if (!Z_2.e(unitReturnType) && function !is J_2) {
                            sb.append("V")
                        } else {
                            sb.append(J0_2.h0(function.returnType!!, ga.r_2.k, mode) as ga.k_2)
                        }
                    } else {
                        sb.append(J0_2.h0(function.returnType!!, ga.r_2.k, mode) as ga.k_2)
                    }
                } else {
                    sb.append("V")
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun getFieldSignature(descriptor: P9.b_2): String? {
            // Null is returned at four points: when qa.d_2.o is true, when the container is not a
            // P9.e_2, when the class name's n flag is set, or when descriptor.a() is not an L_2.
            if (qa.d_2.o(descriptor)) return null
            val container = descriptor.n_3()
            val classDescriptor = container as? P9.e_2 ?: return null
            if (classDescriptor.name.n) return null
            val original = descriptor.a() as? L_2
            return if (original == null) {
                null
            } else {
                // Mask 3 asks getJvmSignature for both the name and the return type.
                aa.i.h0(classDescriptor, getJvmSignature(original, 3))
            }
        }

        @JvmStatic
        fun findEmojiFontProvider(context: Context): k2.p_2? {
            val packageManager = context.packageManager
            B9.a.z("Package manager required to locate emoji font provider", packageManager)
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Only providers that answer "androidx.content.action.LOAD_EMOJI_FONT" are candidates.
            // Entries without providerInfo are skipped, and the loop stops at the first one whose
            // application flags have bit 0 set.
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            var providerInfo: ProviderInfo? = null
            while (iterator.hasNext()) {
                val info = iterator.next().providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Only system-installed providers are accepted.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // All signatures of the provider package go into one list, which is wrapped as
                    // the only element of the outer list, so the request carries a single set
                    // holding every signature.
                    val signatures = packageManager.getPackageInfo(packageName, 64).signatures
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    S1.c_2(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(certificates)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // When getPackageInfo throws NameNotFoundException, the error is logged both
                    // to Sentry and through Log.wtf, and the method returns null instead of
                    // failing.
                    io.sentry.android.core.r_2.a("emoji2.text.DefaultEmojiConfig", J1_2.ERROR, null, e)
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            if (fontRequest == null) return null
            // With a font request available, the result wraps a k2.o_2 built from the context and
            // that request.
            return k2.p_2(k2.o_2(context, fontRequest))
        }

        @JvmStatic
        fun createProvider(context: Context): c1.x_2 {
            val loader = I7.a(context, 3)
            // The adjustment comes from c1.J_2.a on API 31 and above and is 0 below that. It is
            // wrapped in c1.g_2 together with the loader from I7.a(context, 3).
            val adjustment = if (Build.VERSION.SDK_INT >= 31) {
                c1.J_2.a.a(context)
            } else {
                0
            }
            return c1.x_2(loader, c1.g_2(adjustment))
        }

        @JvmStatic
        fun logGesture(event: String) {
            io.sentry.android.core.internal.gestures.g_2.b("Test", event)
        }

        @JvmStatic
        fun resumeWithException(continuation: o9.c_2, throwable: Throwable) {
            var exception = throwable
            // A Ua.J_2 is first unwrapped to its m field, so both the continuation and the caller
            // see the inner exception.
            if (exception is Ua.J_2) {
                exception = exception.m
            }
            continuation.resumeWith(Result.failure(exception))
            // The method never returns normally: after resuming the continuation with the failure,
            // it throws the same exception to the caller.
            throw exception
        }

        @JvmStatic
        inline fun intsEqual(left: Int, right: Int): Boolean = left == right

        @JvmStatic
        fun captureGestureException(gestures: io.sentry.android.core.internal.gestures.g_2, throwable: Throwable) {
            io.sentry.android.core.internal.gestures.g_2.c(null, throwable)
        }
    }
}
