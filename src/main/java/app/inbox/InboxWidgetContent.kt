package app.inbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.flow.TaskRepository
import app.model.Task
import kotlinx.coroutines.flow.Flow

/** The inbox widget: the titles of the inbox tasks, one a line. */
@Composable
fun InboxWidgetContent(repository: TaskRepository, tasks: Flow<List<Task>>) {
    val list by tasks.collectAsState(emptyList())
    Column(GlanceModifier.padding(8.dp)) {
        list.forEach { task -> Text(task.title) }
    }
}
