package app.model

/** The icon of a task: its symbol name and the code of the drawn glyph. */
data class TaskSymbol(val name: String, val code: String) {
    companion object {
        val Default = TaskSymbol("", "")
    }
}
