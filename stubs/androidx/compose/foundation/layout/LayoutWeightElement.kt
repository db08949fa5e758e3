// Shim: LayoutWeightElement(weight, fill) is foundation-layout's internal element of RowScope/ColumnScope.weight;
// built through the public weight of the library's own RowScopeInstance (the element is the same in a Row or a Column).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(z.w0_2.a_2) { Modifier.weight(weight, fill) }
