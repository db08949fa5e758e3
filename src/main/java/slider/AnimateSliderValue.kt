/*
 * Animates from current to target with the given starting velocity inside a drag scope, so the
 * owner of that scope sees the animation as one continuous drag.
 */
package slider

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope

class AnimateSliderValue(val current: Float,
val target: Float,
val velocity: Float) {
  suspend operator fun invoke(dragScope: DragScope) {
    var latestValue = current
    // Each animation frame is dispatched as a drag delta
    Animatable(current).animateTo(target, TickAnimationSpec, velocity) {
      // Sending only the change since the previous frame makes all deltas sum to target minus
      // current; e.g. frames at 10 then 14 send 4.
      dragScope.dragBy(value - latestValue)
      latestValue = value
    }
  }
}
