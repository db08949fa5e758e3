// Shim: z.A_2 is androidx.compose.foundation.layout.OffsetPxElement (internal): the element of Modifier.offset { }, built through that public function.
package z

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

@Suppress("UNCHECKED_CAST")
class A_2(offset: Function1<*, *>) : Modifier by Modifier.offset(offset as Density.() -> IntOffset)
