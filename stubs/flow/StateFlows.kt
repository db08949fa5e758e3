// Shim: flow.StateFlows is kotlinx.coroutines.flow's MutableStateFlow(value) factory.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
