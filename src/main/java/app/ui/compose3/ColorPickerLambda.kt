/*
 * Serves a hue-saturation picker as one function object with two roles chosen by mode, both
 * working on the shared HsvPickerState. Mode 0 draws the selection marker at the state's position
 * in its selected color. Any other mode passes an Offset argument into that state through
 * updatePosition.
 */
package app.ui.compose3

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class ColorPickerLambda(
    private val mode: Int,
    private val state: HsvPickerState,
) : Function1<Any, Unit> {
    override fun invoke(scope: Any) {
        when (mode) {
            0 -> with(scope as DrawScope) {
                val position: PointF = state.position.value
                val color: Color = state.selectedColor.value
                drawCircle(color = color, radius = 50f, center = Offset(position.x, position.y))
                // A stroke is centred on its radius, so this 10px white ring covers radii 40 to 50
                // and leaves a 40px disc of the selected color showing.
                drawCircle(
                    color = Color.White,
                    radius = 45f,
                    center = Offset(position.x, position.y),
                    style = Stroke(width = 10f),
                )
                // The 1px black outline sits on the outer edge at radius 50, just outside the
                // white ring.
                drawCircle(
                    color = Color.Black,
                    radius = 50f,
                    center = Offset(position.x, position.y),
                    style = Stroke(width = 1f),
                )
            }
            else -> {
                // The cast is unchecked, so any argument other than an Offset throws
                // ClassCastException in this mode.
                val offset = scope as Offset
                state.updatePosition(
                    offset.x,
                    offset.y,
                    true,
                )
            }
        }
    }
}
