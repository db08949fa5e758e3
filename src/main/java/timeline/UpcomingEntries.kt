package timeline

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import app.timeline.ui.TimelineGapBar
import app.timeline.ui.TimelineTaskRow
import app.timeline3.GapViewEntity
import app.timeline3.TimelineTaskViewEntity

typealias TimelineTask = TimelineTaskViewEntity

typealias TimelineGap = GapViewEntity

/** A row of the timeline widget: a task of the day or the gap before the next one. */
sealed interface UpcomingEntry {
    data class Task(val task: TimelineTask) : UpcomingEntry

    data class Gap(val gap: TimelineGap) : UpcomingEntry
}

/**
 * The rows of the timeline widget, each entry paired with its day: tasks as rows, gaps as bars of
 * [gapHeight], between the top and bottom padding.
 */
@Composable
fun UpcomingTaskList(
    entries: List<Pair<UpcomingEntry, *>>,
    isDarkTheme: Boolean,
    topPadding: Dp,
    bottomPadding: Dp,
    onCheckedChange: (TimelineTask, Boolean) -> Unit,
    gapHeight: Dp,
    resources: Resources,
    accentColor: ColorProvider,
) {
    Column(GlanceModifier.fillMaxSize().padding(top = topPadding, bottom = bottomPadding)) {
        entries.forEach { (entry, day) ->
            when (entry) {
                is UpcomingEntry.Task -> TimelineTaskRow(entry.task, day.toString(), "", isDarkTheme, onCheckedChange)
                is UpcomingEntry.Gap -> TimelineGapBar(entry.gap, gapHeight, isDarkTheme)
            }
        }
    }
}
