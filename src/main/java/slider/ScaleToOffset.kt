/*
 * Converts a numeric value to an x offset in 0..width by dividing it by the range's end and
 * clamping; e.g. value 5, end 10 and width 200 give 100.
 */
package slider

import androidx.compose.ui.util.lerp

class ScaleToOffset(val valueRange: ClosedFloatingPointRange<Float>,
val width: Float) : (Any?) -> Float {
  override fun invoke(value: Any?): Float {
    val fraction = (value as Number).toFloat()

    val span = valueRange.endInclusive
    val offsetFraction = (if (span == 0f) 0f else fraction / span).coerceIn(0f, 1f)
    return lerp(0f, width, offsetFraction)
  }
}
