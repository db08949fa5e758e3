// Shim: k9.C_2 is kotlin.Unit (a = Unit.INSTANCE).
package k9

object C_2 {
    @JvmField val a: Unit = Unit
}
