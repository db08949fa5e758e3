package app.task

import app.data.TaskDataStore

/** The inbox's drag bounds, as its drag callbacks name them. */
typealias DragConfig = TaskDataStore
