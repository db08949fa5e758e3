// Shim: V.R4_2 is androidx.compose.material3.SheetValue.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

typealias R4_2 = androidx.compose.material3.SheetValue
