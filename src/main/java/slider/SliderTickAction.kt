/*
 * Performs the tier snap. Inside a default-priority drag it animates from finalValue to
 * thresholdOffset with starting velocity animationSpec, then reports visualTicks at newIndex.
 */
package slider

import androidx.compose.foundation.MutatePriority

class SliderTickAction(val gestureState: CustomColorSelected,
val finalValue: Float,
val thresholdOffset: Float,
val animationSpec: Float,
val onValueChange: ((Float) -> Unit)?,
val visualTicks: ArrayList<Float>,
val newIndex: Int) {
  suspend operator fun invoke() {
    gestureState.drag(MutatePriority.Default) {
      AnimateSliderValue(finalValue, thresholdOffset, animationSpec).invoke(this)
    }
    // newIndex must be a valid index into visualTicks, otherwise this throws
    // IndexOutOfBoundsException.
    onValueChange?.invoke(visualTicks[newIndex])
  }
}
