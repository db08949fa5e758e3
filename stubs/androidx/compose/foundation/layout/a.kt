// Shim: androidx.compose.foundation.layout.a is PaddingKt (padding, PaddingValues) merged by R8 with IntrinsicKt (height(IntrinsicSize)).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shim.compose.isDefault

object a {
    /** padding(all) */
    @JvmStatic fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical) */
    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical), as one caller writes it: a Dp and a plain number of dp */
    @JvmStatic fun n(modifier: Modifier, horizontal: Dp, vertical: Int): Modifier =
        modifier.padding(horizontal, vertical.dp)

    /** padding$default(horizontal, vertical, mask) */
    @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask.isDefault(0)) 0.dp else horizontal.dp,
            if (mask.isDefault(1)) 0.dp else vertical.dp,
        )

    /** padding(start, top, end, bottom) */
    @JvmStatic fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom), as one caller writes it with a plain number of dp last */
    @JvmStatic fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding$default(start, top, end, bottom, mask) */
    @JvmStatic fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask.isDefault(0)) 0.dp else start.dp,
            if (mask.isDefault(1)) 0.dp else top.dp,
            if (mask.isDefault(2)) 0.dp else end.dp,
            if (mask.isDefault(3)) 0.dp else bottom.dp,
        )

    /** padding(paddingValues) */
    @JvmStatic fun l(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** PaddingValues$default(start, top, end, bottom, mask) */
    @JvmStatic fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(
            if (mask.isDefault(0)) 0.dp else start.dp,
            if (mask.isDefault(1)) 0.dp else top.dp,
            if (mask.isDefault(2)) 0.dp else end.dp,
            if (mask.isDefault(3)) 0.dp else bottom.dp,
        )

    /** height(intrinsicSize) */
    @JvmStatic fun t(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)
}
