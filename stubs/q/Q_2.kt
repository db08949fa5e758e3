// Shim: q.Q_2 is androidx.compose.animation.EnterTransition's companion (a = None).
package q

import androidx.compose.animation.EnterTransition

object Q_2 {
    @JvmField val a: EnterTransition = EnterTransition.None
}
