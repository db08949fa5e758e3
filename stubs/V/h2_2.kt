// Shim: V.h2_2 is androidx.compose.material3.FilterChipDefaults (a = the object).
package V

object h2_2 {
    @JvmField val a = androidx.compose.material3.FilterChipDefaults
}
