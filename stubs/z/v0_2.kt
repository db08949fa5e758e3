// Shim: z.v0_2 is androidx.compose.foundation.layout.RowScope.
package z

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

typealias v0_2 = RowScope

/** RowScope.weight(modifier, weight, fill) */
fun RowScope.b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
