// Shim: p0.d_2 is androidx.compose.ui.Alignment.Companion.
package p0

import androidx.compose.ui.Alignment

/**
 * Unlike Alignment's companion, this lacks CenterEnd, BottomStart, BottomEnd and Bottom.
 */
object d_2 {
    @JvmField val m: Alignment = Alignment.TopStart
    @JvmField val n: Alignment = Alignment.TopCenter
    @JvmField val o: Alignment = Alignment.TopEnd
    @JvmField val p: Alignment = Alignment.CenterStart
    @JvmField val q: Alignment = Alignment.Center
    @JvmField val t: Alignment = Alignment.BottomCenter
    @JvmField val v: Alignment.Vertical = Alignment.Top
    @JvmField val w: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val y: Alignment.Horizontal = Alignment.Start
    @JvmField val z: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val A: Alignment.Horizontal = Alignment.End
}
