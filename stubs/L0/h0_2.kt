// Shim: L0.h0_2 is androidx.compose.ui.layout.MeasureScope.
package L0

typealias h0_2 = androidx.compose.ui.layout.MeasureScope
