// Shim: V.Q4_2 is androidx.compose.material3.SheetState (c = hide, d = isVisible).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

typealias Q4_2 = SheetState

/** hide() */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.c() = hide()

/** isVisible */
@OptIn(ExperimentalMaterial3Api::class)
val SheetState.d: Boolean get() = isVisible
