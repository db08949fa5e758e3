package layout

/** Whether the home screen uses the expanded layout, with the inbox beside the timeline. */
fun isExpanded(appState: W.f_2): Boolean = appState.isExpanded

/** The editor pane of the expanded layout. */
object EditorStates {
    fun isOpen(appState: W.f_2): Boolean = appState.editorOpen.value
}
