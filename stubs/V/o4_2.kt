// Shim: V.o4_2 is androidx.compose.material3.RadioButtonColors.
package V

typealias o4_2 = androidx.compose.material3.RadioButtonColors
