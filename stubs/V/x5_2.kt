// Shim: V.x5_2 is androidx.compose.material3.TextFieldColors.
package V

typealias x5_2 = androidx.compose.material3.TextFieldColors
