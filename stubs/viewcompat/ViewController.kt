// Shim: viewcompat.ViewController is androidx.core's per-view helper (the view it acts on, and the view it is attached to).
package viewcompat

import android.view.View

class ViewController(@JvmField val view: View) {
    @JvmField
    var attachedView: View? = null
}
