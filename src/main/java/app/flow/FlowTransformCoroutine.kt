/*
 * Turns the latest values of several combined flows into one emission, chosen by kind. Kind 0
 * totals integer counts, and any other kind picks an item, matching the arrays that ArrayFactory
 * creates for the same kind.
 */
package app.flow

import app.tasks2.EmptyItem
import app.tasks2.Item
import kotlinx.coroutines.flow.FlowCollector

/** Emits the sum of seven counts, or the first item that is not [EmptyItem]. */
class FlowTransform(private val kind: Int) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            0 -> {
                val counts = values as Array<Int>
                // The array needs at least seven entries; with counts 1,0,2,0,0,3,1 this emits 7.
                collector.emit(counts[0] + counts[1] + counts[2] + counts[3] + counts[4] + counts[5] + counts[6])
            }
            else -> {
                val items = values as Array<Item?>
                collector.emit(items.firstOrNull { it != EmptyItem } ?: EmptyItem)
            }
        }
    }
}
