// Shim: X.m_2 is androidx.compose.animation.core.TwoWayConverter.
package X

typealias m_2 = androidx.compose.animation.core.TwoWayConverter<*, *>
