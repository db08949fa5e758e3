// Shim: z.y_2 is androidx.compose.foundation.layout.ColumnScope.
// Its static member a(scope, modifier, weight) (ColumnScope.weight with fill = true) stands at the package level,
// since a Kotlin type alias can't hold it: its call sites read z.a(...).
package z

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

typealias y_2 = ColumnScope

/** y_2.a: ColumnScope.weight(modifier, weight), fill = true */
fun a(scope: ColumnScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }
