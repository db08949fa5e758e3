// Shim: V.L_2 is androidx.compose.material3.ButtonElevation.
package V

typealias L_2 = androidx.compose.material3.ButtonElevation
