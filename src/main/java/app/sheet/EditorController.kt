package app.sheet

/**
 * Where the editor's sections send a locked feature's click: the paywall, opened by
 * [navigateToPremium].
 */
class EditorController(private val navigateToPremium: () -> Unit) {
    fun navigateToPremium() = navigateToPremium.invoke()
}
