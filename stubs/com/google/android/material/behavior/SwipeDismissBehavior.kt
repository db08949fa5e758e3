// Stand-in for Material Components' SwipeDismissBehavior, whose AAR is not in this build (its resources need
// AppCompat): only what the merged holder reads of it (r = canSwipeDismissView, d = swipeDirection).
package com.google.android.material.behavior

import android.view.View

open class SwipeDismissBehavior<V : View> {
    /** Which way a view may be swiped away: 0 start to end, 1 end to start, 2 either. */
    @JvmField
    var d: Int = 2

    /** canSwipeDismissView: a behavior may refuse a view. */
    open fun r(view: View): Boolean = true
}
