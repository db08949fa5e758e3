// Shim: app.ui4.AddTaskUiEffectStore is androidx.compose.foundation.interaction.MutableInteractionSource
// (by shape: SuspendCollector's suspend a(Interaction) is its emit).
package app.ui4

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias AddTaskUiEffectStore = MutableInteractionSource

suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)
