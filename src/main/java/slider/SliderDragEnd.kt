/*
 * Handles a press on the slider. It first jumps the offset to the pressed x, mirrored for RTL,
 * through a user-input drag, then emits a Press and waits for release. After the wait ends, either
 * way, it calls swipeOffset's callback with velocity 0f and emits Release or Cancel, while a
 * coroutine cancellation emits Cancel without calling it.
 */
package slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.cancellation.CancellationException

class SliderDragEnd(val swipeState: CustomColorSelected,
val interactionSource: MutableInteractionSource,
val swipeOffset: State<(Float) -> Unit>,
val rtlLayoutDirection: Boolean,
val shift: Float,
val rawOffset: MutableFloatState) {
  suspend operator fun invoke(scope: PressGestureScope, position: Offset) {
    swipeState.drag(MutatePriority.UserInput) {
      // In RTL the press is measured from the right edge; e.g. shift 300 and x 100 give 200.
      val target = if (rtlLayoutDirection) shift - position.x else position.x
      // The delta is relative to rawOffset so that the drag handler's addition lands rawOffset on
      // target, subject to its clamp.
      dragBy(target - rawOffset.floatValue)
    }
    val press = PressInteraction.Press(position)
    interactionSource.emit(press)
    val finish = try {
      val released = scope.tryAwaitRelease()
      swipeOffset.value.invoke(0f)
      if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
    } catch (e: CancellationException) {
      PressInteraction.Cancel(press)
    }
    interactionSource.emit(finish)
  }
}
