/*
 * Builds accessibility semantics: it marks the node disabled when needed and answers setProgress
 * by clamping the requested value to the range, snapping it to the nearest tick when steps is
 * positive, and calling onValueChange only when the result differs.
 */
package slider

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import kotlin.math.abs

class SliderSemantics(val enabled: Boolean, val valueRange: ClosedFloatingPointRange<Float>,
val steps: Int,
val tickFractions: List<Float>,
val `value`: Float,
val onValueChange: (kotlin.Float) -> Unit) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    if (!enabled) {
      semantics.disabled()
    }
    semantics.setProgress { targetValue ->
      val coerced = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
      // With discrete steps the requested value snaps to the closest tick
      val resolved = if (steps > 0) {
        // E.g. range 0..10 with ticks 0, 0.5 and 1 gives candidates 0, 5 and 10, so a request of
        // 3.2 resolves to 5, and an empty tick list falls back to the clamped value.
        tickFractions
          .map { valueRange.start + (valueRange.endInclusive - valueRange.start) * it }
          .minByOrNull { abs(it - coerced) } ?: coerced
      } else {
        coerced
      }
      // Returning false reports that the action changed nothing.
      if (resolved == value) {
        false
      } else {
        onValueChange(resolved)
        true
      }
    }
  }
}
