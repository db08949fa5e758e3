package app.inbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.CheckBox
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.icons.iconResourceId
import app.tasks.InboxTaskViewEntity
import app.timeline.ui.taskCheckBoxColors
import app.timeline.ui.taskColorProvider

/**
 * An inbox widget row (as ComposeLambda's widget row draws it): the task's icon in its colour, the
 * title, and a check box that hands the row to [onTaskRowClicked]. A line parts it from the next
 * row; compact rows have less room around the title.
 */
@Composable
fun TaskRow(
    task: InboxTaskViewEntity,
    isLastRow: Boolean,
    onTaskRowClicked: (InboxTaskViewEntity) -> Unit,
    compactMode: Boolean,
) {
    // The task's colour tints the icon and the check box.
    val colorProvider = taskColorProvider(task.color, false)
    Column(GlanceModifier.fillMaxWidth()) {
        Row(GlanceModifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                provider = ImageProvider(iconResourceId(task.symbol.name)),
                contentDescription = "",
                modifier = GlanceModifier.size(24.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(colorProvider),
            )
            Text(
                task.title,
                GlanceModifier.defaultWeight().padding(if (compactMode) 8.dp else 16.dp),
                TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 12.sp, fontWeight = FontWeight.Bold),
                maxLines = 1,
            )
            CheckBox(
                checked = task.completedAt != null,
                onCheckedChange = { onTaskRowClicked(task) },
                modifier = GlanceModifier.padding(8.dp),
                colors = taskCheckBoxColors(task.color, false),
            )
        }
        if (!isLastRow) {
            Box(GlanceModifier.fillMaxWidth().height(1.dp).background(GlanceTheme.colors.surfaceVariant)) {}
        }
    }
}
