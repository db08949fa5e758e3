package app.timeline.ui

import android.app.Application
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.TestGraph
import app.awaitLooper
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf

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
        // One work manager for this test's application: the widget sessions run as its work.
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, Configuration.Builder().setDefaultProcessName(getProcessName()).build()))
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
        manager.updateAppWidgetOptions(id, options)
        shadowOf(manager).putWidgetInfo(id, AppWidgetProviderInfo().apply { this.provider = provider; minWidth = 250; minHeight = 250 })
        // The update goes to this provider alone (the test host hands an explicit broadcast to every receiver of its action).
        shadowOf(this).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is GlanceAppWidgetReceiver && it.javaClass != receiver }.forEach { unregisterReceiver(it) }
        sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
        )
        return id
    }

    /** The texts of the widget, in drawing order. */
    fun texts(id: Int): List<String> = widgetTexts(this, id)

    /** Runs the main looper while the widget's session works in the background, until [done] holds. */
    fun await(id: Int, done: () -> Boolean) = awaitLooper(2000, { "the widget shows ${texts(id)}" }, done)
}

/**
 * The texts of the placed widget [id], in drawing order, a list's rows included (the host draws them from the list's
 * adapter), as a launcher holds the widget: inside an AppWidgetHostView. The test host applies a widget's new layout
 * to a view that it leaves without that parent, and RemoteViews sets a list's rows (setRemoteAdapter) only under
 * one, so the redraws of a list widget that keep its layout would be dropped.
 */
fun widgetTexts(context: Context, id: Int): List<String> =
    hostedWidget(context, id).let(::views).filterIsInstance<TextView>().map { it.text.toString() }

/** The placed widget [id]'s view, inside an AppWidgetHostView as a launcher holds it. */
private fun hostedWidget(context: Context, id: Int): View? =
    shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)?.also { if (it.parent == null) AppWidgetHostView(context).addView(it) }

/**
 * Taps the check box of the placed widget [id]'s row that shows [title] as a launcher does, on the widget laid out at
 * 250 x 250 dp: there a list's rows are the list's children, and a tap finds the list's intent. Gives the intent of the
 * activity that the tap starts.
 */
fun tapWidgetCheckBox(context: Application, id: Int, title: String): Intent {
    val host = hostedWidget(context, id)!!.parent as View
    val size = View.MeasureSpec.makeMeasureSpec((250 * context.resources.displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY)
    host.measure(size, size)
    host.layout(0, 0, host.measuredWidth, host.measuredHeight)
    checkBox(host, ::laidOut, title).performClick()
    return shadowOf(context).nextStartedActivity
}

/** Whether the placed widget [id] draws the check box of its row that shows [title] checked (a tap checks it at once). */
fun widgetChecked(context: Context, id: Int, title: String): Boolean = checkBox(hostedWidget(context, id), ::views, title).isChecked

/** The check box of the row under [view] that shows [title], among the views that [tree] lists. */
private fun checkBox(view: View?, tree: (View?) -> List<View>, title: String): CompoundButton {
    val row = tree(view).last { row -> tree(row).let { it.any { it is CompoundButton } && it.any { it is TextView && it.text.toString() == title } } }
    return tree(row).filterIsInstance<CompoundButton>().single()
}

/** [view] and the views laid out under it. */
private fun laidOut(view: View?): List<View> =
    listOfNotNull(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { laidOut(view.getChildAt(it)) } else emptyList()

/** The widget's views under [view], a list's rows included. */
private fun views(view: View?): List<View> = when (view) {
    null -> emptyList()
    is AdapterView<*> -> listOf(view) + (0 until view.count).flatMap { views(view.adapter.getView(it, null, view)) }
    is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
    else -> listOf(view)
}
