// Shim: l9.v_2 is kotlin.collections.EmptyMap (m = its INSTANCE).
package l9

object v_2 {
    @JvmField val m: Map<Any?, Nothing> = emptyMap()
}
