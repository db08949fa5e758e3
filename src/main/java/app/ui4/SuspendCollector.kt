/*
 * Hands the stored request to the interaction source's a method each time collect runs.
 */
package app.ui4

import androidx.compose.foundation.interaction.MutableInteractionSource

class SuspendCollector(private val store: MutableInteractionSource, private val request: x.l_2) {

    suspend fun collect() {
        store.a(request)
    }
}
