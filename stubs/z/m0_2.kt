// Shim: z.m0_2 is androidx.compose.foundation.layout.PaddingValuesImpl (internal): PaddingValues(start, top, end, bottom), handed on to the public PaddingValues.
package z

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class m0_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    private val values = listOf(start, top, end, bottom)
    override fun equals(other: Any?): Boolean = other is m0_2 && other.values == values
    override fun hashCode(): Int = values.hashCode()
}
