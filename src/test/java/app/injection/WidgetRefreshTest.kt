package app.injection

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.awaitLooper
import app.inbox.InboxWidgetReceiver
import app.tasks.inboxTask
import app.runStartupInitializers
import app.startMain
import app.timeline.ui.tapWidgetCheckBox
import app.timeline.ui.widgetChecked
import app.timeline.ui.widgetTexts
import com.obvanex.StructuredApplication
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class WidgetRefreshTest {

    @Test
    fun whileTheActivityIsStartedTaskChangesRedrawThePlacedWidgetsAndARowsCheckBoxCompletesItsTask() {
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
        val widget = { widgetTexts(app, 5) }
        for (title in listOf("Buy milk", "Return the drill", "Email the landlord")) {
            runBlocking { repository.saveTask(inboxTask(title, DateTime.now(), 1)) }
            awaitLooper(150, { "the widget shows ${widget()}" }) { title in widget() }
        }

        // A launcher's tap on a row's check box asks for Glance's trampoline activity; the system starts it as the app declares it.
        val trampoline = tapWidgetCheckBox(app, 5, "Return the drill")
        val activity = app.packageManager.getActivityInfo(trampoline.component!!, 0).name
        Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity::class.java), trampoline).setup()
        awaitLooper(150, { "the widget shows ${widget()}" }) { widgetChecked(app, 5, "Return the drill") }
        assertNotNull(runBlocking { repository.getTask("Return the drill")!!.completedAt })
        assertFalse(widgetChecked(app, 5, "Buy milk"))
    }
}
