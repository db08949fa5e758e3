package app.items

/** What the editor's save button does, and so how it is labelled. */
enum class ButtonState {
    CreateTask,
    CopyTask,
    UpdateTask,
    AddTask,
    Empty,
}
