package app.ui2

import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.compose.callComposable

/** Composables that compiled callers reach as statics. */
object UiComposables {
    /** A button that runs action (the assistant's confirmation of a pending decision). */
    @JvmStatic
    fun ClickableAction(modifier: Modifier, action: (() -> Any?)?, composer: Composer, changed: Int) = composer.callComposable {
        FilledTonalButton(onClick = { action?.invoke() }, modifier = modifier) {}
    }
}
