/*
 * Groups three unrelated callbacks behind one function type, with six untyped slots whose meaning
 * depends on the mode. Mode 0 draws into a DrawScope: a filled circle, ringed when two colors
 * differ, and then a three-point path trimmed to a fraction of its length. Mode 1 fills in
 * accessibility semantics and an optional click action. Any other mode places measured children
 * into a box. Each slot is cast only when it is used, so a wrong value fails only when invoke
 * runs.
 */
package app.ui.compose3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref
import kotlin.math.floor

/**
 * The slots value1 to value6 carry different types in each mode and must be passed in the order
 * the matching branch casts them.
 */
internal class DrawingLambda(
    private val mode: Int,
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
    private val value4: Any?,
    private val value5: Any?,
    private val value6: Any?,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any) {
        when (mode) {
            0 -> with(scope as DrawScope) {
                // Flooring keeps the stroke a whole number of pixels, so a width of 2.6px gives
                // 2px for both the ring and the inset.
                val r = floor(StrokeWidth.toPx()).toFloat()
                val acPz: Color = (value1 as State<Color>).value
                val acSz: Color = (value2 as State<Color>).value
                Gap.toPx()
                val sw: Stroke = Stroke(width = r)
                val cx: Float = size.width
                val samePz = acPz == acSz
                if (samePz) {
                   drawCircle(acPz, radius = cx / 2, style = Fill)
                } else {
                    // With a width of 48 and r of 2, the fill radius is 22. The ring sits at
                    // radius 23 with width 2, so it covers 22 to 24 and meets the fill with no
                    // gap.
                    drawCircle(acPz, radius = (cx - 2 * r) / 2, style = Fill)
                    drawCircle(acSz, radius = (cx - r) / 2, style = sw)
                }

                val op: Color = (value3 as State<Color>).value
                // Both states may hold any Number, which is converted to Float. rv sets how much
                // of the path is drawn, and tv moves its points.
                val rv: Float = ((value4 as State<*>).value as Number).toFloat()
                val tv: Float = ((value5 as State<*>).value as Number).toFloat()
                val sw2 = Stroke(width = r, cap = StrokeCap.Round)
                val sl: Float = size.width
                // At tv 0 the points are (0.3, 0.6), (0.45, 0.7) and (0.7, 0.3) in fractions of
                // the width, a check shape. At tv 1 all three lie at y 0.5 on a straight line.
                val p1x: Float = lerp(0.45f, 0.5f, tv)
                val p1y: Float = lerp(0.7f, 0.5f, tv)
                val p2x: Float = lerp(0.6f, 0.5f, tv)
                val p2y: Float = lerp(0.3f, 0.5f, tv)
                val trg = value6 as Triangle
                // The path, measure and clip come from the Triangle slot and are reset on each
                // draw, so they are reused rather than allocated for every frame.
                with(trg.path) {
                    reset()
                    moveTo(0.3f * sl, p2x * sl)
                    lineTo(p1x * sl, p1y * sl)
                    lineTo(0.7f * sl, sl * p2y)
                }
                with(trg.measure) {
                    trg.clip.reset()
                    setPath(trg.path, false)
                    // getSegment copies the first rv fraction into clip, starting with a moveTo.
                    // For example, rv 0.5 on a path 100 long draws the first 50 units.
                    getSegment(0f, length * rv, trg.clip, true)
                }
                drawPath(
                    trg.clip,
                    color = op,
                    alpha = 1f,
                    style = sw2,
                )
            }
            // stateDescription is set only when value2 is non-null. A click action is added only
            // when value3 holds a ValueSet, and value4 serves as its label, which may be null.
            1 -> with(scope as SemanticsPropertyReceiver) {
                contentDescription = value1 as String
                (value2 as String?)?.let { description ->
                    stateDescription = description
                }
                (value3 as ValueSet?)?.let {
                    val h = value5 as Host
                    val t = value6 as ValueTarget
                    onClick(label = value4 as String?, action = ValueSetter(h, t, it, 10))
                }
            }
            else -> with(scope as Placeable.PlacementScope) {
                val ms = value1 as Array<Placeable>
                val ph = value2 as List<Measurable>
                val ld = value3 as MeasureScope
                // Width and height are read through IntRefs, so values written after this lambda
                // was built are still seen here.
                val w = value4 as Ref.IntRef
                val h = value5 as Ref.IntRef
                val cfg = value6 as BoxMeasurePolicy
                var i = 0
                // Placeables are paired with measurables by index, so ph must follow the order of
                // ms and hold at least as many entries.
                ms.forEach {
                    placeInBox(
                        it,
                        ph[i++],
                        ld.layoutDirection,
                        w.element,
                        h.element,
                        cfg.alignment,
                    )
                }
            }
        }
    }
}
