// Shim: V.I_2 is androidx.compose.material3.ButtonDefaults (a_2 = ContentPadding, e = IconSize, a = buttonColors,
// e(...) = textButtonColors, b = buttonElevation), called in compiled form.
// b has no composer in the code's Material3; 1.3.1's buttonElevation is composable, so b gives a spec that V.s4_2's
// Button resolves into the real ButtonElevation.
package V

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

object I_2 {
    /** ContentPadding */
    @JvmField val a_2: PaddingValues = ButtonDefaults.ContentPadding

    /** IconSize, in dp */
    @JvmField val e: Float = ButtonDefaults.IconSize.value

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); R8 dropped the last argument */
    @JvmStatic fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, defaults: Int): ButtonColors =
        composer.callComposable {
            ButtonDefaults.buttonColors(
                if (defaults.isDefault(0)) Color.Unspecified else containerColor.asColor(),
                if (defaults.isDefault(1)) Color.Unspecified else contentColor.asColor(),
                if (defaults.isDefault(2)) Color.Unspecified else disabledContainerColor.asColor(),
            )
        }

    /** textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); R8 dropped the last two */
    @JvmStatic fun e(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        composer.callComposable {
            ButtonDefaults.textButtonColors(
                if (defaults.isDefault(0)) Color.Unspecified else containerColor.asColor(),
                if (defaults.isDefault(1)) Color.Unspecified else contentColor.asColor(),
            )
        }

    /** buttonElevation$default(defaultElevation, pressed, focused, hovered, disabled, mask); R8 dropped the last four */
    @JvmStatic fun b(defaultElevation: Float, defaults: Int): Elevation =
        Elevation(if (defaults.isDefault(0)) null else defaultElevation.dp)

    /** The arguments of buttonElevation, made into the ButtonElevation where a composer is at hand. */
    class Elevation(private val defaultElevation: Dp?) {
        @Composable
        fun resolve(): ButtonElevation =
            if (defaultElevation == null) ButtonDefaults.buttonElevation() else ButtonDefaults.buttonElevation(defaultElevation)
    }
}
