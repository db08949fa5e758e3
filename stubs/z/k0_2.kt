// Shim: z.k0_2 is androidx.compose.foundation.layout.PaddingValues.
package z

import androidx.compose.foundation.layout.PaddingValues

typealias k0_2 = PaddingValues

/** calculateTopPadding(), in dp */
fun PaddingValues.c(): Float = calculateTopPadding().value
