// Shim: m1.m_2 is androidx.compose.ui.unit.LayoutDirection.
package m1

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
