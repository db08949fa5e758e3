// Shim: V0.i is androidx.compose.ui.semantics.ScrollAxisRange.
package V0

typealias i = androidx.compose.ui.semantics.ScrollAxisRange
