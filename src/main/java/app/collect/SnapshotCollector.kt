/*
 * Like ItemCollector, but with kind 2. The cast to EnergyLevelSelectedImpl throws
 * ClassCastException for any other provider implementation.
 */
package app.collect

import app.chat.ChatSettings
import kotlinx.coroutines.CoroutineScope

class SnapshotCollector(
    private val provider: EnergyLevelSelected,
    private val filter: ChatSettings,
) {
    suspend fun run(scope: CoroutineScope) {
        val acc = ArrayList<Any?>()
        val source = (provider as EnergyLevelSelectedImpl).flow
        val collector = AddOffsetAlert(acc, filter, 2)
        source.collect(collector)
    }
}
