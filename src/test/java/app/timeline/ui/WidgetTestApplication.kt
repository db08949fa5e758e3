package app.timeline.ui

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.TestGraph
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An application whose component hands the widgets the test graph's repository, store and clock. */
class WidgetTestApplication : Application(), GeneratedComponentManager<Any> {
    val graph by lazy { TestGraph(this) }

    private val component = object : TimelineWidgetEntryPoint, GeneratedComponent {
        override fun taskRepository() = graph.repository
        override fun settingsStore() = graph.preferences
        override fun dateTimeProvider() = graph.dateTimeProvider
        override fun taskScheduler() = graph.scheduler
    }

    override fun generatedComponent(): Any = component

    /** Places a 250 x 250 dp widget of [receiver] on the home screen and asks its provider to draw it. */
    fun placeWidget(receiver: Class<*>, id: Int): Int {
        WorkManager.initialize(this, Configuration.Builder().build())
        val provider = ComponentName(this, receiver)
        val options = Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 250)
            putParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES, arrayListOf(SizeF(250f, 250f)))
        }
        val manager = AppWidgetManager.getInstance(this)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(id, provider, options)
        sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
        )
        return id
    }

    /** The widget as the home screen shows it now. */
    fun widgetView(id: Int): View? = shadowOf(AppWidgetManager.getInstance(this)).getViewFor(id)

    /** The texts of the widget, in drawing order. */
    fun texts(id: Int): List<String> = widgetView(id)?.let { collect(it) }.orEmpty()

    private fun collect(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper while the widget's session works in the background, until [done] holds. */
    fun await(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
