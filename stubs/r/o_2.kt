// Shim: r.o_2 is androidx.compose.animation.core.AnimationVector1D (a = value).
package r

import androidx.compose.animation.core.AnimationVector1D

typealias o_2 = AnimationVector1D

/** value */
val AnimationVector1D.a: Float get() = value
