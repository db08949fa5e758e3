/*
 * Applies a fixed string suffix to one argument, with kind choosing how. Kinds 0 and 1 return
 * "<id>_suffix" for an Item or a Task. Kind 2 passes the suffix with "email" to t5.l_2.i, most
 * other kinds write it into a V0.x_2 through V0.u_2 calls, and kind 16 stores it in field a of a
 * P7.a. Kinds above 16, and negative ones, compare a Record's id with the suffix. Only kinds 0 and
 * 1 and that comparison return something other than Unit.
 */
package app.ui

import data.Record
import model.Item
import app.model.Task
import V0.c
import Y0.a
import Y0.c
import Y0.d
import Y0.e
import Y0.f
import Y0.i

class SuffixLambda(val suffix: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val result = Unit
        val s = suffix

        when (kind) {
            0 -> {
                val item = p1 as Item
                // For example, an Item with id 42 and suffix "main" gives "42_main".
                // LazyColumnContent uses this as its row key.
                return "${item.id}_$s"
            }
            1 -> {
                val task = p1 as Task
                return "${task.id}_$s"
            }
            2 -> {
                val builder = p1 as ub.w_2
                t5.l_2.i(builder, "email", s)
            }
            3 -> {
                val semantics = p1 as V0.x_2
                V0.u_2.c(semantics, s)
            }
            4 -> {
                val semantics = p1 as V0.x_2
                V0.u_2.d(semantics, 0)
                V0.u_2.c(semantics, s)
            }
            5, 6 -> {
                val semantics = p1 as V0.x_2
                // Kinds 5 and 6 share this body: the suffix is wrapped in Y0.g_2 for h, and then f
                // is called with 0.
                V0.u_2.h(semantics, Y0.g_2(s))
                V0.u_2.f(semantics, 0)
            }
            7, 9, 12 -> {
                val semantics = p1 as V0.x_2
                V0.u_2.e(semantics, s)
            }
            8 -> {
                val semantics = p1 as V0.x_2
                V0.u_2.d(semantics, 0)
                V0.u_2.c(semantics, s)
            }
            10, 15 -> {
                val semantics = p1 as V0.x_2
                V0.u_2.c(semantics, s)
                V0.u_2.f(semantics, 5)
            }
            11 -> {
                val semantics = p1 as V0.x_2
                V0.u_2.e(semantics, s)
                val key = V0.s_2.s
                // Besides writing the suffix through e, kind 11 sets the V0.s_2.s key to 0.0f.
                semantics.c(key, 0.0f)
            }
            13 -> {
                val semantics = p1 as V0.x_2
                V0.u_2.d(semantics, 1)
                V0.u_2.e(semantics, s)
            }
            14 -> {
                val semantics = p1 as V0.x_2
                semantics.c(V0.s_2.K, s)
            }
            16 -> {
                val config = p1 as P7.a
                config.a = s
            }
            else -> {
                val record = p1 as Record
                // This case returns a Boolean, so callers of other kinds must not rely on the
                // result type; for kinds 0 and 1 it is a String and for the rest Unit.
                return record.id == s
            }
        }

        return result
    }
}
