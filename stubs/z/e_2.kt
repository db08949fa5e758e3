// Shim: z.e_2 is androidx.compose.foundation.layout.WindowInsetsHolder (internal). e_2.e(composer) gives the
// members the code reads, through the public API: c = ime (c.d = its isVisible state), f = statusBars.
package z

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import shim.compose.callComposable

class e_2 private constructor(
    /** ime */
    @JvmField val c: Ime,
    /** statusBars */
    @JvmField val f: WindowInsets,
) {
    /** AndroidWindowInsets of the ime; d = isVisible */
    class Ime(@JvmField val d: State<Boolean>)

    companion object {
        /** WindowInsetsHolder.current() */
        @OptIn(ExperimentalLayoutApi::class)
        @JvmStatic
        fun e(composer: Composer): e_2 = composer.callComposable {
            e_2(Ime(mutableStateOf(WindowInsets.isImeVisible)), WindowInsets.statusBars)
        }
    }
}
