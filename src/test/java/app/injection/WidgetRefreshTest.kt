package app.injection

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.awaitLooper
import app.energy.EnergyLevel
import app.inbox.InboxWidgetReceiver
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.runStartupInitializers
import app.startMain
import app.timeline.ui.hostedWidgetView
import com.obvanex.StructuredApplication
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class WidgetRefreshTest {

    @Test
    fun whileTheActivityIsStartedTaskChangesRedrawThePlacedWidgets() {
        val app = RuntimeEnvironment.getApplication()
        runStartupInitializers()
        // An inbox widget on the home screen that no update broadcast has drawn: only the activity's refresh can draw it.
        val manager = AppWidgetManager.getInstance(app)
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, InboxWidgetReceiver::class.java); minWidth = 250; minHeight = 250 }
        val size = Bundle().apply { listOf("appWidgetMinWidth", "appWidgetMinHeight", "appWidgetMaxWidth", "appWidgetMaxHeight").forEach { putInt(it, 250) } }
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(5, info.provider, size)
        shadowOf(manager).putWidgetInfo(5, info)
        // The widget's session runs as work of a work manager that knows this is the app's own process.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setDefaultProcessName(app.packageName).build()))
        val repository = EntryPointAccessors.fromApplication(app, InboxWidgetEntryPoint::class.java).taskRepository()

        startMain()
        // Each of three tasks added one after another shows within a few seconds.
        val widget = { textsIn(hostedWidgetView(app, 5)) }
        for (title in listOf("Buy milk", "Return the drill", "Email the landlord")) {
            runBlocking { repository.saveTask(task(title)) }
            awaitLooper(150, { "the widget shows ${widget()}" }) { title in widget() }
        }
    }

    private fun task(id: String) = Task(
        id, DateTime.now(), null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, 0f, 1, 30, "",
        true, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null, false,
        emptyList(), EnergyLevel.Neutral, null, null, false, false, null, emptyList(), emptyList(), emptyList(), TaskMetadata(),
    )

    /** The widget's texts, a list's rows included (the host draws them from the list's adapter). */
    private fun textsIn(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AdapterView<*> -> (0 until view.count).flatMap { textsIn(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
