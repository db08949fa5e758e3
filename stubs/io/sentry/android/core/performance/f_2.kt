// Shim: io.sentry.android.core.performance.f_2 is Sentry's AppStartMetrics.
package io.sentry.android.core.performance

import android.app.Application

class f_2(@JvmField val metrics: AppStartMetrics) {
    /** getApplicationOnCreateTimeSpan(). */
    @JvmField
    val q: g_2 = g_2(metrics.applicationOnCreateTimeSpan)

    /** registerLifecycleCallbacks(application). */
    fun f(application: Application) = metrics.registerLifecycleCallbacks(application)

    /**
     * b() wraps the shared metrics in a new f_2 on each call, so two results are never the same
     * object, unlike AppStartMetrics.getInstance().
     */
    companion object {
        /** The shared instance. */
        @JvmField
        val A: f_2 = f_2(AppStartMetrics.getInstance())

        /** getInstance(). */
        @JvmStatic
        fun b(): f_2 = f_2(AppStartMetrics.getInstance())

        /** onApplicationPostCreate(application). */
        @JvmStatic
        fun c(application: Application) = AppStartMetrics.onApplicationPostCreate(application)
    }
}
