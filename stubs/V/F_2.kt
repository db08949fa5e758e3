// Shim: V.F_2 is androidx.compose.material3.BottomSheetDefaults (a_2 = the object; a = DragHandle), called in compiled form.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * DragHandle does not get the caller's changed flags, which its compiled form uses for skipping.
 */
class F_2 private constructor() {
    /** DragHandle(modifier, width, height, shape, color) */
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.callComposable {
            BottomSheetDefaults.DragHandle(
                if (defaults.isDefault(0) || modifier == null) Modifier else modifier,
                if (defaults.isDefault(1)) 32.dp else width.dp,
                if (defaults.isDefault(2)) 4.dp else height.dp,
                if (defaults.isDefault(3) || shape == null) MaterialTheme.shapes.extraLarge else shape,
                if (defaults.isDefault(4)) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f) else color.asColor(),
            )
        }

    companion object {
        /** BottomSheetDefaults */
        @JvmField val a_2 = F_2()
    }
}
