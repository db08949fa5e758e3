// Shim: l9.u_2 is kotlin.collections.EmptyList (m = its INSTANCE).
package l9

object u_2 {
    @JvmField val m: List<Nothing> = emptyList()
}
