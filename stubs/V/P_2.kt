// Shim: V.P_2 is androidx.compose.material3.CardColors.
package V

typealias P_2 = androidx.compose.material3.CardColors
