/*
 * Builds the wheel's list content: invoke wraps a WheelRowContent over the captured scroll state,
 * metrics, height, color and content in l0.c_2, then hands it with count to B.a.
 */
package ui.picker

import B.E_2
import k9.C_2
import wheel.ItemMetrics

class PickerListBuilder(
    val count: Int,
    val scrollState: E_2,
    val spacing: ItemMetrics,
    val itemHeight: Float,
    val colorValue: Long,
    val content: l0.c_2
) : z9.k_2 {
    override fun invoke(p1: Any?): Any? {
        val listScope = p1 as B.w_2
        val rowContent = WheelRowContent(scrollState, spacing, itemHeight, colorValue, content)
        val itemContent = l0.c_2(53428873, rowContent, true)
        B.a(listScope, count, itemContent)
        return C_2.a
    }

}
