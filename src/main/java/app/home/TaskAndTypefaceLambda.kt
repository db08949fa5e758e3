@file:Suppress("INVISIBLE_REFERENCE")
package app.home

import android.graphics.Typeface
import app.tracking.DropSource
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import kotlin.jvm.functions.Function4
import c1.a
import c1.b
import c1.m
import h1.q
import h1.v
import y3.p

/**
 * Four-argument lambda shared by two call sites and selected by [kind].
 *
 * 0: builds an AI-edit [EditorScreenBundle] from task id, status name, day and flag and
 * hands it to [target].
 *
 * Otherwise: resolves a typeface through the font resolver of the paragraph intrinsics held
 * in [target], tracking the result when it is not immutable.
 */
class TaskAndTypefaceLambda(
    val target: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Kind 0 expects (String, String, String, Boolean) and any other kind expects the four font
     * arguments; passing the wrong set throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (kind) {
        0 -> {
            val taskId = p1 as String
            val status = p2 as String
            val day = p3 as String
            val loadAiTask = p4 as Boolean
            // EditorMode.valueOf throws IllegalArgumentException when the status name matches no
            // constant; the analytics source is always AI_EDIT on this path.
            val bundle = EditorScreenBundle(taskId, EditorMode.valueOf(status), DropSource.AI_EDIT, day, loadAiTask)
            (target as (EditorScreenBundle) -> Unit).invoke(bundle)
            Unit
        }
        else -> {
            val fontFamily = p1 as c1.w_2?
            val fontWeight = p2 as c1.I_2
            val fontStyle = p3 as c1.C_2
            val fontSynthesis = p4 as c1.D_2
            val intrinsics = target as h1.c_2
            val result = (intrinsics.q as c1.x_2).b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a)
            // Any other result is wrapped together with the previous value of v, and v is
            // replaced, so each such call chains onto the last tracker.
            if (result !is c1.V_2) {
                val tracker = y3.k_2(result, intrinsics.v)
                intrinsics.v = tracker
                tracker.p as Typeface
            } else {
                result.m as Typeface
            }
        }
    }
}
