package app.status

/** Where the editor was opened from (the analytics source). */
typealias EditorSource = app.tracking.DropSource

/** The editor's mode under the name the generated switch tables use. */
typealias EditorStatus = app.navigation.EditorMode
