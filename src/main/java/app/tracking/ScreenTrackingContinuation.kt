/*
 * Keeps a path and sample rate so track() can later hand the hook a Screen with empty property
 * maps.
 */
package app.tracking

class ScreenTrackingContinuation internal constructor(
    private val tracker: AnalyticsHook,
    private val path: String,
    private val sampleRate: Double,
) {
    suspend fun track() {
        tracker.track(Screen(path = path, sampleRate = sampleRate))
    }
}
