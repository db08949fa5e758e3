/*
 * Shows as many summary tasks as the available width allows, up to five. It measures the width
 * with BoxWithConstraints, drops the shortest tasks first, and passes the rest in their original
 * order to ListSectionContent, centred in a row.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tasks.ListSectionContent
import app.timeline3.SummaryTask

@Composable
fun ConstrainedListContent(
    tasks: List<SummaryTask>,
    spacing: Float,
    expanded: Boolean
) {
    BoxWithConstraints {
        val maxDp = maxWidth
        val displayedTasks = if (tasks.isNotEmpty()) {
            // Minimum widths at which 1..5 tasks fit
            val widthSteps = listOf(16.dp, 28.dp, 40.dp, 52.dp, 62.dp)
            // Picks the largest count whose step fits. For example, 45.dp admits 16, 28 and 40,
            // giving 3; below 16.dp the count is 0 and nothing is shown.
            val maxTasks = (1..5).lastOrNull { widthSteps[it - 1] <= maxDp } ?: 0
            if (maxTasks != 0) {
                if (tasks.size > maxTasks) {
                    // The surplus tasks with the shortest duration are hidden, and the stable sort
                    // hides earlier ones first on ties. The filter keeps the remaining tasks in
                    // input order.
                    val hidden = tasks.sortedBy { it.duration }.take(tasks.size - maxTasks).toSet()
                    tasks.filter { it !in hidden }
                } else {
                    tasks
                }
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center
        ) {
            ListSectionContent(
                tasks = displayedTasks,
                spacing = spacing,
                expanded = expanded
            )
        }
    }
}
