package app.navigation

import app.tracking.DropSource

/**
 * Each field becomes one segment or query parameter of the editor_graph route.
 */
data class EditorScreenBundle(
    val taskId: String? = null,
    val status: EditorMode,
    val analyticsSource: DropSource,
    val selectedDay: String,
    val loadAiTask: Boolean = false,
    val openTaskDetailsDirectly: Boolean = false,
    val startTime: Float? = null,
    val orderIndex: Int? = null
) {
    /** A new task from a drop: the mode, day and time the drop gives (the timeline's drag controller). */
    constructor(initialMode: EditorMode, initialDate: String, source: DropSource, shouldLaunchMagicSearch: Boolean, initialTime: Float? = null) :
        this(null, initialMode, source, initialDate, startTime = initialTime)
}
