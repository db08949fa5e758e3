// Shim: q.T_2 is androidx.compose.animation.ExitTransition's companion (b = None).
package q

import androidx.compose.animation.ExitTransition

object T_2 {
    @JvmField val b: ExitTransition = ExitTransition.None
}
