// Shim: V.E1_2 is androidx.compose.material3.DatePickerState (b = selectedDateMillis).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.material3.DatePickerState

typealias E1_2 = DatePickerState

/** selectedDateMillis */
fun DatePickerState.b(): Long? = selectedDateMillis
