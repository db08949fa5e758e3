// Shim: H0.G_2 holds androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (pointerInput).
package H0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object G_2 {
    /** Modifier.pointerInput(key1, handler) */
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key1) { with(handler) { invoke() } }
}
