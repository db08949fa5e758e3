// Helper of the Compose shims (foundation, material3, animation): runs a @Composable block with the
// caller's composer, the way compiled-Compose code calls a library composable.
package shim.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
fun <R> Composer.callComposable(content: @Composable () -> R): R =
    (content as (Composer, Int) -> R)(this, 0)

/** A compiled body as a parameter's function type, by an erased cast: a compiled body (a ComposableLambdaImpl, an item
 *  class) implements the arity the library calls, but a checked cast to a function type reads only the first. */
@Suppress("UNCHECKED_CAST")
fun <T> erased(content: Any): T = content as T

/** True when bit [index] of a compiled default mask is set: that argument takes the library's default. */
fun Int.isDefault(index: Int): Boolean = (this shr index) and 1 != 0

/** A Color passed in compiled form (its packed Long). */
fun Long.asColor(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(toULong())

/** The packed Long of a Color, the form compiled callers hold. */
fun androidx.compose.ui.graphics.Color.packed(): Long = value.toLong()

/** A TextUnit passed in compiled form (its packed Long: unit type in bits 32..39, float bits below). */
fun Long.asTextUnit(): androidx.compose.ui.unit.TextUnit {
    val value = Float.fromBits(toInt())
    return when (this and 0xFF00000000L) {
        0x100000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        0x200000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
}

/** A TextOverflow passed in compiled form (1 Clip, 2 Ellipsis, 3 Visible; the newer 4 StartEllipsis and 5 MiddleEllipsis end with an ellipsis too). */
fun Int.asTextOverflow(): androidx.compose.ui.text.style.TextOverflow = when (this) {
    3 -> androidx.compose.ui.text.style.TextOverflow.Visible
    2, 4, 5 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
    else -> androidx.compose.ui.text.style.TextOverflow.Clip
}

/** Runs a suspend [block] the way a compiled caller calls a suspend function: with its continuation, returning
 *  COROUTINE_SUSPENDED or the result. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.callSuspend(block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<T>)
