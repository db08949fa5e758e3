// Shim: d0.n_2 is androidx.compose.runtime.Composer (members: see s_2.kt).
package d0

typealias n_2 = androidx.compose.runtime.Composer
