// Shim: L0.s0_2 is androidx.compose.ui.layout.Placeable.
package L0

typealias s0_2 = androidx.compose.ui.layout.Placeable

/** parentData */
fun s0_2.i(): Any? = parentData

/** width */
val s0_2.m: Int get() = width
