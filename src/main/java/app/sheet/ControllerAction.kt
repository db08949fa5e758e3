package app.sheet

/** A locked feature's click in the editor's sections: opens the paywall through [controller]. */
class ControllerAction(private val controller: EditorController, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.navigateToPremium()
}
