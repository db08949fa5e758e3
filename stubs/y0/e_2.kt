// Shim: y0.e_2 is androidx.compose.ui.graphics.drawscope.DrawScope (statics: the $default forms of its draw calls).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package y0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias e_2 = DrawScope

/** getSize, packed */
fun e_2.a(): Long = size.packedValue

/** drawCircle(color, radius, center, style) with the $default mask: bit 2 center, bit 4 style */
fun DrawScope.Companion.C(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(
        color = Color(color.toULong()),
        radius = radius,
        center = if (mask and 4 != 0) scope.center else Offset(center),
        style = if (mask and 16 != 0 || style == null) Fill else style,
    )

/** drawPath(path, brush, alpha, style) with the $default mask: bit 2 alpha, bit 3 style */
fun DrawScope.Companion.q(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(
        path = path,
        brush = brush,
        alpha = if (mask and 4 != 0) 1.0f else alpha,
        style = if (mask and 8 != 0 || style == null) Fill else style,
    )

/** drawLine(brush, start, end, strokeWidth, pathEffect = pathEffect, alpha) with the $default mask: bit 3 strokeWidth, bit 5 pathEffect, bit 6 alpha */
fun DrawScope.Companion.Q(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, pathEffect: PathEffect?, alpha: Float, mask: Int) =
    scope.drawLine(
        brush = brush,
        start = Offset(start),
        end = Offset(end),
        strokeWidth = if (mask and 8 != 0) androidx.compose.ui.graphics.drawscope.Stroke.HairlineWidth else strokeWidth,
        pathEffect = if (mask and 32 != 0) null else pathEffect,
        alpha = if (mask and 64 != 0) 1.0f else alpha,
    )

/** drawRect(color, topLeft, alpha) with the $default mask: bit 1 topLeft, bit 3 alpha */
fun DrawScope.Companion.x0(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, mask: Int) =
    scope.drawRect(
        color = Color(color.toULong()),
        topLeft = if (mask and 2 != 0) Offset.Zero else Offset(topLeft),
        alpha = if (mask and 8 != 0) 1.0f else alpha,
    )
