/*
 * Maps one argument to a result according to a variant number fixed at construction. The branches
 * are unrelated conversions: extracting keys and labels, measuring text, building values from list
 * elements, setting builder or semantics properties, computing cursor-relative offset pairs for
 * e1.e_2, and listing activities that accept plain text. Each branch casts its argument to the one
 * type it expects, so any other type throws ClassCastException. Variants 20 to 25 return null when
 * no offset is found. Every variant outside 0 to 28 falls through to the activity query.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import app.text.TextEntry
import app.timeline3.CalendarItem
import app.timeline3.GapItem
import app.timeline3.TimedTaskItem
import app.timeline3.TimelineTaskViewEntity
import app.timeline3.WeekDayKey
import V0.c
import Y0.a
import Y0.a_2
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.f
import Y0.n
import e1.a
import e1.b
import ub.a
import ub.d
import ub.e
import ub.o
import ub.p
import ub.q

class SwitchLambda(@JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Starts as null so variants 20 to 25 return null whenever they find no boundary or
        // number.
        var command: e1.e_2? = null
        return when (variant) {
            0 -> {
                // The result of l9.n_2.Y0(list) must be a WeekDayKey, and its key is returned.
                val list = o as List<*>
                (l9.n_2.Y0(list) as WeekDayKey).key
            }
            1 -> {
                val task = o as TimelineTaskViewEntity
                val id = task.id
                // These are the same two reserved ids that LazyItemContent variant 0 renders
                // specially.
                id == "placeholder" || id == "reorder_placeholder"
            }
            2 -> {
                val calendarItem = o as CalendarItem
                // Because this when is used as a value, it must cover every CalendarItem subtype.
                // A new subtype therefore needs its own label here.
                when (calendarItem) {
                    is TimedTaskItem -> "TimedTask"
                    is GapItem -> "Gap"
                }
            }
            3 -> {
                // The cast only checks the type, and every task maps to the same label.
                o as TimelineTaskViewEntity
                "AllDayTask"
            }
            4 -> (o as CharSequence).length
            5 -> (o as TextEntry).text.length
            6 -> {
                val list = o as List<*>
                // Variants 6 and 7 read only the first two elements, so extra elements are ignored
                // and a shorter list throws.
                val intValue = (list[0] as Number).toInt()
                val intValue2 = (list[1] as Number).toInt()
                B.E_2(intValue, intValue2)
            }
            7 -> {
                val list = o as List<*>
                val intValue = (list[0] as Number).toInt()
                val intValue2 = (list[1] as Number).toInt()
                C.F_2(intValue, intValue2)
            }
            8 -> {
                // Variants 8 and 9 use the Int only for the type check and return a fixed value.
                o as Int
                l9.u_2.m
            }
            9 -> {
                o as Int
                -1
            }
            10 -> {
                val list = o as List<*>
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                // E.b_2 receives the whole list together with 0.
                val valueProvider = E.b_2(0, list)
                E.c_2(intValue, floatValue, valueProvider)
            }
            11 -> {
                val builder = o as ub.g_2
                // Every call sets the same four flags and clears the same two, so repeated calls
                // leave the builder in the same state.
                builder.a = true
                builder.d = true
                builder.o = true
                builder.p = true
                builder.e = false
                builder.q = false
                Unit
            }
            12 -> {
                val entry = o as Map.Entry<*, *>
                // Variant 12 applies variant 14 to the key and variant 13 applies variant 15. Each
                // pairs the mapped key with the unchanged value through F8.h_2.
                val key = (entry.key as F8.c_2).a
                val value = entry.value
                F8.h_2(key, value)
            }
            13 -> {
                val entry = o as Map.Entry<*, *>
                val key = Qa.r_2.A(entry.key as String)
                val value = entry.value
                F8.h_2(key, value)
            }
            14 -> (o as F8.c_2).a
            15 -> Qa.r_2.A(o as String)
            // Variants 16 and 28 set Unit under V0.s_2.e and V0.s_2.z, and variant 17 sets true
            // under V0.t_2.a.
            16 -> {
                (o as V0.x_2).c(V0.s_2.e, Unit)
                Unit
            }
            17 -> {
                val semantics = o as V0.x_2
                semantics.c(V0.t_2.a, true)
                Unit
            }
            18 -> {
                // Variants 18 and 19 only check the argument's type and return Unit.
                o as Y0.K_2
                Unit
            }
            19 -> {
                o as e1.x_2
                Unit
            }
            20 -> {
                val prepared = o as T.T_2
                val text = prepared.g.n
                // Only the low 32 bits of f are used as the cursor end: f = 0x0000000500000007
                // gives 7.
                val end = (prepared.f and 0xffffffffL).toInt()
                // Offset of the character boundary before the cursor, or -1 when there is none
                val previous: Int
                if (end > 0) {
                    // If I.X_2.r returns no breaker, or breaker.b returns a negative offset, the
                    // step back is one code point. For example, end 3 in a string whose chars 1
                    // and 2 form a surrogate pair gives 1.
                    val breaker = I.X_2.r()
                    if (breaker == null) {
                        previous = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else {
                        var offset = breaker.b(text, end - 1)
                        if (offset < 0) {
                            offset = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        }
                        previous = offset
                    }
                } else {
                    previous = -1
                }
                if (previous != -1) {
                    // The command counts characters before the cursor: end 3 and previous 1 give
                    // e1.e_2(2, 0).
                    val length = (prepared.f and 0xffffffffL).toInt() - previous
                    command = e1.e_2(length, 0)
                }
                command
            }
            21 -> {
                val prepared = o as T.T_2
                val text = prepared.g.n
                // A result of -1 from I.X_2.n leaves command null. Otherwise end 4 and next 6 give
                // e1.e_2(0, 2).
                val next = I.X_2.n((prepared.f and 0xffffffffL).toInt(), text)
                if (next != -1) {
                    val length = next - (prepared.f and 0xffffffffL).toInt()
                    command = e1.e_2(0, length)
                }
                command
            }
            22 -> {
                val prepared = o as T.T_2
                // Variants 22 and 24 put the distance back from the cursor first, while 23 and 25
                // put the distance forward second. With end 10, a number of 4 gives e1.e_2(6, 0)
                // and a number of 15 gives e1.e_2(0, 5).
                val number: Number? = prepared.e()
                if (number != null) {
                    val intValue = number.toInt()
                    command = e1.e_2((prepared.f and 0xffffffffL).toInt() - intValue, 0)
                }
                command
            }
            23 -> {
                val prepared = o as T.T_2
                val number: Number? = prepared.d()
                if (number != null) {
                    val intValue = number.toInt()
                    command = e1.e_2(0, intValue - (prepared.f and 0xffffffffL).toInt())
                }
                command
            }
            24 -> {
                val prepared = o as T.T_2
                val number: Number? = prepared.c()
                if (number != null) {
                    val intValue = number.toInt()
                    command = e1.e_2((prepared.f and 0xffffffffL).toInt() - intValue, 0)
                }
                command
            }
            25 -> {
                val prepared = o as T.T_2
                val number: Number? = prepared.b()
                if (number != null) {
                    val intValue = number.toInt()
                    command = e1.e_2(0, intValue - (prepared.f and 0xffffffffL).toInt())
                }
                command
            }
            26 -> {
                val list = o as List<*>
                // list[1] chooses the orientation, and list[0] is the Float passed with it.
                val orientation = if (list[1] as Boolean) v.v0_2.Vertical else v.v0_2.Horizontal
                val floatValue = list[0] as Float
                I.F0_2(orientation, floatValue)
            }
            27 -> {
                val range = o as Y0.e_2
                val annotation = range.a_2
                if (annotation is Y0.m_2) {
                    val styles = (annotation as Y0.m_2).a()
                    // A second range is added only when the annotation is a Y0.m_2 whose a()
                    // result has at least one of a, b, c or d set.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val linkStyles = (range.a_2 as Y0.m_2).a()
                        // When a is null, the default Y0.F_2 is used, so an annotation styled only
                        // through b, c or d still gets the extra range.
                        var style: Y0.F_2? = linkStyles?.a
                        if (style == null) {
                            style = Y0.F_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535)
                        }
                        val start = range.b
                        val end = range.c
                        // The annotation itself plus a copy of its range carrying the link style
                        return app.tasks.U_2.x(arrayOf(range, Y0.e_2(start, end, style)))
                    }
                }
                // Every other range is passed alone, in a one-element array, to app.tasks.U_2.x.
                app.tasks.U_2.x(arrayOf(range))
            }
            28 -> {
                (o as V0.x_2).c(V0.s_2.z, Unit)
                Unit
            }
            else -> {
                // Any variant not matched above, including negative ones, ends up here, and the
                // argument must be a Context.
                val context = o as Context
                val list: List<ResolveInfo> = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                // The filtered list keeps the package manager's order and is sized for the case
                // where nothing is dropped.
                val result = ArrayList<ResolveInfo>(list.size)
                // Keeps own activities and exported ones whose permission, if any, is granted
                for (index in 0 until list.size) {
                    val info = list[index]
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // checkSelfPermission returns 0 for a granted permission, so any other
                        // result skips the activity.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }
        }
    }
}
