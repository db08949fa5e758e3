// Shim: androidx.compose.foundation.a is BackgroundKt and ClickableKt merged by R8 with the scrolling container of
// ScrollKt (m, built from the public clipScrollableContainer/overscroll/scrollable it is made of).
package androidx.compose.foundation

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import shim.compose.isDefault

object a {
    /** background(color, shape) */
    @JvmStatic fun c(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** background$default(brush, shape, alpha, mask); R8 dropped the alpha argument */
    @JvmStatic fun b(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask.isDefault(1) || shape == null) RectangleShape else shape)

    /** clickable$default(interactionSource, indication, enabled, onClickLabel, role, onClick, mask); R8 dropped one of label/role */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        if (mask.isDefault(1)) null else indication,
        if (mask.isDefault(2)) true else enabled,
        if (mask.isDefault(3)) null else onClickLabel,
        null,
    ) { onClick.invoke() }

    /** clickable$default(enabled, onClickLabel, role, onClick, mask); R8 dropped the role argument */
    @JvmStatic fun g(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            if (mask.isDefault(0)) true else enabled,
            if (mask.isDefault(1)) null else onClickLabel,
            null,
        ) { onClick.invoke() }

    /** scrollingContainer(state, orientation, enabled, reverseScrolling, flingBehavior, interactionSource, useLocalOverscroll, overscrollEffect, bringIntoViewSpec) */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun m(
        modifier: Modifier, state: ScrollableState, orientation: Orientation, enabled: Boolean, reverseScrolling: Boolean,
        flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?, useLocalOverscroll: Boolean,
        overscrollEffect: OverscrollEffect?, bringIntoViewSpec: Any?,
    ): Modifier = modifier.composed {
        val overscroll = if (useLocalOverscroll) ScrollableDefaults.overscrollEffect() else overscrollEffect
        val reverse = ScrollableDefaults.reverseDirection(LocalLayoutDirection.current, orientation, reverseScrolling)
        val clipped = Modifier.clipScrollableContainer(orientation)
        (if (overscroll != null) clipped.overscroll(overscroll) else clipped)
            .scrollable(state, orientation, overscroll, enabled, reverse, flingBehavior, interactionSource, bringIntoViewSpec as BringIntoViewSpec?)
    }
}
