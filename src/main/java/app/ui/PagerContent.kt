/*
 * Draws one pager page as a surface built from a fill modifier, a shape rounded only at the top,
 * and the surface color of the theme color scheme read from the composer. The surface's content is
 * a composable lambda wrapping PagerItem. Every constructor value goes unchanged to PagerItem
 * together with the page index, so each page's content works on the same states, callbacks and
 * styles as the pager.
 */
package app.ui

import androidx.compose.foundation.layout.FillElement
import app.settings.ChatSettings
import app.settings.LocalKey
import app.settings.UiComposer
import app.settings.UiComposerImpl
import app.timeline.TimelineLayout
import app.ui.common.BoundsMap
import app.ui4.Surfaces
import app.ui4.ThemeColors
import app.ui4.ThemeLocals
import lambdas.ComposableLambdas
import pager.PageScope
import shapes.CornerShape
import shapes.CornerShapes

/**
 * Holds the values shared by all pages; the pager supplies the scope and the index on each call.
 */
class PagerContent(
    val states: Map<Any?, Any?>,
    val pages: List<Any?>,
    val extras: Map<Any?, Any?>,
    val enabled: Boolean,
    val model: TimelineLayout,
    val contentColor: ChatSettings,
    val onKeyLeft: BoundsMap,
    val onKeyRight: BoundsMap,
    val pageStyle: ChatSettings,
    val pageTextStyle: ChatSettings,
    val onPageSelected: Function1<Int, Unit>,
    val onPageContent: Function2<Int, Int, Unit>,
    val onDismiss: Function0<Unit>,
) : Function4<PageScope, Int, UiComposer, Int, Unit> {
    /**
     * The changed argument is not read, so no skip check happens here before the surface is built.
     */
    override fun invoke(
        pageScope: PageScope,
        index: Int,
        composer: UiComposer,
        changed: Int,
    ) {
        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
        val radius = 24f
        // Only the top corners are rounded.
        val shape: CornerShape = CornerShapes.create(radius, radius, 0.0f, 0.0f, 12)
        val colorsLocal: LocalKey = ThemeLocals.colorScheme
        val color = ((composer as UiComposerImpl).consume(colorsLocal) as ThemeColors).surfaceColor
        Surfaces.surface(
            fill,
            shape,
            color,
            0L,
            0.0f,
            0.0f,
            null,
            ComposableLambdas.composableLambda(
                -1837079807,
                PagerItem(
                    this.states,
                    this.pages,
                    index,
                    this.extras,
                    this.enabled,
                    this.model,
                    this.contentColor,
                    this.onKeyLeft,
                    this.onKeyRight,
                    this.pageStyle,
                    this.pageTextStyle,
                    this.onPageSelected,
                    this.onPageContent,
                    this.onDismiss,
                ),
                composer,
            ),
            composer,
            12582918,
            120,
        )
    }
}
