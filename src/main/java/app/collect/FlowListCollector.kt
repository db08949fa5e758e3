/*
 * Collects the provider's flow through an AddOffsetAlert built on a new empty list, the filter and
 * kind 1, suspending until collection ends.
 */
package app.collect

import app.chat.ChatSettings
import kotlinx.coroutines.CoroutineScope

class FlowListCollector(
    private val provider: FlowProvider,
    private val filter: ChatSettings,
) {
    suspend fun run(scope: CoroutineScope) {
        val acc = ArrayList<Any?>()
        val source = provider.flow()
        val collector = AddOffsetAlert(acc, filter, 1)
        source.collect(collector)
    }
}
