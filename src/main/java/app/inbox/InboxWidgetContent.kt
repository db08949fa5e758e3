package app.inbox

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import app.flow.TaskRepository
import app.tasks.InboxTaskViewEntity
import app.timeline.ui.onClickAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The inbox widget: the inbox tasks, each with a check box that completes it (or reopens a completed
 * one); with no task, the empty state, which opens the app.
 */
@Composable
fun InboxWidgetContent(repository: TaskRepository, tasks: Flow<List<InboxTaskViewEntity>>) {
    val listState = tasks.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    val onTaskChecked = remember(repository) { CompleteInboxTask(repository, scope) }
    val context = LocalContext.current
    val compactMode = LocalSize.current.width < 180.dp
    GlanceTheme {
        Scaffold(backgroundColor = GlanceTheme.colors.widgetBackground) {
            val list = listState.value
            if (list.isEmpty()) {
                // MainActivity by name: the activity class compiles only with the application component.
                val intent = Intent().setClassName(context, "com.obvanex.MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Column(
                    GlanceModifier.fillMaxSize().onClickAction(actionStartActivity(intent)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    with(EmptyStateIllustration(context.resources, 0)) { invoke() }
                }
            } else {
                LazyColumn(GlanceModifier.fillMaxSize()) {
                    items(list.size) { index ->
                        with(TaskListItem(list, compactMode, onTaskChecked, listState)) { invoke(index) }
                    }
                }
            }
        }
    }
}

/** The inbox widget's check box: completes the task of the row, or reopens a completed one. */
class CompleteInboxTask(
    private val repository: TaskRepository,
    private val scope: CoroutineScope,
) : (InboxTaskViewEntity) -> Unit {
    override fun invoke(task: InboxTaskViewEntity) {
        val now = DateTime.now(DateTimeZone.UTC)
        val changed = task.copy(completedAt = if (task.completedAt == null) now else null, modifiedAt = now)
        scope.launch { with(SaveTaskContinuation(repository, changed)) { invoke() } }
    }
}

/** Saves an inbox row's completion and change time into its stored task. */
suspend fun TaskRepository.saveTask(task: InboxTaskViewEntity) {
    val stored = getTask(task.id) ?: return
    saveTask(stored.copy(completedAt = task.completedAt, modifiedAt = task.modifiedAt))
}
