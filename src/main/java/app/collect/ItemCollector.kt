/*
 * Casts the provider to EnergyLevelSelectedImpl and collects its flow through an AddOffsetAlert
 * built on a fresh list, the filter and kind 0.
 */
package app.collect

import app.chat.ChatSettings
import kotlinx.coroutines.CoroutineScope

class ItemCollector(
    private val provider: EnergyLevelSelected,
    private val filter: ChatSettings,
) {
    suspend fun run(scope: CoroutineScope) {
        val acc = ArrayList<Any?>()
        val source = (provider as EnergyLevelSelectedImpl).flow
        val collector = AddOffsetAlert(acc, filter, 0)
        source.collect(collector)
    }
}
