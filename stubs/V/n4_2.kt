// Shim: V.n4_2 is androidx.compose.material3.ProgressIndicatorKt (c = the indeterminate LinearProgressIndicator), called in
// compiled form. R8 dropped its default mask; the code passes 0 for the trackColor, strokeCap and gapSize it leaves to the defaults.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import shim.compose.asColor
import shim.compose.callComposable

object n4_2 {
    /** LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize) */
    @JvmStatic fun c(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        composer.callComposable {
            LinearProgressIndicator(
                modifier ?: Modifier,
                if (color == 0L || color == 16L) ProgressIndicatorDefaults.linearColor else color.asColor(),
                if (trackColor == 0L || trackColor == 16L) ProgressIndicatorDefaults.linearTrackColor else trackColor.asColor(),
                when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> ProgressIndicatorDefaults.LinearStrokeCap },
                if (gapSize == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
            )
        }
}
