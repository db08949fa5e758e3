// Shim: HorizontalAlignElement(alignment) is foundation-layout's internal element of ColumnScope.align;
// built through the public align of the library's own ColumnScopeInstance.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun HorizontalAlignElement(horizontal: Alignment.Horizontal): Modifier = with(z.z_2.a_2) { Modifier.align(horizontal) }
