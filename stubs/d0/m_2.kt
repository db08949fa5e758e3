// Shim: d0.m_2 is androidx.compose.runtime.Composer.Companion.
package d0

object m_2 {
    /** Composer.Empty */
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
