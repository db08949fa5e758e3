/*
 * Each time the host asks for content, this Glance widget fetches the task repository from the
 * application's Hilt graph and renders InboxWidgetContent over a task list flow.
 */
package app.inbox

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

import app.flow.TaskListFlow

import app.injection.InboxWidgetEntryPoint

import dagger.hilt.android.EntryPointAccessors

class InboxWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The widget is not a Hilt injection target, so the repository is reached through an entry
        // point on the application context.
        val repository =
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                InboxWidgetEntryPoint::class.java,
            ).taskRepository()
        // The flow is built once per provideGlance call, outside provideContent, so recompositions
        // reuse it rather than recreating it.
        val tasks = TaskListFlow(5, repository.dao.observeTasks(), repository)
        provideContent {
            InboxWidgetContent(repository, tasks)
        }
    }
}
