// Shim: V.H_2 is androidx.compose.material3.ButtonColors.
package V

typealias H_2 = androidx.compose.material3.ButtonColors
