/*
 * Suspending task that returns whatever the application's getOrCreateUserId call yields.
 */
package app.injection

import com.obvanex.StructuredApplication

class AppStartupTask(private val application: StructuredApplication) {

    suspend fun run(): Any? {
        return application.getOrCreateUserId()
    }
}
