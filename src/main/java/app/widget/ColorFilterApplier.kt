/*
 * Sets a setColorFilter value on viewId of the RemoteViews. A j_2 filter passes its a value to
 * i.d, and any other filter evaluates a(source.a), converts it with M_2.E and applies it through
 * setInt.
 */
package app.widget

import F2.j_2
import a2.i
import android.widget.RemoteViews
import s2.R0_2
import w0.M_2
import w0.a
import w0.d

object ColorFilterApplier {
    fun applyColorFilter(source: R0_2, views: RemoteViews, colorFilter: F2.a, viewId: Int) {
        if (colorFilter is j_2) {
            val s = colorFilter.a
            i.d(views, viewId, "setColorFilter", s)
        } else {
            val argb = M_2.E(colorFilter.a(source.a))
            views.setInt(viewId, "setColorFilter", argb)
        }
    }
}
