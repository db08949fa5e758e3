// Shim: z.H_2 is androidx.compose.foundation.layout.FixedIntInsets (internal); built through the public WindowInsets(left, top, right, bottom).
package z

import androidx.compose.foundation.layout.WindowInsets

/** FixedIntInsets(left, top, right, bottom) */
fun H_2(left: Int, top: Int, right: Int, bottom: Int): WindowInsets = WindowInsets(left, top, right, bottom)
