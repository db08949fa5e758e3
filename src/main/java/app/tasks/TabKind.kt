package app.tasks

/** The inbox screen's retry action. */
class TabKind private constructor() : TaskAction() {
    companion object {
        @JvmField
        val RETRY = TabKind()
    }
}
