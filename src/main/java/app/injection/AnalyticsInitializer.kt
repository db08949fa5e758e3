/*
 * Suspending block that, when invoked with any coroutine scope, hands the application to its own
 * analytics object for setup.
 */
package app.injection

import com.obvanex.StructuredApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnalyticsInitializer(private val application: StructuredApplication, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val analytics = application.analytics
        // Throws NullPointerException when analytics is null.
        analytics!!.setup(application)
    }
}
