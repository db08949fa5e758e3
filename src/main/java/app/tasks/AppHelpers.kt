package app.tasks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.data.TaskDataStore
import app.navigation.EditorScreenBundle
import app.task.DragState
import app.ui.content.ChipGroupContent
import kotlinx.coroutines.CoroutineScope
import layout.isExpanded

/** Composables of the inbox tab. */
object AppHelpers {
    /** The elements as a list, in order (the onboarding's demo rows, IconSpinner's icons). */
    @JvmStatic
    fun <T> listOfElements(vararg elements: T): List<T> = listOf(*elements)

    /** A time of day as the hours the onboarding schedule keeps: 9:30 gives 9.5. */
    @JvmStatic
    fun encodeTime(time: org.joda.time.LocalTime): Float = time.toFloatHours()

    /**
     * The inbox tab: its top bar, its lists of open and completed tasks (or the empty state), and
     * the dialog or details sheet its view model puts up. While it is shown, its drag callbacks are
     * published to [dataStore], so the home screen's gestures reach it; [onDayTarget] runs when a
     * dragged task is first held over the selected day's target.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun renderTaskScreen(
        modifier: Modifier = Modifier,
        viewModel: TaskInboxViewModel,
        appState: W.f_2,
        dragState: MutableState<DragState>,
        dataStore: TaskDataStore,
        onOpenEditor: (EditorScreenBundle) -> Unit,
        onDayTarget: () -> Unit,
    ) {
        val state by viewModel.combinedState.collectAsState()
        val haptic = LocalHapticFeedback.current
        val onDrag: (Any?, Any?) -> Unit = remember(viewModel) { InboxDragMove(viewModel) }
        val onDrop: (Any?, Any?, Any?) -> Unit = remember(viewModel) { InboxDrop(viewModel, 0) }
        val onTap: (Any?) -> Unit = remember(viewModel) { InboxDrop(viewModel, 1) }
        LaunchedEffect(viewModel) { runEffect(ClearTabsEffect(viewModel, null)) }
        LaunchedEffect(state, dataStore) {
            runEffect(
                LoadTabsEffect(
                    dataStore, haptic, dragState, state, onDrag, onDayTarget, TabRetryAction(viewModel, 1),
                    onDrop, onTap, onOpenEditor, null,
                )
            )
        }
        Scaffold(modifier, topBar = ComposableSingletons.loadingItemContent as @Composable () -> Unit) { padding ->
            PaddedSectionSlot(
                state,
                isExpanded(appState),
                viewModel.inboxTasks.value,
                viewModel.pendingTasks.value,
                dragState,
                dataStore,
                dataStore.listBounds,
                InboxRowAction(viewModel, 0),
                InboxRowAction(viewModel, 1, onOpenEditor),
                viewModel.loading,
            ).Content(padding)
        }
        InboxDialogs(viewModel)
    }

    /**
     * One item of the inbox list. While it is shown, its bounds in the window are kept in [bounds]
     * under [id], for dragging; [content] draws it with the modifier that records them.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun renderTabItem(modifier: Modifier, id: String, bounds: MutableMap<String, Rect>, content: l0.c_2) {
        DisposableEffect(id, bounds, effect = CoordinatesTracker(0, id, bounds) as DisposableEffectScope.() -> DisposableEffectResult)
        val tracked = modifier.onGloballyPositioned(CoordinatesTracker(1, id, bounds) as (LayoutCoordinates) -> Unit)
        content.invoke(tracked, currentComposer, 0)
    }

    /**
     * A row of the inbox: the task's badge, title and indicators, and a check box that completes or
     * reopens it. A click opens its details. The row of the task being dragged is left blank.
     */
    @JvmStatic
    @Composable
    fun renderTaskItemList(
        modifier: Modifier,
        isDarkTheme: Boolean,
        task: InboxTaskViewEntity,
        draggedTaskId: String?,
        onCheckedChange: (InboxTaskViewEntity) -> Unit,
        onClick: (InboxTaskViewEntity) -> Unit,
    ) {
        Row(
            modifier
                .fillMaxWidth()
                .alpha(if (task.id == draggedTaskId) 0f else 1f)
                .clickable { onClick(task) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.weight(1f)) {
                ChipGroupContent(task, isDarkTheme, MaterialTheme.colorScheme.onSurface)()
            }
            Checkbox(checked = task.hasCompletedAt(), onCheckedChange = { onCheckedChange(task) })
        }
    }

    /** True while the system draws dark: the rows' badges take their dark colours. */
    @Composable
    internal fun isDarkTheme(): Boolean = isSystemInDarkTheme()

    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.runEffect(effect: Any) {
        (effect as suspend CoroutineScope.() -> Unit)(this)
    }
}
