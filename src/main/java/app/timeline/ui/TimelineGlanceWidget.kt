/*
 * Builds the home-screen timeline widget for today. It takes its dependencies from the application
 * component and turns the repository's stream of today's tasks into task and gap entries through
 * SummarizeTasks. Inside provideContent it collects those entries with the dark-mode and
 * theme-colour settings. Kind 1 hands everything to UpcomingTasksContent; any other kind lists
 * each task row, followed by its gap bar when a matching gap exists. Check box changes go to a
 * TaskDayAction, which writes to the repository from its own coroutine.
 */
package app.timeline.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import app.config.ClockConfig
import app.forecast.DarkThemeConfig
import app.settings.parseTheme
import app.timeline3.GapItem
import app.timeline3.SummarizeTasks
import app.timeline3.TimedTaskItem
import app.timeline3.TimelineRowBuilder
import app.tracking.ClockProvider
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import timeline.UpcomingEntry

/**
 * The timeline widget: today's tasks with the gaps between them, drawn for the widget's exact size.
 * Kind 1 shows the rows that fit its height (UpcomingTasksContent); kind 0 the whole day as a list.
 * A row opens the task in the app; its check box completes the task.
 */
class TimelineGlanceWidget(val kind: Int) : GlanceAppWidget() {
    /**
     * Exact mode composes for the widget's actual size, which UpcomingTasksContent reads through
     * LocalSize to work out how many rows fit.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // A widget is not an injection target, so its dependencies come from the Hilt entry point
        // on the application context.
        val component = EntryPointAccessors.fromApplication(
            context.applicationContext,
            TimelineWidgetEntryPoint::class.java,
        )
        val repository = component.taskRepository()
        val preferences = component.settingsStore()
        val dateTimeProvider = component.dateTimeProvider()
        val rows = TimelineRowBuilder(dateTimeProvider, preferences, component.taskScheduler(), ClockProvider(dateTimeProvider, ClockConfig(26)))
        // Today is read once, as a yyyy-MM-dd string, when the content is provided; the rows keep
        // this day until provideGlance runs again.
        val day = dateTimeProvider.now(null).toLocalDate().toString()
        // Each emission of the day's tasks drops deleted ones, summarizes the rest into timeline
        // items for this single day, and pairs each task or gap entry with the day.
        val entries = repository.observeTasksOn(day).map { tasks ->
            val timeline = coroutineScope { SummarizeTasks(mapOf(day to tasks.filter { !it.isDeleted }), rows, null)(this) }
            timeline[day].orEmpty().map { item ->
                when (item) {
                    is TimedTaskItem -> UpcomingEntry.Task(item.task) to day
                    is GapItem -> UpcomingEntry.Gap(item.task) to day
                }
            }
        }
        // Any kind other than 1 is passed on as 0.
        val onCheckedChange = TaskDayAction(repository, if (kind == 1) 1 else 0, dateTimeProvider)
        // The system night flag is read once here and is used only when the stored dark theme
        // setting is neither DARK nor LIGHT.
        val systemDark = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        provideContent {
            // Until the first emission the widget draws an empty list.
            val list by entries.collectAsState(emptyList())
            val darkMode by preferences.observeDarkThemeConfig().collectAsState("")
            // remember keeps the mapped flow across recompositions so its collection isn't
            // restarted; parseTheme("") is the value shown before the setting arrives.
            val themeColor by remember { preferences.observeThemeColor().map(::parseTheme) }.collectAsState(parseTheme(""))
            // A stored DARK gives true and LIGHT gives false; any other value, including the one
            // shown before the setting loads, follows the system flag.
            val isDarkTheme = when (darkMode) {
                DarkThemeConfig.DARK.name -> true
                DarkThemeConfig.LIGHT.name -> false
                else -> systemDark
            }
            GlanceTheme {
                if (kind == 1) {
                    UpcomingTasksContent(list, isDarkTheme, themeColor, onCheckedChange)
                } else {
                    Scaffold(backgroundColor = GlanceTheme.colors.background) {
                        LazyColumn {
                            // Only task entries become rows. Each row looks up its gap by the id
                            // prefix "gap_<task id>_", scanning the whole list again for every
                            // row.
                            items(list.filter { it.first is UpcomingEntry.Task }) { (entry, _) ->
                                val task = (entry as UpcomingEntry.Task).task
                                val gap = list.map { it.first }.filterIsInstance<UpcomingEntry.Gap>()
                                    .firstOrNull { it.gap.id.startsWith("gap_${task.id}_") }
                                if (gap != null) {
                                    // The gap bar takes its height in dp from the gap's own
                                    // indicator height; the day offset text is empty in this list.
                                    TimelineTaskWithGap(task, gap.gap, gap.gap.getIndicatorHeight().dp, day, "", isDarkTheme, onCheckedChange)
                                } else {
                                    TimelineTaskRow(task, day, "", isDarkTheme, onCheckedChange)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
