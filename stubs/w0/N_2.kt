// Shim: w0.N_2 is androidx.compose.ui.graphics.GraphicsLayerScope (setters as the compiled callers name them).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w0

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

typealias N_2 = androidx.compose.ui.graphics.GraphicsLayerScope

/** setAlpha */
fun N_2.b(alpha: Float) { this.alpha = alpha }
/** setClip */
fun N_2.d(clip: Boolean) { this.clip = clip }
/** setScaleX */
fun N_2.k(scaleX: Float) { this.scaleX = scaleX }
/** setScaleY */
fun N_2.m(scaleY: Float) { this.scaleY = scaleY }
/** setShape */
fun N_2.o(shape: Shape) { this.shape = shape }
/** setTransformOrigin, packed */
fun N_2.t(transformOrigin: Long) { this.transformOrigin = TransformOrigin(transformOrigin) }
/** getSize, packed */
val N_2.D: Long get() = size.packedValue
