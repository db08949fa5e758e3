// Shim: k1.l_2 is androidx.compose.ui.text.style.TextDecoration.
package k1

import androidx.compose.ui.text.style.TextDecoration

typealias l_2 = TextDecoration

/** TextDecoration.None */
val TextDecoration.Companion.b: TextDecoration get() = None

/** TextDecoration.LineThrough */
val TextDecoration.Companion.d: TextDecoration get() = LineThrough
