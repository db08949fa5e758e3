package X

import android.app.Activity

/** Run when the start job completes (kind 5): the activity reports that it is fully drawn. */
class H_2(private val activity: Activity, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        activity.reportFullyDrawn()
    }
}
