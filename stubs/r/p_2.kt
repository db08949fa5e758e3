// Shim: r.p_2 is androidx.compose.animation.core.AnimationVector2D (a = v1, b = v2).
package r

import androidx.compose.animation.core.AnimationVector2D

typealias p_2 = AnimationVector2D

/** v1 */
val AnimationVector2D.a: Float get() = v1
/** v2 */
val AnimationVector2D.b: Float get() = v2
