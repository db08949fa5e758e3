@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/** [flows] combined: on each emission the latest values, in an [ArrayFactory] array, go to [FlowTransform] of [kind]. */
class FlowMerge(private val flows: Array<out Flow<*>>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val transform = FlowTransform(kind)
        collector.combineInternal(flows as Array<Flow<Any?>>, ArrayFactory(flows, kind) as () -> Array<Any?>?) { values ->
            transform(this, values)
        }
    }
}
