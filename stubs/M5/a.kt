// Shim: M5.a holds PostHogAndroid's setup lock.
package M5

object a {
    @JvmField
    val b = Any()
}
