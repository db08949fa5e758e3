// Shim: c0.a0_2 is androidx.compose.material3.tokens.RadioButtonTokens (c = IconSize, 20 dp).
package c0

object a0_2 {
    @JvmField val c: Float = 20f
}
