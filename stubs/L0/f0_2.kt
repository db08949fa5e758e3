// Shim: L0.f0_2 is androidx.compose.ui.layout.MeasurePolicy.
package L0

typealias f0_2 = androidx.compose.ui.layout.MeasurePolicy
