package y3

import androidx.compose.material3.ColorScheme

/** The app's accent colours read in compiled-Compose code. */
object e_2 {
    /** The colour of text and icons drawn on the accent (primary) colour: selected chips, button labels, accent icons. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun a0(composer: Any?): Long =
        ((composer as androidx.compose.runtime.Composer).consume(V.A0_2.a) as ColorScheme).onPrimary.value.toLong()
}
