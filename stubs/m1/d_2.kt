// Shim: m1.d_2 is androidx.compose.ui.unit.DensityImpl (internal; made by the public Density(density, fontScale)).
package m1

typealias d_2 = androidx.compose.ui.unit.Density

/** DensityImpl(density, fontScale) */
fun d_2(density: Float, fontScale: Float): androidx.compose.ui.unit.Density = androidx.compose.ui.unit.Density(density, fontScale)
