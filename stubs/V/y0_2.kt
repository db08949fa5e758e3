// Shim: V.y0_2 is androidx.compose.material3.ColorScheme (fields in declaration order; colours in compiled form, a packed Long).
package V

import androidx.compose.material3.ColorScheme

typealias y0_2 = ColorScheme

/** primary */
val ColorScheme.a: Long get() = primary.value.toLong()
/** background */
val ColorScheme.n: Long get() = background.value.toLong()
/** onBackground */
val ColorScheme.o: Long get() = onBackground.value.toLong()
/** surface */
val ColorScheme.p: Long get() = surface.value.toLong()
/** onSurface */
val ColorScheme.q: Long get() = onSurface.value.toLong()
/** surfaceVariant */
val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
/** onSurfaceVariant */
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
/** error */
val ColorScheme.w: Long get() = error.value.toLong()
/** tertiary */
val ColorScheme.j: Long get() = tertiary.value.toLong()
