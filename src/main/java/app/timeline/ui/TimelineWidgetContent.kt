package app.timeline.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.CheckBox
import androidx.glance.appwidget.CheckBoxColors
import androidx.glance.appwidget.CheckboxDefaults
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.model.CustomColor
import app.model.PresetColor
import app.model.TaskColor
import app.naming.StringResource
import app.naming.TaskNameValue
import timeline.TimelineGap
import timeline.TimelineTask
import timeline.UpcomingEntry
import timeline.UpcomingTaskList

// The timeline widget's composables. They are ComposeHelpersKt's (app/tasks/ComposeHelpersKt.kt),
// which can't compile as a whole; the task and gap fields carry the view entities' names.

fun GlanceModifier.onClickAction(action: Action): GlanceModifier = then(ActionModifier(action, 0))

/** A task's colour in the widget: its custom colour, or the theme's primary for a palette colour. */
@Composable
fun taskColorProvider(color: TaskColor, isDarkTheme: Boolean): ColorProvider = when (color) {
    is CustomColor -> ColorProvider(Color(android.graphics.Color.parseColor(color.hex)).copy(alpha = if (isDarkTheme) 0.6f else 1f))
    is PresetColor -> GlanceTheme.colors.primary
}

/** The check box colours of a task: its custom colour, or the theme's check box colours for a palette colour. */
@Composable
fun taskCheckBoxColors(color: TaskColor, isDarkTheme: Boolean): CheckBoxColors = when (color) {
    is CustomColor -> taskColorProvider(color, isDarkTheme).let { CheckboxDefaults.colors(checkedColor = it, uncheckedColor = it) }
    is PresetColor -> CheckboxDefaults.colors()
}

@Composable
fun TimelineTaskWithGap(
    task: TimelineTask,
    gap: TimelineGap,
    gapHeight: Dp,
    day: String,
    dayOffset: String,
    isDarkTheme: Boolean,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
) {
    Column {
        TimelineTaskRow(task, day, dayOffset, isDarkTheme, onCheckedChange)
        TimelineGapBar(gap, gapHeight, isDarkTheme)
    }
}

@Composable
fun TimelineGapBar(gap: TimelineGap, height: Dp, isDarkTheme: Boolean) {
    // Gaps that are not yet complete take the task colour
    val color = if (gap.percentageToFinish < 1f) {
        // A fraction of 1 or more uses the surface variant colour.
        taskColorProvider(gap.previousTask.color, isDarkTheme)
    } else {
        GlanceTheme.colors.surfaceVariant
    }
    Row(
        modifier = GlanceModifier.width(34.dp).height(height),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = GlanceModifier.fillMaxSize().background(color)) {}
    }
}

@Composable
fun TimelineTaskRow(
    task: TimelineTask,
    day: String,
    dayOffset: String,
    isDarkTheme: Boolean,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
) {
    val taskColor = taskColorProvider(task.color, isDarkTheme)
    // A task with progress gets the surface background and a task-coloured accent. A task without
    // progress gets the reverse.
    val background = if (task.percentageToFinish != 0f) GlanceTheme.colors.surfaceVariant else taskColor
    val accent = if (task.percentageToFinish != 0f) taskColor else GlanceTheme.colors.surfaceVariant
    val context = LocalContext.current
    // MainActivity by name: the activity class compiles only with the application component.
    val intent = Intent().setClassName(context, "com.obvanex.MainActivity")
    // The task id and day go in as query parameters.
    intent.data = Uri.parse("https://planner.example?source=TimelineWidget&action=OpenTimeline&id=" + task.id +
        "&day=" + task.day)
    // NEW_TASK is needed to start an activity from a widget context. CLEAR_TASK replaces the
    // existing task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    Row(
        modifier = GlanceModifier.fillMaxWidth().onClickAction(actionStartActivity(intent)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TaskRowContent(background, task, taskColor, onCheckedChange, day, accent, dayOffset)
    }
}

/**
 * A task row of the widget: the colour bar, the title over the time text, and the check box that
 * hands the task and its new state to [onCheckedChange]. A completed task's title is struck through.
 */
@Composable
fun RowScope.TaskRowContent(
    background: ColorProvider,
    task: TimelineTask,
    taskColor: ColorProvider,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
    day: String,
    accent: ColorProvider,
    dayOffset: String,
) {
    val title = when (val name = task.title) {
        is TaskNameValue -> name.value
        is StringResource -> LocalContext.current.getString(name.resId)
    }
    Box(GlanceModifier.width(34.dp).height(34.dp).background(background)) {
        Box(GlanceModifier.width(34.dp).height(4.dp).background(accent)) {}
    }
    Column(GlanceModifier.defaultWeight().padding(horizontal = 8.dp)) {
        Text(
            title,
            style = TextStyle(
                color = GlanceTheme.colors.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = if (task.hasCompletedAt) TextDecoration.LineThrough else TextDecoration.None,
            ),
            maxLines = 1,
        )
        Text(task.getTimeText(dayOffset), style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 10.sp), maxLines = 1)
    }
    CheckBox(
        checked = task.hasCompletedAt,
        onCheckedChange = { onCheckedChange(task, !task.hasCompletedAt) },
        colors = taskCheckBoxColors(task.color, false),
    )
}

@Composable
fun UpcomingTasksContent(
    upcomingTasks: List<Pair<UpcomingEntry, *>>,
    isDarkTheme: Boolean,
    themeColor: TaskColor,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
) {
    val size = LocalSize.current
    val resources = LocalContext.current.resources
    // Roughly one row per 50dp of height
    val rowCount = (size.height.value / 50).toInt()
    // Rows alternate task and gap, and n tasks need n-1 gaps, so this takes 2*rows-1 entries. For
    // example, a height of 200dp gives 4 rows, and 7 entries are taken.
    val visibleTasks = upcomingTasks.take((rowCount - 1 + rowCount).coerceAtLeast(0))
    val taskCount = visibleTasks.map { it.first }.filterIsInstance<UpcomingEntry.Task>().size
    val tasksHeight = (taskCount * 34).dp
    val gapCount = visibleTasks.map { it.first }.filterIsInstance<UpcomingEntry.Gap>().size
    // Fewer tasks get more top and bottom padding. Top is 36dp up to 2 tasks and 18dp otherwise.
    // Bottom is 36dp below 3 tasks, 18dp for 3 or 4, and 40dp above that.
    val topPadding = if (taskCount > 2) 18.dp else 36.dp
    val bottomPadding = if (taskCount < 3) 36.dp else if (taskCount in 3..4) 18.dp else 40.dp
    // The leftover height is split evenly across the gaps. With a height of 200dp, 4 tasks (136dp)
    // and 18dp padding on each side, 3 gaps get about 9.33dp each. With no gaps, this float
    // division gives an infinite or NaN Dp instead of throwing. It goes negative when the tasks
    // and padding exceed the height.
    val gapHeight = (size.height - tasksHeight - topPadding - bottomPadding) / gapCount
    // The classic palette colour in the dark takes the primary colour as its accent.
    val accentColor = if (isDarkTheme && themeColor is PresetColor) {
        GlanceTheme.colors.primary
    } else {
        GlanceTheme.colors.onPrimary
    }
    Scaffold(backgroundColor = GlanceTheme.colors.background) {
        UpcomingTaskList(visibleTasks, isDarkTheme, topPadding, bottomPadding, onCheckedChange, gapHeight,
            resources, accentColor)
    }
}
