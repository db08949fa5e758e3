// Shim: SuspendCollector's suspend a(Interaction) is MutableInteractionSource's emit.
package app.ui4

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)
