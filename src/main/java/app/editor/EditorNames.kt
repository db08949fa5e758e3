package app.editor

import app.editor.timeblocks.TimeRange

/** The names the editor state's fields are declared with. */
typealias TaskSubtask = EditorSubtaskViewEntity
typealias TaskInterval = TimeRange
