package app.injection

import com.obvanex.StructuredApplication

class AnalyticsInitializer(private val application: StructuredApplication) {
    /**
     * Configures the application's analytics, passing the application to setup.
     */
    suspend fun run() {
        val analytics = application.analytics
        analytics.setup(application)
    }
}
