/*
 * Lays out one tab's body in a full-size column padded by paddingValues and chooses the block by
 * the tab's type. A loaded list shows ErrorBlock with the entries, extras, drag state and row
 * bounds, and an empty list shows PlaceholderBlock with the title.
 */
package app.tasks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.task.DragConfig
import app.task.DragState

class PaddedSectionSlot(
    val item: TabSource,
    val expanded: Boolean,
    val entries: List<Any?>,
    val extras: List<Any?>,
    val stateA: MutableState<DragState>,
    val config: DragConfig,
    val stateB: MutableState<*>,
    val onClick: (Any?) -> Unit,
    val onLongClick: (Any?) -> Unit,
    val scrollState: State<Boolean>
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Reading scrollState.value during composition subscribes this content to that state,
            // so any change recomposes the column. The placeholder adds its own 16dp padding
            // inside paddingValues.
            when (item) {
                is LoadedTaskList -> ErrorBlock(
                    expanded,
                    item.title,
                    entries,
                    extras,
                    scrollState.value,
                    stateA,
                    config.rowBounds,
                    stateB,
                    onClick,
                    onLongClick
                )
                is EmptyTaskList ->
                    PlaceholderBlock(Modifier.fillMaxSize().padding(16.dp), item.title, onLongClick)
            }
        }
    }
}
