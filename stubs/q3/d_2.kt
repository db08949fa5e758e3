// Shim: q3.d_2 is an R8-merged static holder; here its Compose outline (j: a new MutableInteractionSource, remembered in the
// current slot) and string concatenation (c); other members belong to other libraries.
package q3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object d_2 {
    /** MutableInteractionSource(), remembered in the current slot */
    @JvmStatic fun j(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** value + suffix */
    @JvmStatic fun c(value: Any?, suffix: String): String = value.toString() + suffix
}
