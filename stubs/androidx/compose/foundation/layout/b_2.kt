// Shim: androidx.compose.foundation.layout.b_2 is BoxScopeInstance (a = the instance; a.a = BoxScope.align).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object b_2 {
    @JvmField val a: Instance = Instance()

    class Instance internal constructor() : BoxScope by BoxScopeInstance {
        /** align(alignment) */
        fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
    }
}
