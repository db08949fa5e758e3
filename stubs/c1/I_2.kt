// Shim: c1.I_2 is androidx.compose.ui.text.font.FontWeight.
package c1

import androidx.compose.ui.text.font.FontWeight

typealias I_2 = FontWeight

/** FontWeight.Normal */
val FontWeight.Companion.u: FontWeight get() = Normal

/** FontWeight.Bold */
val FontWeight.Companion.x: FontWeight get() = Bold
