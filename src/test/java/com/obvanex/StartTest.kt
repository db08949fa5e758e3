package com.obvanex

import app.awaitTexts
import app.startHome
import app.startMain
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obvanex.notifications.DelegatingWorker
import com.posthog.PostHog
import com.posthog.PostHogInterface
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the application and the main activity as a launcher would, lets the start jobs finish,
 * writes what the window shows to target/start.png and prints the texts on screen (the README's
 * start command runs this test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun startsOnTheHomeScreen() {
        val activity = startMain().get()
        val root = activity.window.decorView
        // The content is set once the background start job (symbols) has finished.
        val texts = awaitTexts(root) { "Timeline" in it }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Texts on screen: $texts")
        assertTrue(activity.application is StructuredApplication)
        assertTrue(texts.containsAll(listOf("Timeline", "Inbox")))
    }

    @Test
    fun theLoginLinkOpensTheSettingsAndTheScreensShownAreTracked() {
        // The analytics SDK's shared instance records what the app captures.
        val screens = mutableListOf<Any?>()
        PostHog.overrideSharedInstance(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostHogInterface::class.java)) { _, method, args ->
            if (method.name == "capture" && args[0] == "\$screen") screens += (args[2] as Map<*, *>)["\$screen_name"]
            if (method.returnType == String::class.java) "" else if (method.returnType == Boolean::class.java) false else null
        } as PostHogInterface)
        try {
            val controller = startHome()
            val root = controller.get().window.decorView
            // The sign-in link comes back to the activity; the home screen's action opens the settings.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.obvanex://login-callback?code=123456")))
            awaitTexts(root) { "cloud_terms" in it && "/settings" in screens }
            assertEquals(listOf("/timeline", "/settings"), screens.distinct())
        } finally {
            PostHog.resetSharedInstance()
        }
    }

    @Test
    fun schedulesTheHourlyNotificationsWork() {
        // The application's start enqueues the reminder job once, as unique periodic work run by DelegatingWorker.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("NotificationsWork").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(DelegatingWorker::class.java.name in work.tags)
        assertEquals(TimeUnit.HOURS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(TimeUnit.MINUTES.toMillis(15), work.periodicityInfo!!.flexIntervalMillis)
    }
}
