package com.obvanex

import app.freshComposeDispatcher
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.startup.AppInitializer
import com.russhwolf.settings.SettingsInitializer
import io.github.jan.supabase.auth.SupabaseInitializer
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // Robolectric does not run the manifest's start-up provider: its initializers run here, as
        // the provider would (WorkManager starts on demand through the application).
        val initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
        initializer.initializeComponent(SettingsInitializer::class.java)
        initializer.initializeComponent(SupabaseInitializer::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { freshComposeDispatcher() }.setup().get()
        val root = activity.window.decorView
        var texts = emptyList<String>()
        // The content is set once the background start job (symbols) has finished.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && "Timeline" !in texts) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = textsIn(root)
            Thread.sleep(50)
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Texts on screen: $texts")
        assertTrue(activity.application is StructuredApplication)
        assertTrue(texts.containsAll(listOf("Timeline", "Inbox")))
    }

    private fun textsIn(view: View): List<String> = when {
        view is RootForTest -> textsIn(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textsIn(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            node.children.flatMap { textsIn(it) }
}
