/*
 * Turns app analytics events and screen views into `B9.a.w` calls, tagging sampled ones so that
 * `EventEnricher` can drop them at send time. `setup` must finish `buildConfig` before it takes
 * the `M5.a.b` lock and hands the config to `H4.j_2.j` and `f_2.O.n`. `buildConfig` loads the
 * default user properties and a preference value. It then fills a session replay config and
 * registers an `EventEnricher` built from both.
 */
package app.analytics

import L5.f_2
import O5.j_2
import android.content.Context
import kotlinx.coroutines.flow.first
import M5.N
import M5.O
import M5.P
import M5.Q
import M5.R
import M5.S
import M5.T
import M5.c
import M5.e
import M5.f
import M5.r
import O5.a
import O5.b
import O5.c
import O5.d
import O5.e
import settings.PreferenceFlow
import settings.SettingsRepository
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import tracking.PropertiesProvider
import tracking.ScreenView

/**
 * PostHog analytics integration.
 */
class PostHogIntegration(
    val contextProvider: SettingsRepository,
    val propertiesProvider: PropertiesProvider,
    gestureListener: io.sentry.android.core.internal.gestures.g_2,
) : AnalyticsTracker {

    override fun captureEvent(event: AnalyticsEvent) {
        val properties = event.properties.toMutableMap()

        val sampleRate = event.sampleRate
        // A rate of 1.0 or more adds no tags, so the enricher keeps the event; for example, 0.1
        // stores threshold 0.1, and only distinct ids hashing into buckets 0..9 are sent.
        if (sampleRate < 1.0) {
            properties["\$sample_type"] = "sampleByDistinctId"
            properties["\$sample_threshold"] = sampleRate
        }

        B9.a.w(f_2.O, event.name, null, properties, event.userProperties, event.userPropertiesSetOnce, 98)
    }

    override fun captureScreen(screen: ScreenView) {
        val properties = screen.properties.toMutableMap()
        // Screens are sent as a `$screen` event, with their name carried in the `$screen_name`
        // property.
        properties["\$screen_name"] = screen.name

        val sampleRate = screen.sampleRate
        if (sampleRate < 1.0) {
            properties["\$sample_type"] = "sampleByDistinctId"
            properties["\$sample_threshold"] = sampleRate
        }

        B9.a.w(f_2.O, "\$screen", null, properties, screen.userProperties, screen.userPropertiesSetOnce, 98)
    }

    suspend fun setup(context: Context) {
        // The suspending config build happens before `synchronized`, because a suspension point is
        // not allowed inside a synchronized block.
        val config = buildConfig(context)

        synchronized(M5.a.b) {
            val applicationContext = context.applicationContext
            // This falls back to the passed context when `applicationContext` is null.
            H4.j_2.j(applicationContext ?: context, config)
            f_2.O.n(config)
        }
    }

    suspend fun buildConfig(context: Context): M5.b_2 {
        val iOSProperties = propertiesProvider.loadSettings()

        val disableAnalyticsPreference = contextProvider.userPreferences.data
        // `first()` reads the preference once, so later changes are not seen by the enricher built
        // from this config; the value only switches off the sampling drop, not the `$set` merge.
        val disableAnalytics = PreferenceFlow(disableAnalyticsPreference, contextProvider, 4).first()

        val sessionReplayConfig = j_2()
        sessionReplayConfig.a = true
        sessionReplayConfig.b = true
        sessionReplayConfig.c = true
        sessionReplayConfig.d = false
        sessionReplayConfig.e = 1000L

        // The key and host come from string resources of the running app.
        val config = M5.b_2(context.getString(com.obvanex.R.string.brimelio_api_key), context.getString(com.obvanex.R.string.brimelio_host))
        config.Q = true
        config.R = true
        config.T = sessionReplayConfig
        config.P = 2
        config.S = false
        config.f = false
        config.c = false
        config.r = false
        config.e = false

        // Register the enricher with the configuration's event hooks.
        val enricher = EventEnricher(iOSProperties, disableAnalytics)
        // Every event reaching this enricher gets the loaded properties under `$set` unless it
        // already has that key.
        synchronized(config.O) {
            config.N.add(enricher)
        }

        return config
    }
}
