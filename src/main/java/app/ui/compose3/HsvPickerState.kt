package app.ui.compose3

import android.graphics.PointF
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntSize

/** A colour picked on the palette: [isSet] when the user picked it; [hexCode] is AARRGGBB. */
class ColorEnvelope(val color: Color, val hexCode: String, val isSet: Boolean)

/**
 * The selection on a hue/saturation palette of [size] at full brightness: the hue runs from left to
 * right, the saturation from full at the top to none at the bottom. [updatePosition] moves the
 * selection to a point and hands the colour under it to [onColorChanged].
 */
class HsvPickerState(private val onColorChanged: (ColorEnvelope) -> Unit) {
    val position = mutableStateOf(PointF())
    val selectedColor = mutableStateOf(Color.White)
    var size = IntSize.Zero

    fun updatePosition(x: Float, y: Float, fromUser: Boolean) {
        val point = PointF(x.coerceIn(0f, size.width.toFloat()), y.coerceIn(0f, size.height.toFloat()))
        val color = Color.hsv(360f * point.x / size.width, 1f - point.y / size.height, 1f)
        position.value = point
        selectedColor.value = color
        onColorChanged(ColorEnvelope(color, "%08X".format(color.toArgb()), fromUser))
    }
}
