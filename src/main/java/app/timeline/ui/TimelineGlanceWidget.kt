package app.timeline.ui

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.injection.InboxWidgetEntryPoint
import dagger.hilt.android.EntryPointAccessors
import org.joda.time.LocalDate

/**
 * The timeline widget (kinds 1 and 0 are its two variants): today's tasks in the order of their
 * start, each with its start time.
 */
class TimelineGlanceWidget(val kind: Int) : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repository = EntryPointAccessors.fromApplication(
            context.applicationContext,
            InboxWidgetEntryPoint::class.java,
        ).taskRepository()
        val tasks = repository.observeTasksOn(LocalDate.now().toString())
        provideContent {
            val list by tasks.collectAsState(emptyList())
            Column(GlanceModifier.padding(8.dp)) {
                list.filter { !it.isDeleted }.sortedBy { it.startTime }.forEach { task ->
                    val minutes = Math.round(task.startTime * 60)
                    Text("%02d:%02d %s".format(minutes / 60, minutes % 60, task.title))
                }
            }
        }
    }
}
