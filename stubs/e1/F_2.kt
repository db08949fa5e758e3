// Shim: e1.F_2 is androidx.compose.ui.text.input.VisualTransformation.Companion.
package e1

import androidx.compose.ui.text.input.VisualTransformation

object F_2 {
    /** VisualTransformation.None */
    @JvmField val m: VisualTransformation = VisualTransformation.None
}
