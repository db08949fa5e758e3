// Shim: A1.c_2 is an R8-outlined piece of the generated hashCode of Kotlin data classes: d(h, s, m)
// is (h + s.hashCode()) * m.
package A1

object c_2 {
    @JvmStatic
    fun d(hash: Int, value: String, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
