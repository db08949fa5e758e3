package app.analytics

import android.content.ContextWrapper
import android.content.res.Resources
import app.forecast.testPreferenceStore
import app.tracking.Event
import app.tracking.Screen
import app.tracking.SettingsCollector
import com.posthog.PostHog
import com.sun.net.httpserver.HttpServer
import io.sentry.android.core.internal.gestures.g_2
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Events and screens go through the PostHog SDK to the analytics host (a server on this machine, on a free port), with the settings as user properties. */
@RunWith(RobolectricTestRunner::class)
class PostHogIntegrationTest {

    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferenceStore(context, scope)
    private val received = java.util.concurrent.CopyOnWriteArrayList<JSONObject>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.let { if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it }
            val text = body.readBytes().decodeToString()
            if (exchange.requestURI.path.startsWith("/batch")) {
                val batch = JSONObject(text).getJSONArray("batch")
                for (i in 0 until batch.length()) received += batch.getJSONObject(i)
            }
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        start()
    }

    @After
    fun close() {
        PostHog.close()
        server.stop(0)
        scope.cancel()
    }

    @Test
    fun eventsAndScreensReachTheHostWithTheSettings() = runBlocking {
        // The SDK is one for the process: an earlier test's application may have set it up for its own host.
        PostHog.close()
        val analytics = PostHogIntegration(preferences, SettingsCollector(preferences), g_2())
        // The brimelio_host setting points at the test's server, on whatever port it was given.
        val host = "http://127.0.0.1:${server.address.port}"
        analytics.setup(object : ContextWrapper(context) {
            override fun getResources() = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
                override fun getString(id: Int) = if (id == com.obvanex.R.string.brimelio_host) host else super.getString(id)
            }
        })
        analytics.captureEvent(Event("Task Created", mapOf("task_type" to "timed"), sampleRate = 1.0))
        analytics.captureScreen(Screen("/settings", sampleRate = 1.0))
        // The SDK queues on its own thread; each flush sends what is queued so far.
        val deadline = System.currentTimeMillis() + 20_000
        while (received.size < 2 && System.currentTimeMillis() < deadline) {
            PostHog.flush()
            Thread.sleep(200)
        }

        val event = received.single { it.getString("event") == "Task Created" }
        assertEquals("timed", event.getJSONObject("properties").getString("task_type"))
        // The settings are every event's user properties.
        val set = event.getJSONObject("properties").getJSONObject("\$set")
        assertEquals("none", set.getString("settings_notifications_sound"))
        assertEquals("supabase", set.getString("sync_engine"))
        val screen = received.single { it.getString("event") == "\$screen" }
        assertEquals("/settings", screen.getJSONObject("properties").getString("\$screen_name"))
        assertTrue(screen.getJSONObject("properties").has("\$set"))
    }
}
