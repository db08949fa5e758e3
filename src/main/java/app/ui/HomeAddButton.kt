package app.ui

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.home.HomeTab
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.tasks.formatDateTime
import app.tracking.DropSource
import org.joda.time.DateTime

/**
 * The home screen's add button on the inbox tab (WorkerTask kind 5's inbox branch; the timeline tab
 * draws its own add button, which opens CREATE): a haptic tick, then the editor for a new inbox task
 * on the selected day.
 */
@Composable
fun HomeAddButton(tab: HomeTab, onOpenEditor: (Any?) -> Unit, selectedDate: MutableState<DateTime>) {
    if (tab != HomeTab.INBOX) return
    val haptics = LocalHapticFeedback.current
    FloatingActionButton(onClick = {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onOpenEditor(EditorScreenBundle(null, EditorMode.INBOX, DropSource.INBOX_ADD, formatDateTime(selectedDate.value)))
    }) {
        Icon(painterResource(R.drawable.ic_add_task), stringResource(R.string.inbox_add_task))
    }
}
