// W.f_2 is the app's own home layout state, which R8 moved into package W (not a library class):
// whether the window is wide enough for the expanded layout (the inbox beside the timeline) and
// whether the editor pane is open in it.
package W

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class f_2(val isExpanded: Boolean) {
    val editorOpen: MutableState<Boolean> = mutableStateOf(false)
}
