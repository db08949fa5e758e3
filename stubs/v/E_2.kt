// Shim: v.E_2 is the gesture block of foundation's detectDragGesturesAfterLongPress (its compiled
// lambda DragGestureDetectorKt$detectDragGesturesAfterLongPress$5, internal), which R8 inlined into
// its caller around awaitEachGesture: it holds the four callbacks, and v.D1_2.c runs it as that
// function.
package v

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation

class E_2(
    @JvmField val onDragStart: (Offset) -> Unit,
    @JvmField val onDragEnd: () -> Unit,
    @JvmField val onDragCancel: () -> Unit,
    @JvmField val onDrag: (PointerInputChange, Offset) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
)
