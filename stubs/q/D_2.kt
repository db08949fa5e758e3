// Shim: q.D_2 is androidx.compose.animation.ContentTransform (d = sizeTransform; its setter is the library's internal one,
// which AnimatedContentTransitionScope.using calls).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER")
package q

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

typealias D_2 = ContentTransform

/** sizeTransform */
var ContentTransform.d: SizeTransform?
    get() = sizeTransform
    set(value) { sizeTransform = value }
