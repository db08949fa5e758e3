/*
 * Single-argument callback that either measures something and writes the result into a shared
 * MutableState, or builds a magnifier modifier element, depending on kind. Kind 0 stores a layout
 * height in dp. Kind 1 builds a MagnifierElement whose size callback is another instance using
 * kind 2, and kind 2 stores the magnifier size in pixels. Any other kind, including the default 3,
 * stores a text layout's height plus 32 dp.
 */
package app.telrovel

import androidx.compose.foundation.MagnifierElement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class MagnifierCallback(
    private val density: Density,
    private val state: MutableState<Any?>,
    private val kind: Int = 3
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 writes a Dp but kind 2 writes an IntSize, so readers of the state must know
            // which kind wrote it.
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val height = coordinates.size.height
                val heightDp = with(density) { height.toDp() }
                state.value = heightDp
                return Unit
            }

            // The nested kind 2 callback shares this density and state, so the magnifier's
            // reported size lands in the same state.
            1 -> {
                val center = p1 as () -> Any?
                return MagnifierElement(
                    sourceCenter = ScreenLambdas(2, center),
                    magnifierCenter = null,
                    onSizeChanged = MagnifierCallback(density, state, 2),
                    zoom = Float.NaN,
                    useTextDefault = true,
                    size = DpSize.Unspecified,
                    cornerRadius = Dp.Unspecified,
                    elevation = Dp.Unspecified,
                    clippingEnabled = true,
                    platformMagnifierFactory = t.y0_2.a
                )
            }

            2 -> {
                val size = p1 as DpSize
                // Magnifier size in whole pixels
                val pixelSize = with(density) {
                    IntSize(size.width.roundToPx(), size.height.roundToPx())
                }
                state.value = pixelSize
                return Unit
            }
        }
        val layoutResult = p1 as TextLayoutResult
        val heightDp = with(density) { layoutResult.size.height.toDp() }
        // Example: a 100 px text layout at density 2 gives 50 dp, which is stored as 82 dp.
        state.value = heightDp + 32.dp
        return Unit
    }
}
