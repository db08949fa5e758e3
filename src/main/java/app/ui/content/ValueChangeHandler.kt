/*
 * Stores one measured dimension into a shared MutableIntState when used as a layout callback. The
 * kind fixed at construction decides which argument type is expected, and an argument of the other
 * type makes the cast throw.
 */
package app.ui.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class ValueChangeHandler(
    val kind: Int,
    val target: MutableIntState,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (kind) {
            // Positioned callback: store the measured height.
            0 -> target.intValue = (any as LayoutCoordinates).size.height
            // Size-changed callbacks: store the width.
            1 -> target.intValue = (any as IntSize).width
            else -> target.intValue = (any as IntSize).width
        }
    }
}
