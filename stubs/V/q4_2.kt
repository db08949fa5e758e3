// Shim: V.q4_2 is androidx.compose.material3.RadioButtonKt (a = RadioButton, called in compiled form; c = its private
// RadioStrokeWidth, 2 dp). R8 dropped RadioButton's default mask; the code passes null / false for what it leaves to the defaults.
package V

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.compose.callComposable

object q4_2 {
    /** RadioStrokeWidth, in dp */
    @JvmField val c: Float = 2f

    /** RadioButton(selected, onClick, modifier, enabled, colors, interactionSource) */
    @JvmStatic fun a(
        selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) = composer.callComposable {
        RadioButton(
            selected,
            onClick?.let { { it.invoke() } },
            modifier ?: Modifier,
            true,
            colors ?: RadioButtonDefaults.colors(),
            interactionSource,
        )
    }
}
